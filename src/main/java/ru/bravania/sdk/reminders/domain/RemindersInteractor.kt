package ru.bravania.sdk.reminders.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.reminders.domain.model.CreateReminderItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.RemindersItem

/**
 * Service reminders of a device: active and completed ones, the archive, and whether a completed
 * reminder is still unread.
 */
interface RemindersInteractor {

    fun getAllReminders(deviceId: Long): Single<RemindersItem>

    fun getArchivedReminders(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>>

    /**
     * Opening a reminder marks it read.
     */
    fun getReminder(deviceId: Long, reminderId: String): Single<ReminderItem>

    /**
     * Emits the current flag, and again whenever a change of this device's reminders may have
     * changed it.
     */
    fun hasUnreadReminders(deviceId: Long): Flowable<Boolean>

    fun archiveReminder(deviceId: Long, reminderId: String): Completable

    fun deleteReminder(deviceId: Long, reminderId: String): Completable

    fun createReminder(deviceId: Long, item: CreateReminderItem): Single<ReminderItem>

    fun clear(): Completable
}
