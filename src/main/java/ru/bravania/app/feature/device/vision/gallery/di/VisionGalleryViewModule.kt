/*
 * Provides two VisionFileManager bindings, one for video and one for images. Both are built from
 * Application and TimeProvider and kept for the lifetime of a ViewScope. Both bindings share the
 * VisionFileManager type, so each injection point must use the matching @Named qualifier.
 */
package ru.bravania.app.feature.device.vision.gallery.di

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionImageFileManager
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionVideoFileManager
import ru.bravania.lib.time.TimeProvider

@Module
class VisionGalleryViewModule {

    @Provides
    @ViewScope
    @Named(VIDEO_FILE_MANAGER)
    fun provideVisionVideoFileManager(
        application: Application,
        timeProvider: TimeProvider
    ): VisionFileManager = VisionVideoFileManager(application, timeProvider)

    @Provides
    @ViewScope
    @Named(IMAGE_FILE_MANAGER)
    fun provideVisionImageFileManager(
        application: Application,
        timeProvider: TimeProvider
    ): VisionFileManager = VisionImageFileManager(application, timeProvider)
}
