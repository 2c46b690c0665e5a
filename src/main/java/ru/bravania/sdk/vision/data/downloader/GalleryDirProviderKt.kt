/*
 * Holds the name of the gallery folder created under the app's internal files dir.
 */
@file:JvmName("GalleryDirProviderKt")

package ru.bravania.sdk.vision.data.downloader

internal const val DIR_NAME = "vision"
