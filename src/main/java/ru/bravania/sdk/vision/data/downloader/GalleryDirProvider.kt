/*
 * Supplies the directory that finished gallery downloads are copied into.
 */
package ru.bravania.sdk.vision.data.downloader

import java.io.File

interface GalleryDirProvider {
    fun getDir(): File
}
