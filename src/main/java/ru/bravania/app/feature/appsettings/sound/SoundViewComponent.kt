/*
 * Dagger subcomponent for the sound screen. Its builder binds a NotificationsNameProvider
 * instance, which, together with parent-graph bindings, lets Dagger construct
 * SoundViewModelFactory.
 */
package ru.bravania.app.feature.appsettings.sound

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface SoundViewComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun notificationsNameProvider(notificationsNameProvider: NotificationsNameProvider): Builder

        fun build(): SoundViewComponent
    }

    val viewModelFactory: SoundViewModelFactory
}
