/*
 * View-scoped Dagger subcomponent that builds SettingsAlarmEditPresenter and its dependencies.
 */
package ru.bravania.app.feature.alarmsettings

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent(modules = [SettingsAlarmEditViewModule::class])
@ViewScope
interface SettingsAlarmEditViewComponent {
    @Subcomponent.Builder
    interface Builder {
        /**
         * Binds the Long that the presenter's constructor receives as deviceId.
         */
        @BindsInstance fun deviceId(deviceId: Long): Builder

        fun build(): SettingsAlarmEditViewComponent
    }

    fun buildPresenter(): SettingsAlarmEditPresenter
}
