/*
 * Holds the qualifier names used by VisionGalleryViewModule. JvmName fixes the name of the Java
 * facade class.
 */
@file:JvmName("VisionGalleryViewModuleKt")

package ru.bravania.app.feature.device.vision.gallery.di

const val VIDEO_FILE_MANAGER = "videoFileManager"

const val IMAGE_FILE_MANAGER = "imageFileManager"
