/*
 * Holds the screen state for one device's maintenance reminders. Each `onResume` fetches the
 * device telemetry and the unit settings together, then stores the current mileage and motor-hour
 * minutes. Only after that does it load the reminders and map them into view items, with completed
 * items first and active items after. The full mapped list is kept separately from the shown list,
 * so the show-all and hide actions can rebuild the shown list without reloading. Failures in
 * either load are logged and emitted once through `onError`, mapped to a demo or unknown error.
 * `inProgress` turns on when the telemetry load starts and off when that load fails or the
 * reminders load ends.
 */
@file:JvmName("RemindersViewModelKt")

package ru.bravania.app.feature.reminders.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.UnknownError
import ru.bravania.app.feature.reminders.convertMileageIfNeeded
import ru.bravania.app.feature.reminders.main.model.ItemHideReminders
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByDate
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByMileage
import ru.bravania.app.feature.reminders.main.model.ItemReminderActiveByMotorHours
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByDate
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByMileage
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompletedByMotorHours
import ru.bravania.app.feature.reminders.main.model.ItemShowAllReminders
import ru.bravania.sdk.reminders.domain.exception.DemoRemindersException
import ru.bravania.sdk.reminders.domain.model.ReminderByDateItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMileageItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMotorHoursItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.RemindersItem

