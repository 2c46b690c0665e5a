/*
 * Holds the qualifier names that let the HTTP and file media source factory bindings share one
 * type.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di

const val HTTP_MEDIA_SOURCE_FACTORY = "httpMediaSourceFactory"
const val FILE_MEDIA_SOURCE_FACTORY = "fileMediaSourceFactory"
