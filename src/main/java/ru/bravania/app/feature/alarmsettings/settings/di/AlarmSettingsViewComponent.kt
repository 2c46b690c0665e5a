/*
 * Dagger subcomponent in view scope that exposes the alarm settings view model factory and is
 * created through its nested Builder.
 */
package ru.bravania.app.feature.alarmsettings.settings.di

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModelFactory

@Subcomponent
@ViewScope
interface AlarmSettingsViewComponent {

    val viewModelFactory: AlarmSettingsViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): AlarmSettingsViewComponent
    }
}
