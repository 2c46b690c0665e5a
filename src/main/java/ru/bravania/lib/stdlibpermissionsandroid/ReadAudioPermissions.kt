package ru.bravania.lib.stdlibpermissionsandroid

import android.Manifest
import android.os.Build

/**
 * The permissions that reading the device's audio files needs: READ_MEDIA_AUDIO from API 33
 * (Android 13), READ_EXTERNAL_STORAGE below it.
 */
fun getReadAudioPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
