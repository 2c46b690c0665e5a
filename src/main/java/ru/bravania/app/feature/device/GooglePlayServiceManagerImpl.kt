/*
 * Reports maps as available only in the "google" build flavor and only when Play services are
 * available on the given context; other flavors return false before the services check runs.
 */
package ru.bravania.app.feature.device

import android.content.Context
import ru.bravania.app.feature.device.utils.isGooglePlayServicesAvailable

internal class GooglePlayServiceManagerImpl(
        private val context: Context
) : GooglePlayServiceManager {

    override fun isGoogleMapsAvailable(): Boolean =
            BuildConfig.FLAVOR == "google"
                    && context.isGooglePlayServicesAvailable()

}
