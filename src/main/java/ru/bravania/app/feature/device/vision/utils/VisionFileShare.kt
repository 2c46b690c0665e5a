/*
 * Shares a file through the system chooser: the URI string is parsed to a path, turned into a
 * shareable URI by getUriForFile on the application context, and sent as EXTRA_STREAM with the
 * given MIME type.
 */
package ru.bravania.app.feature.device.vision.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ru.bravania.app.android.getUriForFile
import java.io.File

fun Activity.shareVisionFile(
    type: String,
    fileName: String,
    fileUri: String
) {
    Intent(Intent.ACTION_SEND)
        .apply { this.type = type }
        .putExtra(Intent.EXTRA_STREAM, applicationContext.getUriForFile(File(Uri.parse(fileUri).path)))
        .let { startActivity(Intent.createChooser(it, fileName)) }
}
