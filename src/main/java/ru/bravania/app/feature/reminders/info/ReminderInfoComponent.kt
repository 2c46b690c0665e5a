/*
 * Subcomponent for the reminder info screen, under ViewScope. Its builder binds the reminder id
 * string into the graph behind the exposed view-model factory.
 */
package ru.bravania.app.feature.reminders.info

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface ReminderInfoComponent {

    val viewModelFactory: ReminderInfoViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun reminderId(reminderId: String): Builder

        fun build(): ReminderInfoComponent
    }
}
