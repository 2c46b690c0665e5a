package ru.bravania.sdk.reminders.data

import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.reminders.CreateReminderRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.reminders.data.db.RemindersDao
import ru.bravania.sdk.reminders.domain.RemindersRepository
import ru.bravania.sdk.reminders.domain.model.CreateReminderDateImpl
import ru.bravania.sdk.reminders.domain.model.CreateReminderItem
import ru.bravania.sdk.reminders.domain.model.CreateReminderMileageImpl
import ru.bravania.sdk.reminders.domain.model.CreateReminderMotorHoursImpl
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.RemindersItem

private const val TAG = "RemindersRepository"

internal class RemindersRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val cacheStorage: CacheStorage,
    private val remindersDao: RemindersDao,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : RemindersRepository {

    private fun getAllRemindersRemote(deviceId: Long): Single<RemindersItem> {
        // The response is stored before it is mapped and emitted, so a successful emission means
        // the database already holds this data.
        return slnetClient.reminders.getReminders(deviceId = deviceId)
            .subscribeOn(scheduler)
            .flatMap { response ->
                remindersDao.insertOrReplace(response.mapToEntity(deviceId))
                    .andThen(Single.just(response))
            }
            .map { it.mapToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[getAllRemindersRemote] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getAllRemindersRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAllRemindersRemote] failed: %s", it) }
    }

    /**
     * Both queries are zipped, so a failure in either fails the whole result.
     */
    private fun getAllRemindersLocal(deviceId: Long): Single<RemindersItem> {
        return remindersDao.findActiveReminders(deviceId = deviceId)
            .zipWith(remindersDao.findCompletedReminders(deviceId = deviceId))
            .map { (active, completed) ->
                RemindersItem(
                    active = active.mapEntityToDomain(),
                    completed = completed.mapEntityToDomain()
                )
            }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[getAllRemindersLocal] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getAllRemindersLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getAllRemindersLocal] failed: %s", it) }
    }

    private fun getArchivedRemindersRemote(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>> {
        return slnetClient.reminders.getArchived(deviceId = deviceId, body = GetRemindersRequest(offset = offset, limit = limit))
            .subscribeOn(scheduler)
            .flatMap { response ->
                remindersDao.insertOrReplace(response.mapToEntity(deviceId))
                    .andThen(Single.just(response))
            }
            .map { it.mapToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[getArchivedRemindersRemote] deviceId: %s, offset: %s, limit: %s", deviceId, offset, limit) }
            .doOnSuccess { SLog.v(TAG, "[getArchivedRemindersRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getArchivedRemindersRemote] failed: %s", it) }
    }

    private fun getArchivedRemindersLocal(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>> {
        return remindersDao.findArchivedReminders(deviceId = deviceId, offset = offset, limit = limit)
            .subscribeOn(scheduler)
            .map { it.mapEntityToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[getArchivedRemindersLocal] deviceId: %s, offset: %s, limit: %s", deviceId, offset, limit) }
            .doOnSuccess { SLog.v(TAG, "[getArchivedRemindersLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getArchivedRemindersLocal] failed: %s", it) }
    }

    private fun getReminderRemote(deviceId: Long, reminderId: String): Single<ReminderItem> {
        return slnetClient.reminders.getReminderById(deviceId = deviceId, reminderId = reminderId)
            .subscribeOn(scheduler)
            .flatMap { response ->
                remindersDao.insertOrReplace(response.mapToEntity(deviceId))
                    .andThen(Single.just(response))
            }
            .map { it.mapToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[getReminderRemote] deviceId: %s, reminderId: %s", deviceId, reminderId) }
            .doOnSuccess { SLog.v(TAG, "[getReminderRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getReminderRemote] failed: %s", it) }
    }

    private fun getReminderLocal(deviceId: Long, reminderId: String): Single<ReminderItem> {
        return remindersDao.find(deviceId = deviceId, reminderId = reminderId)
            .subscribeOn(scheduler)
            .map { it.mapToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[getReminderLocal] deviceId: %s, reminderId: %s", deviceId, reminderId) }
            .doOnSuccess { SLog.v(TAG, "[getReminderLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getReminderLocal] failed: %s", it) }
    }

    private fun hasUnreadRemindersRemote(deviceId: Long): Single<Boolean> {
        return slnetClient.reminders.hasUnread(deviceId = deviceId)
            .subscribeOn(scheduler)
            .doOnSuccess { hasUnread -> cacheStorage.putHasUnreadRemindersEntry(deviceId, createEntry(data = hasUnread)) }
            .doOnSubscribe { SLog.v(TAG, "[hasUnreadRemindersRemote] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[hasUnreadRemindersRemote] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[hasUnreadRemindersRemote] failed: %s", it) }
    }

    private fun hasUnreadRemindersLocal(deviceId: Long): Maybe<Boolean> {
        // Deferred so the cache is read on the scheduler at each subscription, not once when this
        // method is called.
        return Maybe.defer {
            val entry = cacheStorage.hasUnreadReminders(deviceId)

            // A soft-expired entry is still returned; refreshNeeded() is only logged here and
            // never triggers a remote call.
            if (entry != null && !entry.isExpired()) {
                val maybe = Maybe.just(entry.data)
                SLog.v(TAG, "[hasUnreadRemindersLocal] succeed (refreshNeeded=%s): %s", entry.refreshNeeded(), entry)

                maybe
            } else {
                // Empty rather than an error, so hasUnreadReminders() falls through to the remote
                // call via switchIfEmpty.
                val maybe = Maybe.empty<Boolean>()
                SLog.w(TAG, "[hasUnreadRemindersLocal] rejected (expired or null): %s", entry)

                maybe
            }
        }
            .subscribeOn(scheduler)
    }

    /**
     * Server first; any failure, including a failed local write of the response, falls back to
     * whatever the database already holds.
     */
    override fun getAllReminders(deviceId: Long): Single<RemindersItem> {
        return getAllRemindersRemote(deviceId = deviceId)
            .onErrorResumeNext { _: Throwable ->
                getAllRemindersLocal(deviceId = deviceId)
            }
    }

    /**
     * The same offset and limit are passed to the fallback, so it returns the matching page from
     * the database.
     */
    override fun getArchivedReminders(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderItem>> {
        return getArchivedRemindersRemote(deviceId = deviceId, offset = offset, limit = limit)
            .onErrorResumeNext { _: Throwable ->
                getArchivedRemindersLocal(deviceId = deviceId, offset = offset, limit = limit)
            }
    }

    override fun getCompletedRemindersLocal(deviceId: Long): Single<List<ReminderItem>> {
        return remindersDao.findCompletedReminders(deviceId = deviceId)
            .subscribeOn(scheduler)
            .map { it.mapEntityToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[getCompletedRemindersLocal] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getCompletedRemindersLocal] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getCompletedRemindersLocal] failed: %s", it) }
    }

    /**
     * Unlike the list methods, this reads the database first and calls the server only if the
     * local lookup fails.
     */
    override fun getReminder(deviceId: Long, reminderId: String): Single<ReminderItem> {
        return getReminderLocal(deviceId = deviceId, reminderId = reminderId)
            .onErrorResumeNext { _: Throwable ->
                getReminderRemote(deviceId = deviceId, reminderId = reminderId)
            }
            .flatMap { reminder ->
                remindersDao.findCompletedReminders(deviceId = deviceId)
                    .map { list -> list.any { !it.isRead } }
                    .doOnSuccess { cacheStorage.putHasUnreadRemindersEntry(deviceId, createEntry(data = it)) }
                    .map { reminder }
            }
    }

    /**
     * Cache first, then server. The server result is written back to the cache, and a server
     * failure reaches the caller as an error.
     */
    override fun hasUnreadReminders(deviceId: Long): Single<Boolean> {
        return hasUnreadRemindersLocal(deviceId = deviceId)
            .switchIfEmpty(
                hasUnreadRemindersRemote(deviceId = deviceId)
            )
    }

    override fun archiveReminder(deviceId: Long, reminderId: String): Completable {
        // Only the server is called; no local row is changed here.
        return slnetClient.reminders.archive(deviceId = deviceId, reminderId = reminderId)
            .doOnSubscribe { SLog.v(TAG, "[archiveReminder] deviceId: %s, reminderId: %s", deviceId, reminderId) }
            .subscribeOn(scheduler)
            .onErrorResumeNext {
                // Failures are converted to domain errors before they reach callers.
                Completable.error(it.mapErrorToDomain())
            }
            .doOnComplete { SLog.v(TAG, "[archiveReminder] completed") }
            .doOnError { SLog.e(TAG, "[archiveReminder] failed: %s", it) }
    }

    /**
     * The local row is removed only after the server delete succeeds. It is matched by reminder id
     * alone.
     */
    override fun deleteReminder(deviceId: Long, reminderId: String): Completable {
        return slnetClient.reminders.delete(deviceId = deviceId, reminderId = reminderId)
            .subscribeOn(scheduler)
            .andThen(
                remindersDao.delete(reminderId = reminderId)
            )
            .onErrorResumeNext {
                Completable.error(it.mapErrorToDomain())
            }
            .doOnSubscribe { SLog.v(TAG, "[deleteReminder] deviceId: %s, reminderId: %s", deviceId, reminderId) }
            .doOnComplete { SLog.v(TAG, "[deleteReminder] completed") }
            .doOnError { SLog.e(TAG, "[deleteReminder] failed: %s", it) }
    }

    /**
     * The `as?` casts send null for any field that is not of the listed implementation type. The
     * created reminder is not written to the database.
     */
    override fun createReminder(deviceId: Long, item: CreateReminderItem): Single<ReminderItem> {
        return slnetClient.reminders.create(
            deviceId = deviceId,
            body = CreateReminderRequest(
                name = item.name,
                comment = item.comment,
                startDate = (item.startDate as? CreateReminderDateImpl)?.date,
                targetDate = (item.targetDate as? CreateReminderDateImpl)?.date,
                earlyReminderDate = (item.earlyReminderDate as? CreateReminderDateImpl)?.date,
                startMileage = (item.startMileage as? CreateReminderMileageImpl)?.mileage,
                targetMileage = (item.targetMileage as? CreateReminderMileageImpl)?.mileage,
                earlyReminderMileage = (item.earlyReminderMileage as? CreateReminderMileageImpl)?.mileage,
                startMotorHours = (item.startMotorHours as? CreateReminderMotorHoursImpl)?.motorHours,
                targetMotorHours = (item.targetMotorHours as? CreateReminderMotorHoursImpl)?.motorHours,
                earlyReminderMotorHours = (item.earlyReminderMotorHours as? CreateReminderMotorHoursImpl)?.motorHours,
            )
        )
            .subscribeOn(scheduler)
            .onErrorResumeNext { error: Throwable ->
                Single.error(error.mapErrorToDomain())
            }
            .map { it.mapToDomain() }
            .doOnSubscribe { SLog.v(TAG, "[createReminder] deviceId: %s, item: %s", deviceId, item) }
            .doOnSuccess { SLog.v(TAG, "[createReminder] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[createReminder] failed: %s", it) }
    }

    /**
     * The local row is updated first. If the lookup or the write fails, the server call is
     * skipped.
     */
    override fun markAsRead(deviceId: Long, reminderId: String): Completable {
        return remindersDao.find(deviceId = deviceId, reminderId = reminderId)
            .map { it.copy(isRead = true) }
            .flatMapCompletable { remindersDao.insertOrReplace(it) }
            .doOnComplete { SLog.v(TAG, "[markAsRead] marked locally") }
            .andThen(
                slnetClient.reminders.markAsRead(deviceId = deviceId, reminderId = reminderId)
            )
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[markAsRead] deviceId: %s, reminderId: %s", deviceId, reminderId) }
            .doOnComplete { SLog.v(TAG, "[markAsRead] completed") }
            .doOnError { SLog.e(TAG, "[markAsRead] failed: %s", it) }
            .onErrorComplete()
    }

    /**
     * The value gets a fresh two-hour lifetime from the current time.
     */
    override fun setHasUnreadReminders(deviceId: Long, value: Boolean): Completable {
        return Completable.fromAction { cacheStorage.putHasUnreadRemindersEntry(deviceId, createEntry(data = value)) }
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[setHasUnreadReminders] deviceId: %s, value: %s", deviceId, value) }
            .doOnComplete { SLog.v(TAG, "[setHasUnreadReminders] completed") }
            .doOnError { SLog.e(TAG, "[setHasUnreadReminders] failed: %s", it) }
    }

    override fun clear(): Completable {
        // Rows are deleted first, then VACUUM shrinks the database file. VACUUM cannot run inside
        // an open SQLite transaction.
        return remindersDao.deleteAll()
            .andThen(
                Completable.fromAction {
                    // Runs only after deleteAll completes, on the scheduler, because fromAction
                    // defers the call until subscription.
                    remindersDao.vacuumDb(query = SimpleSQLiteQuery("VACUUM"))
                }
            )
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[clear] no args") }
            .doOnComplete { SLog.v(TAG, "[clear] completed") }
            .doOnError { SLog.e(TAG, "[clear] failed: %s", it) }
    }

    // Entry expires after 2 hours; a refresh is advised after 2 seconds
    private fun <T> createEntry(data: T): TypedEntry<T> {
        val now = timeProvider.now

        return TypedEntry(
            data,
            now,
            7_200_000L + now,
            2_000L + now
        )
    }

    private fun <T> TypedEntry<T>.isExpired(): Boolean {
        // Strictly less-than, so an entry still counts as valid at the exact millisecond of its
        // ttl.
        return ttl < timeProvider.now
    }

    private fun <T> TypedEntry<T>.refreshNeeded(): Boolean {
        return softTtl < timeProvider.now
    }
}
