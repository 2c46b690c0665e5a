/*
 * Creates VisionGalleryViewModel from injected dependencies. The image and video file managers are
 * picked by their @Named qualifiers and passed into the matching constructor slots. Both managers
 * share the VisionFileManager type, so swapping the argument order would still compile but would
 * export photos through the video manager.
 */
package ru.bravania.app.feature.device.vision.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.vision.domain.VisionInteractor

class VisionGalleryViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val visionInteractor: VisionInteractor,
    @Named("imageFileManager") private val visionImageFileManager: VisionFileManager,
    @Named("videoFileManager") private val visionVideoFileManager: VisionFileManager,
    private val timeProvider: TimeProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that VisionGalleryViewModel can be assigned to is accepted. Any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(VisionGalleryViewModel::class.java)) {
            return VisionGalleryViewModel(
                deviceInteractor,
                visionInteractor,
                visionImageFileManager,
                visionVideoFileManager,
                timeProvider,
                navigator,
                uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
