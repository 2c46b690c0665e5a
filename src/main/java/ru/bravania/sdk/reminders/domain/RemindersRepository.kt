/*
 * The data contract behind RemindersInteractorImpl: reading reminders, their read and archive
 * state, creation and removal. It also keeps a stored unread flag per device, which the interactor
 * writes with setHasUnreadReminders and reads back with hasUnreadReminders.
 */
package ru.bravania.sdk.reminders.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.reminders.domain.model.CreateReminderItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.RemindersItem

interface RemindersRepository {

    fun getAllReminders(deviceId: Long): Single<RemindersItem>

    fun getArchivedReminders(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>>

    fun getCompletedRemindersLocal(deviceId: Long): Single<List<ReminderItem>>

    fun getReminder(deviceId: Long, reminderId: String): Single<ReminderItem>

    fun hasUnreadReminders(deviceId: Long): Single<Boolean>

    fun archiveReminder(deviceId: Long, reminderId: String): Completable

    fun deleteReminder(deviceId: Long, reminderId: String): Completable

    fun createReminder(deviceId: Long, item: CreateReminderItem): Single<ReminderItem>

    fun markAsRead(deviceId: Long, reminderId: String): Completable

    /**
     * Called after every fresh list in getAllReminders; writing the flag does not notify listeners
     * by itself, since the interactor publishes the change.
     */
    fun setHasUnreadReminders(deviceId: Long, value: Boolean): Completable

    fun clear(): Completable
}