class RemindersViewModel(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val timeProvider: TimeProvider,
    private val navigator: RemindersFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Formats every reminder's target date in the device's default locale; it is passed into the
     * top-level mappers rather than created per item.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Complete mapped list from the last successful load, without any show-all or hide item; the
     * shown list is always derived from it.
     */
    private val allRemindersInternal = MutableLiveData<List<ItemReminder>>().apply { value = emptyList() }
    /**
     * List the screen observes: the full list run through `collapsed()` or `expanded()`.
     */
    private val remindersInternal = MutableLiveData<List<ItemReminder>>().apply { value = emptyList() }
    /**
     * Last mileage reported by telemetry; empty until a `TelemetryImpl` with `MileageImpl`
     * arrives, in which case the reminders mapping uses 0.
     */
    private val mileageInternal = MutableLiveData<Int>()
    /**
     * Last motor-hours value, in minutes as taken from `MotorHoursImpl.minutes`; empty until
     * reported, in which case the reminders mapping uses 0.
     */
    private val motorHoursInternal = MutableLiveData<Int>()
    /**
     * User's choice to show all completed reminders; it survives reloads because `getReminders`
     * reapplies it to each new list.
     */
    private val remindersExpandedInternal = MutableLiveData<Boolean>().apply { value = false }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val reminders: LiveData<List<ItemReminder>> = remindersInternal
    /**
     * Single-delivery event, so a past error is not shown again when the view re-subscribes.
     */
    val onError = SingleLiveEvent<RemindersError>()

    fun onArchivedRemindersClick() {
        navigator.navigateToRemindersArchive()
    }

    fun onAddReminderClick() {
        navigator.navigateToCreateReminder()
    }

    fun onItemClick(item: ItemReminderImpl) {
        navigator.navigateToReminderInfo(item.id)
    }

    /**
     * Rebuilds from the full list rather than the shown list, because the shown list may already
     * contain a toggle item.
     */
    fun onShowAllClick() {
        remindersExpandedInternal.value = true
        remindersInternal.value = allRemindersInternal.value?.expanded()
    }

    fun onHideClick() {
        remindersExpandedInternal.value = false
        remindersInternal.value = allRemindersInternal.value?.collapsed()
    }

    /**
     * Each resume reloads both telemetry and reminders, so values changed on other screens appear
     * on return.
     */
    fun onResume() {
        getDeviceTelemetry()
    }

    // region data:

    private fun getDeviceTelemetry() {
        // Only the telemetry part of the device is used; the progress flag is raised when this
        // source is subscribed.
        val deviceInfoSource = deviceInteractor.getDevice(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.telemetry }

        // Units are converted to the view `UnitInfo`, which later drives mileage conversion and
        // the unit label.
        val unitsSource = settingsInteractor.getUnits(deviceId).map { UnitsMapper.mapToView(it) }

        // `zipWith` emits one pair only when both sources succeed; if either fails, the error
        // branch runs instead. The subscription is registered under `ID_GET_DEVICE_TELEMETRY`.
        add(ID_GET_DEVICE_TELEMETRY, deviceInfoSource.zipWith(unitsSource)
            .observeOn(uiScheduler)
            .subscribe(
                { (telemetry, unitInfo) ->
                    telemetry.let {
                        // Other telemetry types, or a missing mileage or motor-hours value, leave
                        // the stored value as it was, which may be a value from an earlier resume.
                        when (it) {
                            is TelemetryImpl -> {
                                (it.mileage as? MileageImpl)?.let { mileage -> mileageInternal.value = mileage.mileage }
                                (it.motorHours as? MotorHoursImpl)?.let { motorHours -> motorHoursInternal.value = motorHours.minutes }
                            }
                            else -> Unit
                        }
                    }

                    // Reminders load only after telemetry has been stored, because their mapping
                    // reads the current mileage and motor hours. A telemetry or units failure is
                    // logged and reported as an error, so reminders are not loaded then.
                    getReminders(unitInfo)
                },
                {
                    SLog.e("RemindersViewModel", "[getDeviceTelemetry] failed: %s", it)
                    // Progress must be cleared here, since `getReminders` and its `doFinally`
                    // never run on this path.
                    inProgressInternal.setDistinctValue(false)
                    onError.value = it.mapError()
                }
            ))
    }

    private fun getReminders(unitInfo: UnitInfo) {
        // Registered under `ID_GET_REMINDERS`; the mapping runs before `observeOn`, so it runs on
        // the interactor's scheduler.
        add(ID_GET_REMINDERS, remindersInteractor.getAllReminders(deviceId)
            .map {
                // The current time is read as milliseconds and truncated to whole seconds, the
                // unit of the reminder timestamps; for example, 1 700 000 123 456 ms becomes 1 700
                // 000 123 s.
                it.mapToView(
                    timeProvider.now.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds,
                    mileageInternal.value ?: 0,
                    motorHoursInternal.value ?: 0,
                    unitInfo,
                    dateFormat,
                )
            }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("RemindersViewModel", "[getReminders] reminders: %s", it) }
            .doOnError { SLog.e("RemindersViewModel", "[getReminders] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    allRemindersInternal.value = it
                    // The expanded flag is reapplied so that a reload does not fold a list the
                    // user had opened.
                    remindersInternal.value = if (remindersExpandedInternal.value == true) it.expanded() else it.collapsed()
                },
                { onError.value = it.mapError() }
            ))
    }

    // endregion
}

private const val TAG = "RemindersViewModel"
private const val DEFAULT_MOTOR_HOURS = 0
private const val DEFAULT_MILEAGE = 0
/**
 * Scale factor that turns a progress fraction into a whole percent.
 */
private const val PERCENT_MAX_VALUE = 100
/**
 * Keys for the two subscriptions handed to `add`.
 */
private const val ID_GET_REMINDERS = 2
private const val ID_GET_DEVICE_TELEMETRY = 1
/**
 * Number of completed reminders shown before a show-all item is needed.
 */
private const val COMPLETED_REMINDERS_MAX_VISIBLE_COUNT = 3

/**
 * Builds the view list for one reminders result: completed items first, then active ones, each
 * group in source order. Items of unknown type are dropped.
 */
internal fun RemindersItem.mapToView(
    currentDateTimeS: Long,
    currentMileage: Int,
    currentMotorHours: Int,
    unitInfo: UnitInfo,
    dateFormat: DateFormat,
): List<ItemReminder> {
    val completedReminders = completed.mapToView(currentDateTimeS, unitInfo, dateFormat)
    val activeReminders = active.mapToView(currentDateTimeS, currentMileage, currentMotorHours, unitInfo, dateFormat)
    return completedReminders + activeReminders
}

