/*
 * Dagger view-scoped subcomponent whose builder binds a string key and exposes the sound
 * view-model factory.
 */
package ru.bravania.app.feature.appsettings.sound

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface AppSoundViewComponent {

    val viewModelFactory: CmdSoundViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun key(key: String): Builder

        fun build(): AppSoundViewComponent
    }
}
