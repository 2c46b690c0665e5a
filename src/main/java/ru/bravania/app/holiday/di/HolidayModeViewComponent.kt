/*
 * View-scoped Dagger subcomponent whose builder takes no inputs and which exposes only the holiday
 * mode view model factory.
 */
package ru.bravania.app.holiday.di

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.holiday.HolidayModeViewModelFactory

@Subcomponent
@ViewScope
interface HolidayModeViewComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): HolidayModeViewComponent
    }

    val holidayModeViewModelFactory: HolidayModeViewModelFactory
}
