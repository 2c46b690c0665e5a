/*
 * Dagger subcomponent, scoped to a single screen, that supplies the settings view model factory
 * and a builder for the update-reason component.
 */
package ru.bravania.app.feature.appsettings.widget

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface WidgetSettingsViewComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): WidgetSettingsViewComponent
    }

    val viewModelFactory: WidgetSettingsViewModelFactory
    val updateReasonComponent: WidgetUpdateReasonComponent.Builder
}
