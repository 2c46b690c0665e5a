/*
 * Dagger view-scoped subcomponent that builds the alarm settings presenter; build() needs the
 * device id, bound through the builder as a Long.
 */
package ru.bravania.app.feature.alarmsettings

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent(modules = [SettingsAlarmViewModule::class])
internal interface SettingsAlarmViewComponent {

    fun buildPresenter(): SettingsAlarmPresenter

    @Subcomponent.Builder
    interface Builder {

        fun build(): SettingsAlarmViewComponent

        @BindsInstance
        fun deviceId(deviceId: Long): Builder
    }
}
