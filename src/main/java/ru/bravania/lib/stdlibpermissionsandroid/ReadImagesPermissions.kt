package ru.bravania.lib.stdlibpermissionsandroid

import android.Manifest
import android.os.Build

/**
 * The permissions that reading the device's images needs: READ_MEDIA_IMAGES from API 33
 * (Android 13), READ_EXTERNAL_STORAGE below it.
 */
val readImagesPermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
