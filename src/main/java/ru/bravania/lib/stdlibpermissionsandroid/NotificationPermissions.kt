package ru.bravania.lib.stdlibpermissionsandroid

import android.Manifest
import android.os.Build

/**
 * The permissions that posting notifications needs: POST_NOTIFICATIONS from API 33 (Android 13),
 * none below it.
 */
val notificationPermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        emptyArray()
    }
