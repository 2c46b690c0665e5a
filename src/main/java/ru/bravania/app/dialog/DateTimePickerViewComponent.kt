/*
 * Declares the view-scoped subcomponent that the picker dialog builds with a months limit, bound
 * as an instance, and from which it reads its view model factory.
 */
package ru.bravania.app.dialog

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent(modules = [DateTimePickerModule::class])
@ViewScope
interface DateTimePickerViewComponent {
    val viewModelFactory: DateTimePickerViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun monthLimit(monthsLimit: Int?): Builder
        fun build(): DateTimePickerViewComponent
    }
}
