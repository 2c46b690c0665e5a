/*
 * Implements RemindersInteractor by delegating to RemindersRepository and delivering results on
 * the given scheduler. getAllReminders and getReminder can change the unread state, so they push
 * the device id into a shared PublishSubject. hasUnreadReminders listens to that subject and
 * rereads the stored flag for that device. A PublishSubject reaches only subscribers present at
 * the moment, so hasUnreadReminders adds one initial read of its own.
 */
package ru.bravania.sdk.reminders.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.reminders.domain.model.CreateReminderItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.ReminderItemImpl
import ru.bravania.sdk.reminders.domain.model.RemindersItem

private const val TAG = "RemindersInteractor"

class RemindersInteractorImpl(
    private val repository: RemindersRepository,
    private val scheduler: Scheduler
) : RemindersInteractor {

    /**
     * Ids of devices whose unread flag may have changed.
     */
    private val unreadChanged = PublishSubject.create<Long>()

    /**
     * After a fresh list, the flag is worked out again from the completed reminders just stored.
     */
    override fun getAllReminders(deviceId: Long): Single<RemindersItem> =
        repository.getAllReminders(deviceId)
            .flatMap { reminders ->
                val hasUnread = reminders.completed.any { it is ReminderItemImpl && !it.isRead }
                // The flag is stored before the device id is published, so a listener that rereads
                // it sees the new value; then the list is emitted unchanged. Entries that are not
                // ReminderItemImpl never count as unread.
                repository.setHasUnreadReminders(deviceId, hasUnread)
                    .doOnComplete { unreadChanged.onNext(deviceId) }
                    .andThen(Single.just(reminders))
            }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getAllReminders] deviceId: %s", deviceId) }
            .doOnError { SLog.e(TAG, "[getAllReminders] failed: %s", it) }

    override fun getArchivedReminders(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>> =
        repository.getArchivedReminders(deviceId, offset, limit)
            .observeOn(scheduler)

    /**
     * markAsRead must complete before getReminder is subscribed. If marking fails, no reminder is
     * fetched and nothing is published to unreadChanged.
     */
    override fun getReminder(deviceId: Long, reminderId: String): Single<ReminderItem> =
        repository.markAsRead(deviceId, reminderId)
            .andThen(repository.getReminder(deviceId, reminderId))
            .doOnSuccess { unreadChanged.onNext(deviceId) }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getReminder] deviceId: %s, reminderId: %s", deviceId, reminderId) }
            .doOnError { SLog.e(TAG, "[getReminder] failed: %s", it) }

    /**
     * startWith feeds the device id once, so the current value is read on subscription; each later
     * id for this device triggers one repository read, run one at a time by concatMapSingle.
     * LATEST keeps only the newest pending id when reads fall behind, and distinctUntilChanged
     * drops repeats, so reads of true, true, false emit true, false.
     */
    override fun hasUnreadReminders(deviceId: Long): Flowable<Boolean> =
        unreadChanged
            .filter { it == deviceId }
            .startWith(deviceId)
            .toFlowable(BackpressureStrategy.LATEST)
            .concatMapSingle { repository.hasUnreadReminders(deviceId) }
            .distinctUntilChanged()
            .observeOn(scheduler)
            .doOnNext { SLog.v(TAG, "[hasUnreadReminders] deviceId: %s, value: %s", deviceId, it) }

    /**
     * Archive, delete and create do not publish to unreadChanged, so an open hasUnreadReminders
     * stream is not reread after them.
     */
    override fun archiveReminder(deviceId: Long, reminderId: String): Completable =
        repository.archiveReminder(deviceId, reminderId)
            .observeOn(scheduler)

    override fun deleteReminder(deviceId: Long, reminderId: String): Completable =
        repository.deleteReminder(deviceId, reminderId)
            .observeOn(scheduler)

    override fun createReminder(deviceId: Long, item: CreateReminderItem): Single<ReminderItem> =
        repository.createReminder(deviceId, item)
            .observeOn(scheduler)

    /**
     * Clears through the repository only; no device id is published afterwards.
     */
    override fun clear(): Completable =
        repository.clear()
            .observeOn(scheduler)
}
