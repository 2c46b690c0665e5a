/*
 * Dagger subcomponent for one edit view. Its builder takes the alarm to edit, and the exposed
 * factory receives that alarm by injection, along with bindings inherited from the feature
 * component.
 */
package ru.bravania.app.feature.alarmsettings.edit.di

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.alarmsettings.edit.EditAlarmViewModelFactory
import ru.bravania.app.feature.alarmsettings.model.AlarmState

@ViewScope
@Subcomponent
interface EditAlarmViewComponent {

    val viewModelFactory: EditAlarmViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): EditAlarmViewComponent

        @BindsInstance
        fun alarm(alarm: AlarmState): Builder
    }
}
