/*
 * Dagger module that wraps the builder-bound repository and scheduler in RemindersInteractorImpl,
 * exposed only as RemindersInteractor.
 */
package ru.bravania.sdk.reminders

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractorImpl
import ru.bravania.sdk.reminders.domain.RemindersRepository

@Module
class RemindersSdkModule {
    /**
     * Scoped, so each component creates the implementation once and then reuses it.
     */
    @Provides
    @RemindersSdkScope
    fun provideRemindersInteractor(
            repository: RemindersRepository,
            scheduler: Scheduler
    ) : RemindersInteractor {
        return RemindersInteractorImpl(repository, scheduler)
    }
}
