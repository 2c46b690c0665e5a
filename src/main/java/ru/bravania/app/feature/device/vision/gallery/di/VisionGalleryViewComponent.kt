/*
 * A view-scoped Dagger subcomponent that exposes VisionGalleryViewModelFactory and takes its
 * bindings from VisionGalleryViewModule. Its builder takes no inputs.
 */
package ru.bravania.app.feature.device.vision.gallery.di

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModelFactory

@ViewScope
@Subcomponent(modules = [VisionGalleryViewModule::class])
interface VisionGalleryViewComponent {

    val viewModelFactory: VisionGalleryViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): VisionGalleryViewComponent
    }
}
