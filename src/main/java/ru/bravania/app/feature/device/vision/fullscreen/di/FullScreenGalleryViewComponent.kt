/*
 * Dagger subcomponent for one view scope. It exposes the full-screen gallery's view model factory
 * and is built from FullScreenGalleryViewModule plus a start position.
 */
package ru.bravania.app.feature.device.vision.fullscreen.di

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModelFactory

@Subcomponent(modules = [FullScreenGalleryViewModule::class])
@ViewScope
interface FullScreenGalleryViewComponent {

    fun getViewModelFactory(): FullScreenGalleryViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        /**
         * Binds the given Int as an instance, so bindings in this scope can inject it. It must be
         * set before build().
         */
        @BindsInstance
        fun startPosition(startPosition: Int): Builder

        fun build(): FullScreenGalleryViewComponent
    }
}
