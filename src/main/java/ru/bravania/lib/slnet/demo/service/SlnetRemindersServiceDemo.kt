/*
 * Answers reminder reads from SlnetDataHolder and rejects every write. Reads are wrapped in
 * Single.fromCallable, so each subscription queries the holder anew and any holder exception
 * arrives as onError. Writes (archive, create, delete, mark as read) throw SlnetDemoException
 * inside fromAction or fromCallable. The call itself therefore returns normally, and the failure
 * surfaces only when the returned Completable or Single is subscribed.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetRemindersService
import ru.bravania.lib.slnet.model.reminders.CreateReminderRequest
import ru.bravania.lib.slnet.model.reminders.GetArchivedRemindersResponse
import ru.bravania.lib.slnet.model.reminders.GetReminderResponse
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersResponse
import ru.bravania.lib.slnet.model.reminders.UnreadRemindersResponse

class SlnetRemindersServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetRemindersService {

    override fun getAllReminders(deviceId: Long): Single<GetRemindersResponse> {
        return Single.fromCallable { dataHolder.getReminders(deviceId) }
    }

    override fun getArchivedReminders(deviceId: Long, body: GetRemindersRequest): Single<GetArchivedRemindersResponse> {
        // The request body is passed to the holder unchanged; whatever filtering or paging it
        // carries is applied there, not here.
        return Single.fromCallable { dataHolder.getArchivedReminders(deviceId, body) }
    }

    override fun getReminder(deviceId: Long, reminderId: String): Single<GetReminderResponse> {
        return Single.fromCallable { dataHolder.getReminder(deviceId, reminderId) }
    }

    override fun hasUnreadReminders(deviceId: Long): Single<UnreadRemindersResponse> {
        return Single.fromCallable { dataHolder.hasUnreadReminders(deviceId) }
    }

    override fun archiveReminder(deviceId: Long, reminderId: String): Completable {
        return Completable.fromAction { throw SlnetDemoException("SlnetRemindersService.archiveReminder not supported") }
    }

    override fun createReminder(deviceId: Long, body: CreateReminderRequest): Single<GetReminderResponse> {
        // A lambda that only throws has type Nothing, which is why it type-checks as a callable
        // for Single<GetReminderResponse>.
        return Single.fromCallable { throw SlnetDemoException("SlnetRemindersService.createReminder not supported") }
    }

    override fun deleteReminder(deviceId: Long, reminderId: String): Completable {
        return Completable.fromAction { throw SlnetDemoException("SlnetRemindersService.deleteReminder not supported") }
    }

    override fun markAsRead(deviceId: Long, reminderId: String): Completable {
        // This service never changes a reminder's read flag, so hasUnreadReminders keeps returning
        // whatever the holder reports.
        return Completable.fromAction { throw SlnetDemoException("SlnetRemindersService.markAsRead not supported") }
    }
}
