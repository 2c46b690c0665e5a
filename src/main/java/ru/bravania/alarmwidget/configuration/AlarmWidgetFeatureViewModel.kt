/*
 * Backs the alarm widget's configuration screens. It loads one device's alarms, keeps an editable
 * copy of one alarm for the edit screen, and sends adds, deletes and pending edits to the device
 * through the sync provider's updater. Loading first resolves the load method, then fetches the
 * alarm list, then installs an AlarmDataHandler (V3 for SETTINGS, V6 for XML_SETTINGS). Every
 * later edit goes through that handler, which tracks original and new values. onApplyClick sends
 * the handler's pending changes only after the selected device is confirmed to match the widget's
 * device. Results reach the UI through LiveData state and one-shot SingleLiveEvents, set on
 * uiScheduler.
 */
package ru.bravania.alarmwidget.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Calendar
import ru.bravania.alarmwidget.common.AlarmDataHandler
import ru.bravania.alarmwidget.common.AlarmDataHandlerDummy
import ru.bravania.alarmwidget.common.AlarmLoadMethod
import ru.bravania.alarmwidget.common.AlarmSyncProvider
import ru.bravania.alarmwidget.common.formatTime
import ru.bravania.alarmwidget.common.exception.DeviceNotMatchException
import ru.bravania.alarmwidget.common.exception.DeviceOfflineException
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.common.model.ItemDayV3
import ru.bravania.alarmwidget.configuration.navigator.AlarmWidgetFeatureNavigator
import ru.bravania.alarmwidget.settings.AlarmDataHandlerV3
import ru.bravania.alarmwidget.xmlsettings.AlarmDataHandlerV6
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor
import kotlin.comparisons.compareBy
import ru.bravania.alarmwidget.common.model.ItemDayV6
import ru.bravania.sdk.alarmwidget.domain.model.AlarmItem
import ru.bravania.sdk.alarmwidget.domain.model.AlarmList
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV3
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV6
import ru.bravania.sdk.alarmwidget.domain.model.AlarmLoadMethod as DomainAlarmLoadMethod

/**
 * widgetDeviceId is the device that every fetch, add, delete and apply targets. widgetDeviceName
 * is used only as the payload of onDeviceNotMatch.
 */
class AlarmWidgetFeatureViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val alarmWidgetInteractor: AlarmWidgetInteractor,
    private val xmlSettingsInteractor: XmlSettingsInteractor,
    private val alarmSyncProvider: AlarmSyncProvider,
    private val widgetDeviceId: Long,
    private val widgetDeviceName: String,
    private val navigator: AlarmWidgetFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private const val TAG = "AlarmWidgetFeatureViewModel"
    }

    /**
     * Starts as an empty list, so onAddAlarmClick gives position 0 if it runs before loading
     * finishes.
     */
    private val alarmsInternal = MutableLiveData<List<ItemAlarmImpl>>().apply { value = emptyList() }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Holds the alarm as it was when editing began. saveAlarm uses it to find that alarm in the
     * list, and deleteAlarm takes its hours and minutes.
     */
    private val selectedAlarmInternal: MutableLiveData<ItemAlarmImpl> = MutableLiveData()
    /**
     * selectedAlarmInternal has no value yet at this point, so currentAlarm starts empty until an
     * add or item click fills it.
     */
    private val currentAlarmInternal = MutableLiveData<ItemAlarmImpl>().apply { value = selectedAlarmInternal.value }

    private val alarmLoadMethodInternal: MutableLiveData<AlarmLoadMethod> = MutableLiveData()
    /**
     * Stays false until the data handler reports changes in checkApplyChangesAvailability.
     */
    private val applyChangesAvailableInternal = MutableLiveData<Boolean>().apply { value = false }

    val applyChangesAvailable: LiveData<Boolean> = applyChangesAvailableInternal
    val loadMethodData: LiveData<AlarmLoadMethod> = alarmLoadMethodInternal
    val alarms: LiveData<List<ItemAlarmImpl>> = alarmsInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val currentAlarm: LiveData<ItemAlarmImpl> = currentAlarmInternal

    val onAlarmEditFinished: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onDaysNotSelected: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onDeviceNotMatch: SingleLiveEvent<String?> = SingleLiveEvent()
    val onError: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onAlarmToggleFailed: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onAlarmDeleted: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onAlarmAdded: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onShowAddButton: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onShowDeleteButton: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onAlarmListChanged: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onAlarmAlreadyExists: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onStatusOffline: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onChangesNotApplied: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Until fetchAlarms installs a real handler, any edit calls go to AlarmDataHandlerDummy.
     */
    private var alarmDataHandler: AlarmDataHandler = AlarmDataHandlerDummy

    init {
        // Loading starts as soon as the view model is built, before any UI call.
        fetchAlarms()
    }

    /**
     * Chains three loads: the load method (published to loadMethodData on the UI thread), then the
     * device's alarms from the obtainer, then the data handler for that method. The fetched list
     * is re-emitted once for each handler emission. Under XML_SETTINGS, every settings update
     * therefore replaces the handler and republishes the same list.
     */
    private fun fetchAlarms() {
        add(
            1,
            alarmWidgetInteractor
                .getAlarmLoadMethod()
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { it.mapToView() }
                .doOnSuccess({ SLog.v(TAG, "[getAlarms] succeed: %s", it) })
                .doOnError({ SLog.e(TAG, "[getAlarms] failed: %s", it) })
                .observeOn(uiScheduler)
                .doOnSuccess { alarmLoadMethodInternal.value = it }
                .flatMapObservable { method ->
                    alarmSyncProvider
                        .obtainer
                        .getAlarms(widgetDeviceId)
                        .map { it.mapToView() }
                        .flatMapObservable { alarms ->
                            getDataHandler(method)
                                .observeOn(uiScheduler)
                                .doOnNext { alarmDataHandler = it }
                                .flatMap({ Observable.just(alarms) })
                        }
                }
                .observeOn(uiScheduler)
                .doOnNext { inProgressInternal.setDistinctValue(false) }
                .doOnError { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    alarmsInternal.value = it
                    // True once the list holds MAX_ALARM_COUNT or more alarms. For example, 3
                    // alarms gives true and 2 gives false.
                    onAlarmListChanged.value = it.size >= MAX_ALARM_COUNT
                }, {
                    SLog.e(TAG, "[getAlarms] failed: %s", it)
                    // An offline device raises only onStatusOffline. Any other failure also fires
                    // onAlarmEditFinished.
                    if (it is DeviceOfflineException) {
                        onStatusOffline.call()
                    } else {
                        onError.call()
                        onAlarmEditFinished.call()
                    }
                })
        )
    }

    /**
     * Picks the handler from the already mapped view enum. The when covers both values, so there
     * is no default branch.
     */
    private fun getDataHandler(loadMethod: AlarmLoadMethod): Observable<out AlarmDataHandler> {
        return when (loadMethod) {
            AlarmLoadMethod.SETTINGS -> getDataHandlerV3()
            AlarmLoadMethod.XML_SETTINGS -> getDataHandlerV6()
        }
    }

    /**
     * Built from a single context fetch turned into an Observable, so it emits once.
     */
    private fun getDataHandlerV3(): Observable<AlarmDataHandlerV3> {
        return alarmWidgetInteractor
            .getAlarmV3Context().toObservable()
            .map { AlarmDataHandlerV3(it) }
    }

    /**
     * Builds a new V6 handler for each settings emission, pairing that emission's context with a
     * freshly fetched V6 alarm context.
     */
    private fun getDataHandlerV6(): Observable<AlarmDataHandlerV6> {
        return xmlSettingsInteractor
            .observeSettings(widgetDeviceId)
            .flatMapSingle { settings ->
                alarmWidgetInteractor
                    .getAlarmV6Context()
                    .map { AlarmDataHandlerV6(settings.context, it) }
            }
    }

    /**
     * Opens the edit screen with a new draft alarm: the add button is shown, the delete button is
     * hidden and apply is reset.
     */
    fun onAddAlarmClick() {
        applyChangesAvailableInternal.value = false
        onShowAddButton.value = true
        onShowDeleteButton.value = false

        // The draft takes the next index. With 2 loaded alarms, its position is 2.
        val position = alarmsInternal.value?.size ?: 0
        // Hour and minute come as plain Int strings with no padding, so 7:05 gives "7" and "5".
        // addAlarm formats them only after the device accepts the alarm.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toString()
        val currentMinute = Calendar.getInstance().get(Calendar.MINUTE).toString()

        // All seven days start unchecked as V3 items. Under XML_SETTINGS, onSaveClick therefore
        // raises onDaysNotSelected until a day is checked.
        val daysList = listOf(
            ItemDayV3(INDEX_MONDAY, false),
            ItemDayV3(INDEX_TUESDAY, false),
            ItemDayV3(INDEX_WEDNESDAY, false),
            ItemDayV3(INDEX_THURSDAY, false),
            ItemDayV3(INDEX_FRIDAY, false),
            ItemDayV3(INDEX_SATURDAY, false),
            ItemDayV3(INDEX_SUNDAY, false)
        )

        val alarm = ItemAlarmImpl(
            position = position,
            hours = currentHour,
            minutes = currentMinute,
            days = daysList,
            alarmEnabled = false
        )
        // current and selected start as the same draft. addAlarm, not saveAlarm, is what appends
        // it to the list.
        currentAlarmInternal.value = alarm
        selectedAlarmInternal.value = alarm

        navigateToEditAlarm()
    }

    fun onItemClick(item: ItemAlarmImpl) {
        applyChangesAvailableInternal.value = false
        onShowAddButton.value = false
        // The delete button is offered only when alarms are loaded through SETTINGS.
        onShowDeleteButton.value = alarmLoadMethodInternal.value == AlarmLoadMethod.SETTINGS

        currentAlarmInternal.value = item
        selectedAlarmInternal.value = item
        navigateToEditAlarm()
    }

    private fun navigateToEditAlarm() {
        navigator.navigateToEditAlarm()
    }

    /**
     * Checks the device first. A DeviceNotMatchException goes through mapError to onDeviceNotMatch
     * with the widget's device name; any other error goes to onError.
     */
    fun onApplyClick() {
        add(5, checkDeviceIdMatchesSelected()
            .observeOn(uiScheduler)
            .subscribe({
                applyChanges()
            }, { mapError(it) })
        )
    }

    /**
     * Finds the alarm with ==. If it cannot be toggled, it stays unchanged and onAlarmToggleFailed
     * fires. Otherwise its enabled flag becomes whatever the handler returns for the flipped
     * value.
     */
    fun onToggleClick(alarm: ItemAlarmImpl) {
        alarmsInternal.value = alarmsInternal.value?.map {
            if (it == alarm) {
                if (!isAlarmToggleAvailable(it.days)) {
                    onAlarmToggleFailed.call()
                    it
                } else {
                    it.copy(
                        alarmEnabled = alarmDataHandler.onEnabled(
                            value = !alarm.alarmEnabled,
                            alarmNumber = alarm.position
                        )
                    )
                }
            } else {
                it
            }
        }

        checkApplyChangesAvailability()
    }

    /**
     * Sends the handler's pending changes for the widget's device. Success closes editing through
     * onAlarmEditFinished. doFinally clears progress on both success and failure.
     */
    fun applyChanges() {
        add(
            4,
            alarmSyncProvider
                .updater
                .applyChanges(widgetDeviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe({ inProgressInternal.setDistinctValue(true) })
                .doOnComplete({ SLog.v(TAG, "[applyChanges] completed") })
                .doOnError({ SLog.e(TAG, "[applyChanges] failed: %s", it) })
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({ onAlarmEditFinished.call() }, { onError.call() })
        )
    }

    /**
     * Under XML_SETTINGS with no checked day, this forces the edited alarm off. Under SETTINGS
     * nothing changes.
     */
    private fun checkAlarmActivationAvailable(alarm: ItemAlarmImpl) {
        if (!isAlarmToggleAvailable(alarm.days)) {
            currentAlarmInternal.value = alarm.copy(alarmEnabled = false)
        }
    }

    private fun checkApplyChangesAvailability() {
        applyChangesAvailableInternal.value = alarmDataHandler.hasChanges()
    }

    /**
     * The handler computes the new day list. The same LiveData is returned so the caller can read
     * the updated alarm.
     */
    fun onRepeatCheckboxClick(): MutableLiveData<ItemAlarmImpl> {
        currentAlarmInternal.value?.let {
            currentAlarmInternal.value = it.copy(days = alarmDataHandler.onRepeatClick(it))
        }
        return currentAlarmInternal
    }

    /**
     * Sends the new hour to the handler together with the alarm's position. The stored hours are
     * whatever the handler returns, not the raw input.
     */
    fun onHoursChange(hours: Int): MutableLiveData<ItemAlarmImpl> {
        currentAlarmInternal.value?.let {
            currentAlarmInternal.value = it.copy(
                hours = alarmDataHandler.onHourChanged(
                    value = hours.toString(),
                    alarmNumber = it.position
                )
            )
        }
        return currentAlarmInternal
    }

    fun onMinutesChange(minutes: Int): MutableLiveData<ItemAlarmImpl> {
        currentAlarmInternal.value?.let {
            currentAlarmInternal.value = it.copy(
                minutes = alarmDataHandler.onMinuteChanged(
                    value = minutes.toString(),
                    alarmNumber = it.position
                )
            )
        }
        return currentAlarmInternal
    }

    /**
     * The handler applies the day change first. Then the activation check runs, so unchecking the
     * last checked day under XML_SETTINGS also turns the alarm off.
     */
    fun onDayClick(position: Int): MutableLiveData<ItemAlarmImpl> {
        currentAlarmInternal.value?.let {
            currentAlarmInternal.value = it.copy(
                days = alarmDataHandler.onDayClick(
                    alarm = it,
                    position = position
                )
            )
        }
        currentAlarmInternal.value?.let {
            checkAlarmActivationAvailable(it)
        }
        return currentAlarmInternal
    }

    fun onSaveClick() {
        // Only an explicit false blocks saving. With no current alarm, the check is null and
        // saveAlarm runs, finds nothing and does nothing.
        if (currentAlarmInternal.value?.days?.let { isAlarmToggleAvailable(it) } == false) {
            onDaysNotSelected.call()
        } else {
            saveAlarm()
        }
    }

    fun saveAlarm() {
        currentAlarmInternal.value?.let { alarm ->
            alarm.ifAlarmAlreadyExists {
                onAlarmAlreadyExists.call()
                return
            }
            // Replaces the original alarm in the list with the edited copy. Then the handler
            // commits its new values, and apply availability is recomputed before leaving the edit
            // screen.
            selectedAlarmInternal.value?.let { selected ->
                alarmsInternal.value = alarmsInternal.value?.map {
                    if (it == selected) alarm else it
                }
                alarmDataHandler.saveValues()
                checkApplyChangesAvailability()
                navigateUp()
            }
        }
    }

    /**
     * Sends the draft to the device. Only after success is a formatted copy appended to the list
     * and the handler's unsaved values dropped.
     */
    fun addAlarm() {
        val alarm = currentAlarmInternal.value ?: return

        // Same non-local return as in saveAlarm: a duplicate time raises onAlarmAlreadyExists and
        // sends nothing.
        alarm.ifAlarmAlreadyExists { onAlarmAlreadyExists.call(); return }

        add(
            2,
            alarmSyncProvider
                .updater
                .addAlarm(
                    widgetDeviceId,
                    hours = alarm.hours,
                    minutes = alarm.minutes,
                    days = alarm.days.mapToDomain()
                )
                .observeOn(uiScheduler)
                .doOnSubscribe({ inProgressInternal.setDistinctValue(true) })
                .doOnComplete({ SLog.v(TAG, "[addAlarm] completed") })
                .doOnError({ SLog.e(TAG, "[addAlarm] failed: %s", it) })
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .doFinally { checkApplyChangesAvailability() }
                .subscribe({
                    val updatedAlarm = alarm.copy(
                        hours = alarm.hours.formatTime(),
                        minutes = alarm.minutes.formatTime()
                    )
                    alarmsInternal.value = alarmsInternal.value?.plus(updatedAlarm)
                    alarmDataHandler.dropNewValues()
                    onAlarmAdded.call()
                    navigateUp()
                }, { onError.call() })
        )
    }

    // Calls onAlarmAlreadyExists when another alarm has the same time; null when there is no list
    private inline fun ItemAlarmImpl.ifAlarmAlreadyExists(
        onAlarmAlreadyExists: () -> Unit
    ): Unit? {
        val alarm = this
        // Two alarms clash when both hours and minutes match and their positions differ. An alarm
        // at position 1 set to the time of position 0 clashes, while keeping its own time does
        // not.
        val alarms = alarmsInternal.value ?: return null
        if (alarms.filter {
                it.hours == alarm.hours && it.minutes == alarm.minutes
                        && it.position != alarm.position
            }.isNotEmpty()) {
            onAlarmAlreadyExists()
        }
        // Unit is returned whenever a list exists, whether or not a clash was found.
        return Unit
    }

    /**
     * Deletes on the device using the selected alarm's time. On success it removes that alarm from
     * the list, drops the handler's original values for its position and all new values, then
     * leaves the edit screen.
     */
    fun deleteAlarm() {
        selectedAlarmInternal.value?.let { alarm ->
            add(3, alarmSyncProvider
                .updater
                .deleteAlarm(widgetDeviceId, hours = alarm.hours, minutes = alarm.minutes)
                .observeOn(uiScheduler)
                .doOnSubscribe({ inProgressInternal.setDistinctValue(true) })
                .doOnComplete({ SLog.v(TAG, "[deleteAlarm] completed") })
                .doOnError({ SLog.e(TAG, "[deleteAlarm] failed: %s", it) })
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    onAlarmDeleted.call()
                    alarmsInternal.value = alarmsInternal.value?.filter { it != alarm }
                    alarmDataHandler.dropOrigValues(alarm.position)
                    alarmDataHandler.dropNewValues()
                    navigateUp()
                }, { onError.call() }))
        }
    }

    /**
     * States that are not StateSelected are filtered out, so this waits for a selected device. The
     * first selected state decides the result, and a null or different device id fails with
     * DeviceNotMatchException.
     */
    private fun checkDeviceIdMatchesSelected(): Completable =
        Completable.create { emitter ->
            emitter.setDisposable(deviceInteractor
                .state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { data -> data.device.id }
                .subscribe({
                    when (it == null || it != widgetDeviceId) {
                        true -> emitter.onError(DeviceNotMatchException())
                        else -> emitter.onComplete()
                    }
                }, { emitter.onError(it) }))
        }

    /**
     * Turns a failure into the matching one-shot event. Only a device mismatch carries a payload.
     */
    private fun mapError(error: Throwable) {
        when (error) {
            is DeviceNotMatchException -> onDeviceNotMatch.value = widgetDeviceName
            else -> onError.call()
        }
    }

    /**
     * Every return from the edit screen also refreshes whether apply is available.
     */
    private fun navigateUp() {
        navigator.navigateUp()
        checkApplyChangesAvailability()
    }

    /**
     * Discards edits that were not saved before going back, so the handler's pending changes
     * reflect only saved alarms.
     */
    fun onBackPressedInEdit() {
        alarmDataHandler.dropNewValues()
        navigateUp()
    }

    /**
     * Going back from the list warns if the handler still holds unapplied changes; otherwise
     * editing simply finishes.
     */
    fun onBackPressedInToggle() {
        if (alarmDataHandler.hasChanges()) {
            onChangesNotApplied.call()
        } else {
            onAlarmEditFinished.call()
        }
    }

    /**
     * Clears both new and original values held by the handler.
     */
    fun clearLocalValues() {
        alarmDataHandler.dropNewValues()
        alarmDataHandler.dropOrigValues()
    }

    /**
     * Before the load method is known, the value is null and toggling is never allowed. Under
     * SETTINGS it always is. Under XML_SETTINGS it needs at least one checked day.
     */
    private fun isAlarmToggleAvailable(days: List<ItemDay>) = when (alarmLoadMethodInternal.value) {
        AlarmLoadMethod.SETTINGS -> true
        AlarmLoadMethod.XML_SETTINGS -> days.any { it.checked }
        else -> false
    }
}

