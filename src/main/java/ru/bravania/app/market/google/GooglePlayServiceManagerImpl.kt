/*
 * Answers the maps check only from the general Google Play services status for the held context.
 */
package ru.bravania.app.market.google

import android.content.Context

class GooglePlayServiceManagerImpl(
    private val context: Context,
) : GooglePlayServiceManager {

    override fun isGoogleMapsAvailable(): Boolean {
        return context.isGooglePlayServicesAvailable()
    }
}
