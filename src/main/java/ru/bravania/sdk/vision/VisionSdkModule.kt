/*
 * Tells Dagger how to create the vision interactor from the three instances bound on the component
 * builder. The scope keeps a single interactor for each component.
 */
package ru.bravania.sdk.vision

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.vision.domain.VisionInteractorImpl
import ru.bravania.sdk.vision.domain.VisionRepository

@Module
internal class VisionSdkModule {

    @Provides
    @VisionSdkScope
    fun providerVisionInteractor(
        repository: VisionRepository,
        visionGalleryLoadLimit: Int,
        scheduler: Scheduler
    ): VisionInteractor {
        return VisionInteractorImpl(repository, visionGalleryLoadLimit, scheduler)
    }
}
