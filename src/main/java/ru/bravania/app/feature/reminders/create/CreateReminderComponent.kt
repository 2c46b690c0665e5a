/*
 * Dagger subcomponent, scoped to one view, that exposes the create-reminder view model factory.
 * Its builder takes the early-reminder date options as a bound instance available for injection.
 */
package ru.bravania.app.feature.reminders.create

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder

@ViewScope
@Subcomponent
interface CreateReminderComponent {

    val viewModelFactory: CreateReminderViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): CreateReminderComponent

        @BindsInstance fun earlyReminderDateOptions(options: List<ItemEarlyReminder>): Builder
    }
}
