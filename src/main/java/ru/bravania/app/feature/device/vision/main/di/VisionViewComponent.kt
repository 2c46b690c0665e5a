/*
 * View-scoped Dagger subcomponent that exposes the vision view-model factory, built from
 * VisionViewModule's bindings.
 */
package ru.bravania.app.feature.device.vision.main.di

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.device.vision.main.VisionViewModelFactory

@ViewScope
@Subcomponent(modules = [VisionViewModule::class])
interface VisionViewComponent {

    val viewModelFactory: VisionViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): VisionViewComponent
    }
}
