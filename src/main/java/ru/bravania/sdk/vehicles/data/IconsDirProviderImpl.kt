/*
 * Builds every path under the app's internal files directory. config.folder is the root, and each
 * icon gets a subfolder named by its hash that holds density subfolders and a file named
 * config.filename.
 */
package ru.bravania.sdk.vehicles.data

import android.content.Context

import java.io.File

import ru.bravania.sdk.IconsConfig
import ru.bravania.sdk.vehicles.domain.model.IconItem

class IconsDirProviderImpl(
    private val context: Context,
    private val config: IconsConfig
) : IconsDirProvider {

    override val iconsDir: File
        get() = File(context.filesDir, config.folder)

    override fun iconDir(icon: IconItem, densityDir: String): File =
        File(context.filesDir, "${config.folder}/${icon.hash}/${densityDir}")

    override fun iconFile(icon: IconItem): File =
        File(context.filesDir, "${config.folder}/${icon.hash}/${config.filename}")
}
