/*
 * Supplies the view-scoped objects of the full-screen gallery: an orientation manager, a player
 * manager, two media source factories and two file managers. Each provider is @ViewScope, so one
 * instance is shared within a view component. Both media source factories come from the same
 * PlayerMediaSourceFactoryFactory and share the PlayerMediaSourceFactory type. The
 * HTTP_MEDIA_SOURCE_FACTORY and FILE_MEDIA_SOURCE_FACTORY names are therefore the only thing
 * telling them apart. The two file managers are likewise split only by name.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionImageFileManager
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionVideoFileManager
import ru.bravania.app.player.PlayerMediaSourceFactoryFactory
import ru.bravania.app.util.OrientationManager
import ru.bravania.app.util.OrientationManagerSelector
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.player.android.BasePlayerManager
import ru.bravania.lib.time.TimeProvider

@Module
class FullScreenGalleryViewModule {

    @ViewScope
    @Provides
    fun provideOrientationManager(application: Application): OrientationManager {
        return OrientationManagerSelector(application)
    }

    @ViewScope
    @Provides
    fun providePlayerManager(application: Application): PlayerManager {
        return BasePlayerManager(application)
    }

    @ViewScope
    @Provides
    @Named(HTTP_MEDIA_SOURCE_FACTORY)
    fun provideHttpMediaSourceFactory(
        playerMediaSourceFactoryFactory: PlayerMediaSourceFactoryFactory
    ): PlayerMediaSourceFactory {
        return playerMediaSourceFactoryFactory.progressiveMediaSourceFactory
    }

    @ViewScope
    @Provides
    @Named(FILE_MEDIA_SOURCE_FACTORY)
    fun provideFileMediaSourceFactory(
        playerMediaSourceFactoryFactory: PlayerMediaSourceFactoryFactory
    ): PlayerMediaSourceFactory {
        return playerMediaSourceFactoryFactory.fileMediaSourceFactory
    }

    @ViewScope
    @Provides
    @Named("videoFileManager")
    fun provideVisionVideoFileManager(
        application: Application,
        timeProvider: TimeProvider
    ): VisionFileManager {
        return VisionVideoFileManager(application, timeProvider)
    }

    @ViewScope
    @Provides
    @Named("imageFileManager")
    fun provideVisionImageFileManager(
        application: Application,
        timeProvider: TimeProvider
    ): VisionFileManager {
        return VisionImageFileManager(application, timeProvider)
    }
}
