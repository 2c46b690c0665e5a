/*
 * Packs one file or a list of files into a new ZIP archive, each as an entry named by its bare
 * file name. Each input longer than one byte is opened, given an entry and copied in 1024-byte
 * chunks; closing the stream finishes the archive.
 */
@file:JvmName("ZipKt")

package ru.bravania.lib.std.file

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

fun File.zip(zipFile: File) {
    // zipFile is created or truncated before any check, so skipped inputs still leave an empty
    // archive.
    ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { out ->
        // Files of one byte or less are not added to the archive
        if (length() > 1) {
            FileInputStream(this).use { fi ->
                BufferedInputStream(fi).use { origin ->
                    val entry = ZipEntry(name)
                    out.putNextEntry(entry)
                    origin.copyTo(out, 1024)
                }
            }
        }
    }
}

fun List<File>.zip(zipFile: File) {
    ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { out ->
        forEach { file ->
            // Files of one byte or less are not added to the archive
            if (file.length() > 1) {
                FileInputStream(file).use { fi ->
                    BufferedInputStream(fi).use { origin ->
                        val entry = ZipEntry(file.name)
                        // Two files sharing a name make putNextEntry throw ZipException.
                        out.putNextEntry(entry)
                        origin.copyTo(out, 1024)
                    }
                }
            }
        }
    }
}
