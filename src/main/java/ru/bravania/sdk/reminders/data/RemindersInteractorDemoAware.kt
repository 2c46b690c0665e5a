/*
 * Decorates another RemindersInteractor so that, while demo mode is on, the two list reads first
 * clear the delegate and only then fetch. The flag is checked on every list call rather than once
 * at construction, so switching demo mode takes effect at the next read. All other calls pass
 * straight to the delegate.
 */
package ru.bravania.sdk.reminders.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.reminders.domain.model.CreateReminderItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.RemindersItem

class RemindersInteractorDemoAware(private val delegate: RemindersInteractor, private val isDemoEnabled: () -> Boolean): RemindersInteractor {
    override fun getAllReminders(deviceId: Long): Single<RemindersItem> =
            when (isDemoEnabled()) {
                // andThen subscribes to the fetch only after clear completes; if clear fails, the
                // fetch never runs and the Single emits that error.
                true -> delegate.clear().andThen(delegate.getAllReminders(deviceId))
                false -> delegate.getAllReminders(deviceId)
            }

    override fun getArchivedReminders(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>> =
            when (isDemoEnabled()) {
                true -> delegate.clear().andThen(delegate.getArchivedReminders(deviceId, offset, limit))
                false -> delegate.getArchivedReminders(deviceId, offset, limit)
            }

    /**
     * Writes and single-item reads never clear, even in demo mode.
     */
    override fun archiveReminder(deviceId: Long, reminderId: String): Completable =
            delegate.archiveReminder(deviceId, reminderId)

    override fun clear(): Completable =
            delegate.clear()

    override fun createReminder(deviceId: Long, item: CreateReminderItem): Single<ReminderItem> =
            delegate.createReminder(deviceId, item)

    override fun deleteReminder(deviceId: Long, reminderId: String): Completable =
            delegate.deleteReminder(deviceId, reminderId)

    override fun getReminder(deviceId: Long, reminderId: String): Single<ReminderItem> =
            delegate.getReminder(deviceId, reminderId)

    override fun hasUnreadReminders(deviceId: Long): Flowable<Boolean> =
            delegate.hasUnreadReminders(deviceId)
}
