/*
 * Dagger-injected factory that builds FullScreenGalleryViewModel with the start page and its
 * player, media source, file manager, settings, device, vision and navigation dependencies.
 */
package ru.bravania.app.feature.device.vision.fullscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
import ru.bravania.app.util.OrientationManager
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vision.domain.VisionInteractor

class FullScreenGalleryViewModelFactory @Inject constructor(
        private val startPosition: Int,
        private val playerManager: PlayerManager,
        @Named("httpMediaSourceFactory") private val httpMediaSourceFactory: PlayerMediaSourceFactory,
        @Named("fileMediaSourceFactory") private val fileMediaSourceFactory: PlayerMediaSourceFactory,
        @Named("imageFileManager") private val visionImageFileManager: VisionFileManager,
        @Named("videoFileManager") private val visionVideoFileManager: VisionFileManager,
        private val orientationManager: OrientationManager,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val deviceInteractor: DeviceInteractor,
        private val visionInteractor: VisionInteractor,
        private val navigator: DeviceFeatureNavigator,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FullScreenGalleryViewModel::class.java)) {
            // The arguments are positional and must stay in the constructor's order; swapping the
            // same-typed pairs would still compile but would route media or exports to the wrong
            // factory or manager.
            return FullScreenGalleryViewModel(
                    startPosition,
                    playerManager,
                    httpMediaSourceFactory,
                    fileMediaSourceFactory,
                    visionImageFileManager,
                    visionVideoFileManager,
                    orientationManager,
                    appSettingsInteractor,
                    deviceInteractor,
                    visionInteractor,
                    navigator,
                    uiScheduler
            ) as T
        }
        // Any other view-model class is rejected with an exception.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
