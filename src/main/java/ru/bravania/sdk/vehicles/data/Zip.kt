/*
 * Unpacks zip archives onto disk: unzip extracts every file entry, either keeping or dropping its
 * folders, while unzipIcons extracts only the files of one top-level density folder. Both create
 * the destination first. Both skip entries whose file name starts with a dot or __MACOSX. Each
 * kept entry is written by a stream copy, and the written files are returned in archive order.
 */
package ru.bravania.sdk.vehicles.data

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import ru.bravania.lib.log.SLog

const val DIR_XXHDPI = "xxhdpi"
const val DIR_XHDPI = "xhdpi"
const val DIR_HDPI = "hdpi"
const val DIR_MDPI = "mdpi"
const val DIR_XXXHDPI = "xxxhdpi"

private const val TAG = "ZipUtils"

/**
 * With flat = true, the entry a/b/x.png is written to destDir/x.png; otherwise it is written to
 * destDir/a/b/x.png.
 */
fun File.unzip(destDir: File, flat: Boolean = false): List<File> {
    destDir.mkdirs()

    return ZipFile(this).use { zip ->
        zip.entries().asSequence().mapNotNull { entry ->
            val entryFile = File(entry.name)
            val entryFileName = entryFile.name

            if (entry.isDirectory || entryFileName.startsWith(".") || entryFileName.startsWith("__MACOSX")) {
                null
            } else {
                SLog.v(TAG, "[unzip] entry: %s", entry)

                val entryFileToCreate =
                    if (flat) {
                        File(destDir, entryFileName)
                    } else {
                        val entryDestDir = entryFile.parent?.let { File(destDir, it) } ?: destDir // subfolders
                        File(entryDestDir, entryFileName)
                    }

                // An entry whose canonical path leaves destDir, such as ../x.png, is skipped and
                // left out of the result.
                if (!entryFileToCreate.isInside(destDir)) {
                    SLog.v(TAG, "[unzip] skip entry outside of destDir: %s", entry)
                    null
                } else {
                    // Create subfolders in the destination directory
                    entryFileToCreate.parentFile?.mkdirs()

                    val inputStream = zip.getInputStream(entry)
                    inputStream.use { input ->
                        FileOutputStream(entryFileToCreate).use { output ->
                            input.copyTo(output)
                        }
                    }

                    entryFileToCreate
                }
            }
        }.toList()
    }
}

/**
 * Canonical paths resolve .. and symlinks; the separator is appended so that /data/icons2 does not
 * count as inside /data/icons.
 */
private fun File.isInside(dir: File): Boolean {
    val dirPath = dir.canonicalPath
    val filePath = canonicalPath
    return filePath == dirPath || filePath.startsWith(dirPath.trimEnd(File.separatorChar) + File.separator)
}

/**
 * Only entries whose parent path is exactly densityDir are written, always to
 * destDir/densityDir/name. With densityDir xhdpi, xhdpi/a.png is kept, but hdpi/a.png,
 * xxhdpi/a.png and res/xhdpi/a.png are not; flat only changes where an empty density folder is
 * created.
 */
fun File.unzipIcons(destDir: File, densityDir: String, flat: Boolean = false): List<File> {
    destDir.mkdirs()

    return ZipFile(this).use { zip ->
        val unzippedFiles = zip.entries().asSequence().mapNotNull { entry ->
            val entryFile = File(entry.name)
            val entryFileName = entryFile.name

            if (entryFileName.startsWith(".") || entry.name.startsWith("__MACOSX") || entryFileName.startsWith("__MACOSX")) {
                null
            } else {
                SLog.v(TAG, "[unzipIcons] entryFileName: %s, densityDir: %s", entryFileName, densityDir)

                // A top-level density folder entry such as xhdpi/ only creates its folder; its
                // parent is null, so either branch gives destDir/densityDir.
                if (entry.isResourcesDirectory() && entryFileName == densityDir) {
                    val densityDirToCreate =
                        if (flat) {
                            File(destDir, densityDir)
                        } else {
                            File(entryFile.parent?.let { File(destDir, it) } ?: destDir, densityDir)
                        }

                    densityDirToCreate.mkdirs()
                    null
                } else {
                    SLog.v(TAG, "[unzipIcons] parentFileName: %s, densityDir: %s", entryFile.parent, densityDir)
                    // The contains check lets files of any density through, since xxhdpi/ also
                    // contains xhdpi/, so the parent comparison is what limits output to the
                    // chosen density.
                    if (!entry.isResourcesFile() || entryFile.parent != densityDir) {
                        null
                    } else {
                        val destFile = File(File(destDir, densityDir), entryFileName)
                        destFile.parentFile?.mkdirs()

                        val inputStream = zip.getInputStream(entry)
                        inputStream.use { input ->
                            FileOutputStream(destFile).use { output ->
                                input.copyTo(output)
                            }
                        }

                        destFile
                    }
                }
            }
        }.toList()

        SLog.v(TAG, "[unzipIcons] filesSize: %s", unzippedFiles.size)
        unzippedFiles
    }
}

/**
 * The whole name must equal a density folder with a trailing slash, so only top-level density
 * folders match.
 */
private fun ZipEntry.isResourcesDirectory(): Boolean {
    val isResourcesDir =
        when (name) {
            "$DIR_XXHDPI/", "$DIR_XHDPI/", "$DIR_HDPI/", "$DIR_MDPI/", "$DIR_XXXHDPI/" -> true
            else -> false
        }
    SLog.v(TAG, "[isResourcesDirectory] entry: %s, isResourcesDir: %s", this, isResourcesDir)
    return isResourcesDir
}

private fun ZipEntry.isResourcesFile(): Boolean {
    val isResourcesFile =
        name.contains("$DIR_MDPI/") || name.contains("$DIR_HDPI/") || name.contains("$DIR_XHDPI/") || name.contains("$DIR_XXHDPI/") || name.contains("$DIR_XXXHDPI/")
    SLog.v(TAG, "[isResourcesFile] entry: %s, isResourcesFile: %s", this, isResourcesFile)
    return isResourcesFile
}
