/*
 * Copies a local image file into the shared image collection through the content resolver so that
 * it appears in the device gallery. The method inserts a MediaStore row with the display name, the
 * dates and the type, and then streams the file's bytes into that row. On Android Q and later the
 * row goes under Pictures/Vision and stays pending until the copy ends. Any failure deletes the
 * inserted row.
 */
package ru.bravania.app.feature.device.vision.gallery.filemanager

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.util.Date
import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.TimeProvider

private const val TAG = "VisionImageFileManager"

private const val MIME_TYPE = "image/*"

private const val DIRECTORY_NAME = "/Vision"

class VisionImageFileManager(
    private val context: Context,
    private val timeProvider: TimeProvider,
) : VisionFileManager {

    override fun exportToGallery(
        fileName: String,
        fileUri: String,
        date: Date,
    ) {
        // fileUri is a file: Uri of the downloaded copy; only its path is opened.
        val file = File(Uri.parse(fileUri).path ?: fileUri)
        val contentResolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DATE_TAKEN, date.time)
            put(MediaStore.Images.Media.DATE_ADDED, timeProvider.now)
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + DIRECTORY_NAME)
                // While pending, the row stays hidden from other apps as its bytes are written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        val destinationUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // copyTo returns the number of bytes copied; copiedBytes is null when insert returned null
        // or openOutputStream gave no stream.
        val copiedBytes = destinationUri?.let { uri ->
            try {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } catch (exception: Exception) {
                SLog.e(TAG, "[exportToGallery] failed: %s", exception)
                // Any exception from opening or copying ends the export here, after the inserted
                // entry is removed.
                contentResolver.delete(uri, null, null)
                return
            }
        }

        // A row inserted but left without a stream is deleted here, so no empty gallery entry
        // remains.
        if (destinationUri == null || copiedBytes == null) {
            destinationUri?.let { contentResolver.delete(it, null, null) }
            SLog.w(TAG, "[exportToGallery] rejected (destinationUri is null)")
            return
        }

        // Clear the pending flag so the finished entry becomes visible in the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The same values object is sent again; only IS_PENDING differs, and the other columns
            // are rewritten unchanged.
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(destinationUri, values, null, null)
        }
    }
}