/**
 * Threshold compared with the loaded list size in fetchAlarms.
 */
private const val MAX_ALARM_COUNT = 3
private const val TAG = "AlarmWidgetFeatureViewModel"
private const val ID_ALARMS = 0x1
private const val ID_UPDATE_ALARM = 0x2
private const val ID_DELETE_ALARM = 0x3
private const val ID_APPLY_CHANGES = 0x4
private const val ID_CHECK_DEVICE_ID_MATCH = 0x5

private const val POSITION_DEFAULT = 0

private const val INDEX_MONDAY = 0
private const val INDEX_TUESDAY = 1
private const val INDEX_WEDNESDAY = 2
private const val INDEX_THURSDAY = 3
private const val INDEX_FRIDAY = 4
private const val INDEX_SATURDAY = 5
private const val INDEX_SUNDAY = 6

/**
 * Converts view day items back to domain items, keeping position, checked state and, for V6, the
 * text.
 */
internal fun List<ItemDay>.mapToDomain(): List<DayItem> = map {
    when (it) {
        is ItemDayV3 -> DayItemV3(it.position, it.checked)
        is ItemDayV6 -> DayItemV6(it.position, it.text, it.checked)
    }
}

private fun AlarmList.mapToView(): List<ItemAlarmImpl> {
    // Any AlarmList other than AlarmListImpl throws IllegalStateException inside the fetch chain.
    // That failure ends in onError and onAlarmEditFinished.
    check(this is AlarmListImpl) { "Invalid AlarmList type: $this" }
    return list.mapToView()
}

