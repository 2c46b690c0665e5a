package ru.bravania.sdk.vehicles.data

import java.io.File

/**
 * Unzips the zip at [path] into its directory and deletes the zip.
 *
 * Returns the unzipped files.
 */
internal object UnzipIconsFile : Function1<String, List<File>> {

    override fun invoke(path: String): List<File> {
        val iconsZip = path.let { File(it) }
        val file = iconsZip.parent.let { File(it) }
        // The delete after unzip returns runs whether or not unzip already removed the zip.
        return File(path).unzip(file)
            .also { iconsZip.delete() }
    }
}
