/*
 * Resolves the icons root directory, per-icon density directories and icon files.
 */
package ru.bravania.sdk.vehicles.data

import java.io.File

import ru.bravania.sdk.vehicles.domain.model.IconItem

interface IconsDirProvider {

    val iconsDir: File

    fun iconDir(icon: IconItem, densityDir: String): File

    fun iconFile(icon: IconItem): File
}
