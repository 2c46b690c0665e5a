/*
 * Forwards each reminder operation to either the demo or the regular reminders service, choosing
 * per call from DemoProvider. Every method runs the same check on provider.isDemoEnabled, passes
 * its arguments unchanged, and returns the delegate's Single or Completable without wrapping it.
 * Because the mode is checked again on each call, a reminder created in one mode is only visible
 * to reads made while the same mode is active.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetRemindersService
import ru.bravania.lib.slnet.model.reminders.CreateReminderRequest
import ru.bravania.lib.slnet.model.reminders.GetArchivedRemindersResponse
import ru.bravania.lib.slnet.model.reminders.GetReminderResponse
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersResponse
import ru.bravania.lib.slnet.model.reminders.UnreadRemindersResponse

class SlnetRemindersServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetRemindersService,
    private val demo: SlnetRemindersService
) : SlnetRemindersService {
    /**
     * The mode is checked when this method runs; subscribing to the result later does not check it
     * again.
     */
    override fun getAllReminders(deviceId: Long): Single<GetRemindersResponse> {
        return if (provider.isDemoEnabled) {
            demo.getAllReminders(deviceId)
        } else {
            origin.getAllReminders(deviceId)
        }
    }

    /**
     * The request body is passed by reference to the chosen service unchanged.
     */
    override fun getArchivedReminders(
        deviceId: Long,
        body: GetRemindersRequest
    ): Single<GetArchivedRemindersResponse> {
        return if (provider.isDemoEnabled) {
            demo.getArchivedReminders(deviceId, body)
        } else {
            origin.getArchivedReminders(deviceId, body)
        }
    }

    /**
     * reminderId is a String here and is forwarded as given, with no check that it exists in the
     * chosen service.
     */
    override fun getReminder(deviceId: Long, reminderId: String): Single<GetReminderResponse> {
        return if (provider.isDemoEnabled) {
            demo.getReminder(deviceId, reminderId)
        } else {
            origin.getReminder(deviceId, reminderId)
        }
    }

    override fun hasUnreadReminders(deviceId: Long): Single<UnreadRemindersResponse> {
        return if (provider.isDemoEnabled) {
            demo.hasUnreadReminders(deviceId)
        } else {
            origin.hasUnreadReminders(deviceId)
        }
    }

    /**
     * The Completable from the chosen service is returned directly, so its completion or error
     * goes straight to the caller.
     */
    override fun archiveReminder(deviceId: Long, reminderId: String): Completable {
        return if (provider.isDemoEnabled) {
            demo.archiveReminder(deviceId, reminderId)
        } else {
            origin.archiveReminder(deviceId, reminderId)
        }
    }

    /**
     * The created reminder in the response comes only from the service chosen at this call.
     */
    override fun createReminder(
        deviceId: Long,
        body: CreateReminderRequest
    ): Single<GetReminderResponse> {
        return if (provider.isDemoEnabled) {
            demo.createReminder(deviceId, body)
        } else {
            origin.createReminder(deviceId, body)
        }
    }

    override fun deleteReminder(deviceId: Long, reminderId: String): Completable {
        return if (provider.isDemoEnabled) {
            demo.deleteReminder(deviceId, reminderId)
        } else {
            origin.deleteReminder(deviceId, reminderId)
        }
    }

    /**
     * Marking as read affects only the chosen service; the other service's unread state, as
     * reported by hasUnreadReminders, is not touched.
     */
    override fun markAsRead(deviceId: Long, reminderId: String): Completable {
        return if (provider.isDemoEnabled) {
            demo.markAsRead(deviceId, reminderId)
        } else {
            origin.markAsRead(deviceId, reminderId)
        }
    }
}
