package ru.bravania.stubhost

// Stand-in for the host's (Android's) download service behind android.app.DownloadManager, which
// Robolectric's ShadowDownloadManager only records: a request enqueued here is carried out over
// HTTP, with the headers the app added, into the host's own place when the app names none (the
// public Downloads folder), and its row then reads successful (or failed, on an HTTP error) and
// ACTION_DOWNLOAD_COMPLETE is sent to the app with the download's id, as Android does. Only what
// the app calls is here (enqueue; query and remove stay Robolectric's). Registered by
// @Config(shadows = [ShadowDownloadService::class]).

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers

@Implements(DownloadManager::class)
class ShadowDownloadService : ShadowDownloadManager() {

    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val row = Shadow.extract<ShadowRequest>(request)
        row.status = DownloadManager.STATUS_PENDING
        val id = super.enqueue(request)
        if (row.destination == null) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            val name = row.title?.toString()?.takeIf { it.isNotBlank() } ?: row.uri.lastPathSegment ?: "download"
            val file = File(dir, name).takeUnless { it.exists() } ?: File(dir, "$id-$name")
            ReflectionHelpers.setField(request, "mDestinationUri", Uri.fromFile(file))
        }
        val app = RuntimeEnvironment.getApplication()
        val main = Handler(Looper.getMainLooper())
        Thread({
            row.status = DownloadManager.STATUS_RUNNING
            row.status = runCatching { fetch(row) }.getOrDefault(DownloadManager.STATUS_FAILED)
            main.post {
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            }
        }, "download-$id").apply { isDaemon = true }.start()
        return id
    }

    /** Fetches the request's address into its destination; returns the row's final status. */
    private fun fetch(row: ShadowRequest): Int {
        val connection = URL(row.uri.toString()).openConnection() as HttpURLConnection
        row.requestHeaders.forEach { connection.addRequestProperty(it.first, it.second) }
        if (connection.responseCode !in 200..299) return DownloadManager.STATUS_FAILED
        val file = File(row.destination.path!!)
        file.parentFile?.mkdirs()
        val size = connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        row.totalSize = size
        row.bytesSoFar = size
        return DownloadManager.STATUS_SUCCESSFUL
    }
}
