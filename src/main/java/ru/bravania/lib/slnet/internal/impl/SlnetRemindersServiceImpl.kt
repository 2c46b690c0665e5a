/*
 * Adapts the internal reminders service to the public reminders API. The class also implements the
 * internal interface by delegation, so any internal method it does not override goes straight to
 * delegate. Read and create calls unwrap the data field of the response. When that field is null
 * they return an empty list, empty Reminders or a default Reminder() in its place. Archive, delete
 * and markAsRead return the delegate's Completable unchanged.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.internal.SlnetRemindersService
import ru.bravania.lib.slnet.model.reminders.CreateReminderRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.slnet.model.reminders.Reminder
import ru.bravania.lib.slnet.model.reminders.Reminders

/**
 * [SlnetRemindersServiceImpl] provides work with reminders
 *
 * @param delegate [SlnetRemindersService]
 */
internal class SlnetRemindersServiceImpl(
    private val delegate: SlnetRemindersService
) : SlnetRemindersService by delegate,
    ru.bravania.lib.slnet.api.SlnetRemindersService {

    /**
     * A null data field becomes Reminders holding two empty lists, so subscribers still get a
     * value.
     */
    override fun getReminders(deviceId: Long): Single<Reminders> {
        return delegate.getAllReminders(deviceId)
            .map { it.data ?: Reminders(emptyList(), emptyList()) }
    }

    /**
     * A null data field yields an empty list. The filtering in body is left entirely to the
     * delegate.
     */
    override fun getArchived(deviceId: Long, body: GetRemindersRequest): Single<List<Reminder>> {
        return delegate.getArchivedReminders(deviceId, body)
            .map { it.data ?: emptyList() }
    }

    /**
     * A null data field produces Reminder() with its default values instead of an error.
     */
    override fun getReminderById(deviceId: Long, reminderId: String): Single<Reminder> {
        return delegate.getReminder(deviceId, reminderId)
            .map { it.data ?: Reminder() }
    }

    override fun archive(deviceId: Long, reminderId: String): Completable {
        return delegate.archiveReminder(deviceId, reminderId)
    }

    /**
     * As with getReminderById, a null data field in the reply becomes a default Reminder().
     */
    override fun create(deviceId: Long, body: CreateReminderRequest): Single<Reminder> {
        return delegate.createReminder(deviceId, body)
            .map { it.data ?: Reminder() }
    }

    override fun delete(deviceId: Long, reminderId: String): Completable {
        return delegate.deleteReminder(deviceId, reminderId)
    }

    override fun markAsRead(deviceId: Long, reminderId: String): Completable {
        return delegate.markAsRead(deviceId, reminderId)
    }

    /**
     * A null hasUnread is read as false.
     */
    override fun hasUnread(deviceId: Long): Single<Boolean> {
        return delegate.hasUnreadReminders(deviceId)
            .map { it.hasUnread ?: false }
    }
}