@JvmName("mapListAlarmItemToView")
private fun List<AlarmItem>.mapToView(): List<ItemAlarmImpl> = mapIndexed { index, item ->
    val days = item.days.mapToView()
    // The position is the item's index in the device's order before sorting. After the sort,
    // positions need not match list indexes: an enabled alarm from index 2 can sit first with
    // position 2.
    ItemAlarmImpl(
        index,
        item.hours,
        item.minutes,
        days,
        // An enabled alarm stays active if it has a checked weekday or a single-day item
        item.enabled && (
            (days.any { it is ItemDayV6 } && days.any { it.checked }) || days.any { it is ItemDayV3 }
        )
    )
}.sortedWith(
    compareBy<ItemAlarmImpl>(
        { !it.alarmEnabled },
        { it.hours },
        { it.minutes }
    )
)

/**
 * Maps each domain day to its view type, keeping its position, checked state and, for V6, its
 * text.
 */
@JvmName("mapListDayItemToView")
private fun List<DayItem>.mapToView(): List<ItemDay> = map {
    when (it) {
        is DayItemV3 -> ItemDayV3(it.position, it.checked)
        is DayItemV6 -> ItemDayV6(it.position, it.text, it.checked)
    }
}

/**
 * One-to-one mapping from the domain load method to the view enum used by getDataHandler.
 */
private fun DomainAlarmLoadMethod.mapToView(): AlarmLoadMethod = when (this) {
    DomainAlarmLoadMethod.SETTINGS -> AlarmLoadMethod.SETTINGS
    DomainAlarmLoadMethod.XML_SETTINGS -> AlarmLoadMethod.XML_SETTINGS
}
