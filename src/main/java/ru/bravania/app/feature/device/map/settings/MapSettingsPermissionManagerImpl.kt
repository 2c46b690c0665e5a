package ru.bravania.app.feature.device.map.settings

import android.Manifest
import android.content.Context
import ru.bravania.lib.stdlibpermissionsandroid.PermissionUtils

class MapSettingsPermissionManagerImpl(
    private val context: Context
) : MapSettingsPermissionManager {

    /**
     * Checks both coarse and fine location permissions against the stored context.
     */
    override fun areLocationPermissionsGranted() =
        PermissionUtils.hasSelfPermissions(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
}
