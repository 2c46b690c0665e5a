/*
 * Manages one device's reminders through reads and changes scoped by device and reminder id.
 * Actions that only change a reminder's state return a Completable. Reads and create emit a single
 * value, and hasUnread yields a Boolean.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.model.reminders.CreateReminderRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.slnet.model.reminders.Reminder
import ru.bravania.lib.slnet.model.reminders.Reminders

interface SlnetRemindersService {
    fun getReminders(deviceId: Long): Single<Reminders>
    fun getReminderById(
        deviceId: Long,
        reminderId: String
    ): Single<Reminder>

    /**
     * Archived reminders come back as a plain list rather than the Reminders wrapper.
     */
    fun getArchived(deviceId: Long,
                    body: GetRemindersRequest
    ): Single<List<Reminder>>

    fun create(
        deviceId: Long,
        body: CreateReminderRequest
    ): Single<Reminder>

    fun delete(deviceId: Long,
               reminderId: String
    ): Completable

    fun markAsRead(deviceId: Long,
                   reminderId: String
    ): Completable

    fun archive(deviceId: Long,
                reminderId: String
    ): Completable

    fun hasUnread(deviceId: Long): Single<Boolean>
}
