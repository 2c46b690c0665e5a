package ru.bravania.sdk

/**
 * url is the base address of the file host that vehicle images and icon packs are downloaded from.
 */
data class FilesDownloadConfig(
        val url: String
)
