package ru.bravania.app.theme

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import ru.bravania.lib.std.android.theme.AppThemeManager

/**
 * Created by the system before the Application's onCreate, so the stored app theme (light, dark
 * or system) is applied before the first screen is drawn. It serves no data.
 */
class ThemeInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        AppThemeManager.init(context)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
