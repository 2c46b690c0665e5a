/*
 * Dagger component for the reminders feature, built from an AppComponent dependency plus a device
 * id bound at build time. It exposes builders for four child components, which share its bindings,
 * including the navigator from RemindersFeatureModule and that device id. Each scoped binding
 * lives as long as one instance of this component.
 */
package ru.bravania.app.feature.reminders.di

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.reminders.archive.RemindersArchiveComponent
import ru.bravania.app.feature.reminders.create.CreateReminderComponent
import ru.bravania.app.feature.reminders.info.ReminderInfoComponent
import ru.bravania.app.feature.reminders.main.RemindersComponent

@RemindersFeatureScope
@Component(dependencies = [AppComponent::class], modules = [RemindersFeatureModule::class])
interface RemindersFeatureComponent {

    val remindersComponent: RemindersComponent.Builder

    val createReminderComponent: CreateReminderComponent.Builder

    val remindersArchiveComponent: RemindersArchiveComponent.Builder

    val reminderInfoComponent: ReminderInfoComponent.Builder

    @Component.Builder
    interface Builder {
        /**
         * The id is bound as a plain unqualified Long, so any unqualified Long injected anywhere
         * in this graph receives this value.
         */
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): RemindersFeatureComponent
    }
}
