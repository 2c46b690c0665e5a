/*
 * Loads a device's archived reminders page by page for a scrolling list and publishes them, with a
 * progress flag, as LiveData. Creating the view model starts the unit request, and its result
 * feeds the first page request. After that, onScrolled calls loadMore, using the archive time of
 * the last shown item as the boundary. A full page whose last item sits exactly on its boundary is
 * requested again with a larger limit, so reminders that share a timestamp are not split. A
 * loading marker appended to the list also serves as the flag that a page request is running.
 */
package ru.bravania.app.feature.reminders.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderLoading
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import ru.bravania.app.feature.reminders.convertMileageIfNeeded
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByDate
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByMileage
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderByMotorHours
import ru.bravania.sdk.reminders.domain.model.ReminderByDateItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMileageItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMotorHoursItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem

class RemindersArchiveViewModel(
    private val deviceId: Long,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Formats target dates in mapToView as day, short month and year, using the locale current
     * when the view model is created.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private val _inProgress = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean> = _inProgress

    private val _archivedReminders = MutableLiveData<List<ItemArchivedReminder>>()
    val archivedReminders: LiveData<List<ItemArchivedReminder>> = _archivedReminders

    /**
     * Starts as kilometres and is replaced once getUnits succeeds; loadMore uses it for mileage
     * conversion.
     */
    private val _unitInfo = MutableLiveData<UnitInfo>()

    /**
     * Holds the most recent page received; loadMore treats an identical next page as the end of
     * the archive.
     */
    private val _lastReminderPage = MutableLiveData<List<ItemArchivedReminder>>()
    /**
     * Set once a short or repeated page arrives, after which onScrolled never requests more.
     */
    private val _lastPage = MutableLiveData<Boolean>()

    init {
        _inProgress.value = false
        _archivedReminders.value = emptyList()
        _unitInfo.value = UnitInfo(UnitType.KM, false)
        _lastReminderPage.value = emptyList()
        _lastPage.value = false
        getUnits()
    }

    private fun getUnits() {
        settingsInteractor.getUnits(deviceId)
            .doOnSubscribe { _inProgress.setDistinctValue(true) }
            .map { UnitsMapper.mapToView(it) }
            .observeOn(uiScheduler)
            .subscribe(
                { unitInfo ->
                    _unitInfo.value = unitInfo
                    // The first page waits for units because mapToView needs them to convert
                    // mileage.
                    getArchivedReminders(limit = LIMIT, unitInfo)
                },
                { throwable ->
                    SLog.e(TAG, "[getUnits] failed: %s", throwable)
                    // No reminder request follows a failure here, so progress must be cleared now.
                    _inProgress.setDistinctValue(false)
                }
            )
            .let { add(ID_GET_UNITS, it) }
    }

    private fun getArchivedReminders(limit: Int, unitInfo: UnitInfo) {
        // timeProvider.now is in milliseconds and the interactor takes seconds, so 1700000000500
        // ms becomes 1700000000 s.
        val archivedBefore = timeProvider.now.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        remindersInteractor.getArchivedReminders(deviceId, archivedBefore, limit)
            .doOnSubscribe { _inProgress.setDistinctValue(true) }
            .map { it.mapToView(dateFormat, unitInfo) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[getArchivedReminders] succeed: %s", it) }
            .doOnError { _inProgress.setDistinctValue(false) }
            .subscribe(
                { list ->
                    _lastReminderPage.value = list

                    // Если последняя запись архивирована ровно на границе запрошенного диапазона,
                    // то запрашиваем пачку записей большего размера
                    if (list.size == limit && (list.lastOrNull() as ItemArchivedReminderImpl?)?.archivedAt?.time == archivedBefore.seconds.inWholeMilliseconds) {
                        // The check compares in milliseconds: with boundary 1700000000 s, a full
                        // page of 100 ending at 1700000000000 ms retries with limit 200, then 400,
                        // until a page is short or ends earlier. Progress stays shown meanwhile.
                        getArchivedReminders(limit * LIMIT_MULTIPLIER, unitInfo)
                    } else {
                        _archivedReminders.value = list
                        _inProgress.setDistinctValue(false)
                    }
                },
                {
                    SLog.e(TAG, "[getArchivedReminders] failed: %s", it)
                }
            )
            .let { add(ID_GET_ARCHIVED_REMINDERS, it) }
    }

    fun onScrolled(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int
    ) {
        // A loading marker in the list means a loadMore request is still running.
        if (isLoading()) {
            return
        }
        if (_lastPage.value == true) {
            return
        }
        // True once the last visible item reaches the end, for example 10 visible from position 90
        // of 100.
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            if (firstVisibleItemPosition >= 0) {
                val unitInfo = _unitInfo.value ?: return
                // An empty list or a last item that is not an Impl stops paging here.
                val archivedAtBefore = (_archivedReminders.value.orEmpty().lastOrNull() as? ItemArchivedReminderImpl)
                    ?.archivedAt
                    ?.time
                    ?: return
                loadMore(archivedAtBefore, LIMIT, unitInfo)
            }
        }
    }

    private fun isLoading(): Boolean {
        // The marker is compared as a single value; a null list counts as not loading.
        return _archivedReminders.value?.contains(ItemArchivedReminderLoading) ?: false
    }

    private fun loadMore(archivedBefore: Long, limit: Int, unitInfo: UnitInfo) {
        // The boundary arrives in milliseconds from the list and is sent as whole seconds.
        remindersInteractor.getArchivedReminders(
            deviceId,
            archivedBefore.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds,
            limit
        )
            .doOnSubscribe { SLog.v(TAG, "[loadMore] subscribed; offset: %s, limit: %s", archivedBefore, limit) }
            .doOnSubscribe { if (!isLoading()) addLoading() }
            .map { it.mapToView(dateFormat, unitInfo) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[loadMore] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[loadMore] failed: %s", it) }
            .doFinally { SLog.v(TAG, "[loadMore] finally; offset: %s, limit: %s", archivedBefore, limit) }
            .subscribe(
                { list ->
                    // Если количество полученных записей равно ограничению
                    // и последняя запись архивирована ровно в момент смещения,
                    // то необходимо увеличить ограничение на количество полученных записей

                    if (list.size == limit && (list.lastOrNull() as ItemArchivedReminderImpl?)?.archivedAt?.time == archivedBefore) {
                        // The same boundary is retried with twice the limit. The loading marker
                        // stays in place because doOnSubscribe only adds it when it is absent.
                        loadMore(archivedBefore, LIMIT_MULTIPLIER * limit, unitInfo)
                    } else {
                        // A page shorter than the limit, or equal to the previous page, means
                        // nothing new remains.
                        if (list.size < limit || list == _lastReminderPage.value) {
                            _lastPage.value = true
                        }
                        // The marker is removed before appending so it never ends up mid-list.
                        removeLoading()
                        // distinct drops any item equal to one already shown and keeps the earlier
                        // position, so an overlapping page adds no duplicates.
                        _archivedReminders.value = _archivedReminders.value?.plus(list)?.distinct()
                        _lastReminderPage.value = list
                    }
                },
                {
                    // _lastPage stays false after a failure, so the next scroll to the end tries
                    // again.
                    removeLoading()
                }
            )
            .let { add(ID_LOAD_MORE, it) }
    }

    private fun addLoading() {
        _archivedReminders.value = _archivedReminders.value?.plus(ItemArchivedReminderLoading)
    }

    private fun removeLoading() {
        // minus removes only the first marker; the isLoading guard in loadMore keeps it to one.
        _archivedReminders.value = _archivedReminders.value?.minus(ItemArchivedReminderLoading)
    }

    companion object {
        private const val TAG = "RemindersArchiveViewModel"
    }
}

private const val TAG = "RemindersArchiveViewModel"

private const val ID_GET_ARCHIVED_REMINDERS = 1
private const val ID_LOAD_MORE = 2
private const val ID_GET_UNITS = 3

/**
 * A full page ending on its boundary multiplies the limit by this factor; LIMIT is the normal page
 * size.
 */
private const val LIMIT_MULTIPLIER = 2
private const val LIMIT: Int = 100

/**
 * mapNotNull drops any type other than date, mileage and motor-hour reminders. Archive and target
 * times arrive in seconds and become Date values in milliseconds. Motor hours are the target minus
 * the start, in minutes, truncated to whole hours: a target of 600 and a start of 30 give 570
 * minutes, which becomes 9.
 */
internal fun List<ReminderItem>.mapToView(
    dateFormat: DateFormat,
    unitInfo: UnitInfo,
): List<ItemArchivedReminderImpl> = mapNotNull { reminder: ReminderItem ->
    when (reminder) {
        is ReminderByDateItem -> ItemArchivedReminderByDate(
            id = reminder.id,
            name = reminder.name,
            comment = reminder.comment,
            archivedAt = Date(reminder.archivedAt.seconds.inWholeMilliseconds),
            targetDate = dateFormat.format(
                Date(
                    reminder.targetDate.seconds.inWholeMilliseconds
                )
            )
        )

        is ReminderByMileageItem -> ItemArchivedReminderByMileage(
            id = reminder.id,
            name = reminder.name,
            comment = reminder.comment,
            archivedAt = Date(reminder.archivedAt.seconds.inWholeMilliseconds),
            unitType = unitInfo.unit,
            targetMileage = convertMileageIfNeeded(
                unitInfo = unitInfo,
                mileage = reminder.targetMileage
            )
        )

        is ReminderByMotorHoursItem -> ItemArchivedReminderByMotorHours(
            id = reminder.id,
            name = reminder.name,
            comment = reminder.comment,
            archivedAt = Date(reminder.archivedAt.seconds.inWholeMilliseconds),
            // Motor hours are stored in minutes
            targetMotorHours = (reminder.targetMotorHours - reminder.startMotorHours)
                .minutes
                .inWholeHours
                .toInt()
        )

        else -> null
    }
}
