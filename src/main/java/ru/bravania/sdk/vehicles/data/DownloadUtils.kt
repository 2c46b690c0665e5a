/*
 * Streams a response body into a file chunk by chunk, reporting percent progress to onProgress and
 * passing the file to onFinish. A true isStreamClosed stops the copy and, checked again after the
 * file closes, marks the file for deletion on exit instead.
 */
package ru.bravania.sdk.vehicles.data

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

import ru.bravania.lib.log.SLog

/**
 * onFinish runs only after the output stream's use block has flushed and closed the file, so the
 * callback gets a fully written file.
 */
fun calculateDownloadProgress(
    tag: String,
    body: ResponseBody,
    file: File,
    isStreamClosed: () -> Boolean,
    onProgress: (Int) -> Unit,
    onFinish: (File) -> Unit
) {
    body.byteStream().use { inputStream ->
        FileOutputStream(file).use { outputStream ->
            val data = ByteArray(BUFFER_SIZE_BYTES)
            val contentLength = body.contentLength()
            var downloaded = BUFFER_OFFSET.toLong()
            var progress: Long
            onProgress(DEFAULT_PROGRESS_VALUE)
            // onProgress(0) is sent once before the loop, which ends when the body's source has no
            // more bytes or the cancel check fires.
            while (body.source().exhausted().not()) {
                if (isStreamClosed.invoke()) {
                    SLog.w(tag, "[calculateDownloadProgress] stream closed; cancel download")
                    break
                }
                val read = inputStream.read(data)
                outputStream.write(data, BUFFER_OFFSET, read)
                downloaded += read
                // Percent uses integer math: 500 of 2000 bytes gives 500 * 100 / 2000 = 25. An
                // unknown or zero length (contentLength <= 0) reports 0 for every chunk.
                progress = if (contentLength > 0) {
                    (downloaded * MAX_PROGRESS_VALUE / contentLength)
                } else {
                    DEFAULT_PROGRESS_VALUE.toLong()
                }
                SLog.v(
                    tag,
                    "[calculateDownloadProgress] progress: %s, downloadedMb: %s, totalMb: %s",
                    progress,
                    (downloaded / BYTES_IN_MB),
                    (contentLength / BYTES_IN_MB)
                )
                onProgress.invoke(progress.toInt())
            }
            outputStream.flush()
        }
        if (isStreamClosed.invoke()) {
            file.deleteOnExit()
        } else {
            onFinish.invoke(file)
        }
    }
}

private const val DEFAULT_PROGRESS_VALUE = 0
private const val BUFFER_SIZE_BYTES = 8192
private const val BUFFER_OFFSET = 0
private const val BYTES_IN_MB = 1024 * 1024
private const val MAX_PROGRESS_VALUE = 100
