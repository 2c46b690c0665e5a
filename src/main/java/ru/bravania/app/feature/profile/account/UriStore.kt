/*
 * Creates a temporary PNG file in the app cache for an avatar image and remembers its content URI.
 */
package ru.bravania.app.feature.profile.account

import android.content.Context
import android.net.Uri

import java.io.File

import ru.bravania.app.android.getUriForFile

internal class UriStore {
    /**
     * Holds the last generated URI; reading it before any generate call throws.
     */
    lateinit var cached: Uri

    fun generate(context: Context): Uri {
        val file = File.createTempFile("avatar_image", ".png", context.cacheDir)
        file.createNewFile()
        file.deleteOnExit()
        cached = context.getUriForFile(file)
        return cached
    }
}
