/*
 * Dagger component for the vision SDK. The caller passes the gallery load limit, repository and
 * scheduler to the builder, and build() returns a component that exposes the interactor.
 */
package ru.bravania.sdk.vision

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.vision.domain.VisionRepository

@VisionSdkScope
@Component(modules = [VisionSdkModule::class])
interface VisionSdkComponent {

    val visionInteractor: VisionInteractor

    @Component.Builder
    interface Builder {

        /**
         * Dagger throws at build() if any of the three instances was not set.
         */
        fun build(): VisionSdkComponent

        @BindsInstance
        fun visionGalleryLoadLimit(visionGalleryLoadLimit: Int): Builder

        @BindsInstance
        fun repository(repository: VisionRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder
    }
}
