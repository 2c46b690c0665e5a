package ru.bravania.sdk.xmlsettings.data

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Chooses the "gen6" folder under app-specific external storage when that storage is emulated,
 * mounted, readable and writable, and otherwise the same folder under internal filesDir. The
 * checks run on every call, and the returned folder is not created here.
 */
class XmlSettingsDirProviderImpl(context: Context) : XmlSettingsDirProvider {

    /**
     * Keeps the application context so that an Activity passed in is not retained.
     */
    private val context: Context = context.applicationContext

    override fun getDir(): File {
        val internal = context.filesDir
        val external = context.getExternalFilesDir(null)

        return if (Environment.isExternalStorageEmulated()
                && Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                && canRead(external) && canWrite(external)) {
            File(external, CHILD)
        } else {
            File(internal, CHILD)
        }
    }

    /**
     * getExternalFilesDir(null) may return null, so both checks treat null as unusable.
     */
    private fun canRead(file: File?): Boolean = file != null && file.canRead()
    private fun canWrite(file: File?): Boolean = file != null && file.canWrite()

    private companion object {
        private const val CHILD = "gen6"
    }
}
