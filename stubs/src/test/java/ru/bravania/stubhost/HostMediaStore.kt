package ru.bravania.stubhost

// Stand-in for a rule of the host's (Android's) media store that Robolectric's FakeMediaProvider
// leaves out: Android accepts a new picture, video or sound whose MIME type is the collection's
// wildcard ("image/*") and keeps its display name, while the fake refuses a type it finds no
// extension for. This provider takes the "media" authority in front of the fake and gives such an
// insert the type of its display name's extension; everything else goes to the fake as it is.
// AndroidHost.start installs it.

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import org.robolectric.shadows.ShadowContentResolver

internal class HostMediaStore private constructor(private val media: ContentProvider) : ContentProvider() {

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val type = values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
        val extension = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)?.substringAfterLast('.', "")?.lowercase()
        val named = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        if (type != null && type.endsWith("/*") && named != null && named.startsWith(type.removeSuffix("*"))) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, named)
        }
        return media.insert(uri, values)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        media.query(uri, projection, selection, selectionArgs, sortOrder)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        media.update(uri, values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = media.delete(uri, selection, selectionArgs)

    override fun getType(uri: Uri): String? = media.getType(uri)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = media.openFile(uri, mode)

    companion object {
        fun install(context: Context) {
            val media = context.contentResolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.use { it.localContentProvider } ?: return
            if (media !is HostMediaStore) ShadowContentResolver.registerProviderInternal(
                MediaStore.AUTHORITY,
                // Attached as the host attaches a provider, so that a file opened through it can be written.
                HostMediaStore(media).apply { attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
            )
        }
    }
}
