/*
 * Answers via Android's Settings.canDrawOverlays, which tells whether this app may draw over other
 * apps.
 */
package ru.bravania.app.feature.appsettings.main

import android.content.Context
import android.provider.Settings

internal class OverlayPermissionManagerImpl(private val context: Context) : OverlayPermissionManager {

    override fun canDrawOverlays(): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
