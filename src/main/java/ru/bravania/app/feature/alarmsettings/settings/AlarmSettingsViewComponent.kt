/*
 * Dagger subcomponent for the view scope that is built without arguments and supplies the alarm
 * settings view model factory.
 */
package ru.bravania.app.feature.alarmsettings.settings

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface AlarmSettingsViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): AlarmSettingsViewComponent
    }

    fun getViewModelFactory(): AlarmSettingsViewModelFactory
}