/**
 * Maps completed reminders; every branch computes `daysAgo` as the whole days since `finishedAt`,
 * truncated, and marks the item unread when it is not read.
 */
private fun List<ReminderItem>.mapToView(
    currentDateTimeS: Long,
    unitInfo: UnitInfo,
    dateFormat: DateFormat,
): List<ItemReminderCompleted> {
    val completedRemindersView = mutableListOf<ItemReminderCompleted>()
    forEach { itemReminder ->
        val completedReminder = when (itemReminder) {
            is ReminderByDateItem -> {
                // The difference is in seconds; for example, 90 000 s gives `inWholeDays` 1, and
                // any gap under 86 400 s gives 0.
                val daysCompletedAgo = (currentDateTimeS - itemReminder.finishedAt).seconds.inWholeDays.toInt()
                // Target date in seconds → milliseconds → `Date` → text such as "05 Mar 2024"
                // under the formatter's locale.
                val date = itemReminder.targetDate
                    .seconds
                    .inWholeMilliseconds
                    .let(::Date)
                    .let(dateFormat::format)

                ItemReminderCompletedByDate(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    daysAgo = daysCompletedAgo,
                    finishedAt = itemReminder.finishedAt,
                    unread = !itemReminder.isRead,
                    targetDate = date,
                )
            }

            is ReminderByMileageItem -> {
                val daysCompletedAgo = (currentDateTimeS - itemReminder.finishedAt).seconds.inWholeDays.toInt()
                val mileageUnitType = unitInfo.unit
                // The target is passed through `convertMileageIfNeeded` with the user's units; the
                // unit label comes from the same `UnitInfo`.
                val mileage = convertMileageIfNeeded(unitInfo = unitInfo, mileage = itemReminder.targetMileage)

                ItemReminderCompletedByMileage(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    daysAgo = daysCompletedAgo,
                    finishedAt = itemReminder.finishedAt,
                    unread = !itemReminder.isRead,
                    unitType = mileageUnitType,
                    targetMileage = mileage,
                )
            }

            is ReminderByMotorHoursItem -> {
                val daysCompletedAgo = (currentDateTimeS - itemReminder.finishedAt).seconds.inWholeDays.toInt()
                // motor hours are stored in minutes
                val hours = itemReminder.targetMotorHours.minutes.inWholeHours.toInt()

                ItemReminderCompletedByMotorHours(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    daysAgo = daysCompletedAgo,
                    finishedAt = itemReminder.finishedAt,
                    unread = !itemReminder.isRead,
                    targetMotorHours = hours,
                )
            }

            else -> {
                null
            }
        }
        if (completedReminder != null) {
            completedRemindersView += completedReminder
        }
    }
    return completedRemindersView
}

/**
 * Maps active reminders. Progress is (current − start) / (target − start) × 100 in floats,
 * truncated and not clamped, so it exceeds 100 once the target is passed. If target equals start,
 * `toInt` turns the NaN or infinity into 0 or an Int limit.
 */
