/*
 * Builds content Uris for files through androidx FileProvider, using the authority string kept in
 * the app's resources.
 */
package ru.bravania.app.android

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import ru.bravania.app.R

fun Context.authority(): String {
    return getString(R.string.file_provider)
}

fun Context.getUriForFile(file: File): Uri {
    return FileProvider.getUriForFile(this, authority(), file)
}
