/*
 * Dagger subcomponent in ViewScope whose only exposed object is the factory for the sound settings
 * view model.
 */
package ru.bravania.app.feature.appsettings.sound

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface AppSoundsViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): AppSoundsViewComponent
    }

    fun getViewModelFactory(): AppSoundsViewModelFactory
}
