/*
 * Dagger component that builds the reminders interactor from a repository and a scheduler, both
 * bound through the builder before build().
 */
package ru.bravania.sdk.reminders

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.reminders.domain.RemindersRepository

@RemindersSdkScope
@Component(modules = [RemindersSdkModule::class])
interface RemindersSdkComponent{
    /**
     * Provided under RemindersSdkScope, so repeated reads return one instance per component.
     */
    val remindersInteractor: RemindersInteractor

    @Component.Builder
    interface Builder{
        fun repository(@BindsInstance repository: RemindersRepository): Builder
        fun scheduler(@BindsInstance scheduler: Scheduler): Builder
        fun build(): RemindersSdkComponent
    }
}
