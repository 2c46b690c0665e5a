/*
 * Bundles build version, API level, device name, directories, a size limit and an enabled flag;
 * the last three default to no external directory, DEFAULT_SIZE and true.
 */
package ru.bravania.lib.log

import java.io.File

private const val DEFAULT_SIZE = 10048576

data class FileConfig(
    val versionCode: Int,
    val versionName: String,
    val apiLevel: Int,
    val device: String,
    val dir: File,
    val externalDir: File? = null,
    val maxSize: Int = DEFAULT_SIZE,
    val enabled: Boolean = true
)