private fun List<ReminderItem>.mapToView(
    currentDateTimeS: Long,
    currentMileage: Int,
    currentMotorHours: Int,
    unitInfo: UnitInfo,
    dateFormat: DateFormat,
): List<ItemReminderActive> {
    val activeRemindersView = mutableListOf<ItemReminderActive>()
    forEach { itemReminder ->
        val activeReminder = when (itemReminder) {
            is ReminderByDateItem -> {
                // Progress by time uses seconds; for example, start 0, target 1000, now 250 gives
                // 25.
                val percent = ((currentDateTimeS.toFloat() - itemReminder.startDate) /
                        (itemReminder.targetDate.toFloat() - itemReminder.startDate) * PERCENT_MAX_VALUE)
                    .toInt()
                // Whole days to the target plus one; for example, 129 600 s (36 h) gives 1 + 1 =
                // 2, and 10 hours gives 0 + 1 = 1.
                val daysLeft = (itemReminder.targetDate - currentDateTimeS)
                    .seconds
                    .inWholeDays
                    .let { it + 1 }
                    .toInt()
                val date = itemReminder.targetDate
                    .seconds
                    .inWholeMilliseconds
                    .let(::Date)
                    .let(dateFormat::format)

                ItemReminderActiveByDate(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    progress = percent,
                    daysLeft = daysLeft,
                    targetDate = date,
                )
            }

            is ReminderByMileageItem -> {
                // Progress by mileage uses the stored current mileage, or 0 if telemetry gave
                // none, which yields a negative percent when the start is above 0.
                val percent = ((currentMileage.toFloat() - itemReminder.startMileage) /
                        (itemReminder.targetMileage.toFloat() - itemReminder.startMileage) * PERCENT_MAX_VALUE)
                    .toInt()
                // The remainder is computed in raw units before conversion, so it goes negative
                // once the target is passed.
                val mileageLeft = convertMileageIfNeeded(unitInfo = unitInfo, mileage = itemReminder.targetMileage - currentMileage)
                val mileageUnitType = unitInfo.unit
                val mileage = convertMileageIfNeeded(unitInfo = unitInfo, mileage = itemReminder.targetMileage)

                ItemReminderActiveByMileage(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    progress = percent,
                    distanceLeft = mileageLeft,
                    unitType = mileageUnitType,
                    targetMileage = mileage,
                )
            }

            is ReminderByMotorHoursItem -> {
                // Both current and target are minutes here, so the ratio needs no unit conversion.
                val percent = ((currentMotorHours.toFloat() - itemReminder.startMotorHours) /
                        (itemReminder.targetMotorHours.toFloat() - itemReminder.startMotorHours) * PERCENT_MAX_VALUE)
                    .toInt()
                // motor hours are stored in minutes
                val hours = (itemReminder.targetMotorHours - currentMotorHours).minutes.inWholeHours.toInt()
                val totalHours = itemReminder.targetMotorHours.minutes.inWholeHours.toInt()

                ItemReminderActiveByMotorHours(
                    id = itemReminder.id,
                    name = itemReminder.name,
                    progress = percent,
                    motorHoursLeft = hours,
                    targetMotorHours = totalHours,
                )
            }

            else -> {
                null
            }
        }
        if (activeReminder != null) {
            activeRemindersView += activeReminder
        }
    }
    return activeRemindersView
}

/**
 * With at most three completed items, the list is returned unchanged and no toggle appears.
 * Otherwise it keeps the first three completed items, then a show-all item, then all active items;
 * for example, 5 completed and 2 active give 3 + 1 + 2 = 6 items. Filtering by type also drops any
 * toggle item already present.
 */
internal fun List<ItemReminder>.collapsed(): List<ItemReminder> {
    val completedItems = filterIsInstance<ItemReminderCompleted>()
    if (completedItems.size <= COMPLETED_REMINDERS_MAX_VISIBLE_COUNT) {
        return this
    }
    val visibleCompletedItems = completedItems.take(COMPLETED_REMINDERS_MAX_VISIBLE_COUNT) + listOf(ItemShowAllReminders)
    val activeItems = filterIsInstance<ItemReminderActive>()
    return visibleCompletedItems + activeItems
}

/**
 * Mirror of `collapsed`: all completed items, a hide item, then active items; for example, 5
 * completed and 2 active give 8 items. Lists with three or fewer completed items come back
 * unchanged.
 */
internal fun List<ItemReminder>.expanded(): List<ItemReminder> {
    val completedItems = filterIsInstance<ItemReminderCompleted>()
    if (completedItems.size <= COMPLETED_REMINDERS_MAX_VISIBLE_COUNT) {
        return this
    }
    val completedItemsWithHide = completedItems + listOf(ItemHideReminders)
    val activeItems = filterIsInstance<ItemReminderActive>()
    return completedItemsWithHide + activeItems
}

/**
 * Only `DemoRemindersException` becomes `DemoError`; any other failure becomes `UnknownError`.
 */
internal fun Throwable.mapError(): RemindersError {
    return when (this) {
        is DemoRemindersException -> DemoError
        else -> UnknownError
    }
}
