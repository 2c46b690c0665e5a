/*
 * Maps each file name to its location under the app's database directory via
 * Context.getDatabasePath.
 */
package ru.bravania.sdk.android

import android.content.Context
import java.io.File

internal class FileHelperImpl(
    private val context: Context
) : FileHelper {

    override val getFileByName: (String) -> File = { filename ->
        context.getDatabasePath(filename)
    }
}
