/*
 * Backs the smart comfort settings screen: it follows the selected device, loads and observes that
 * device's comfort options, and keeps them as two copies, a baseline and an editable copy the
 * screen shows. When the device id changes, observeDeviceState triggers a local fetch, a
 * continuous observation and a remote fetch. Each observed emission is mapped into fixed slots
 * (steering wheel, mirrors, two seats, auto climate, temperature) and written to both copies.
 * Click handlers change only the editable copy. Back press or enabling smart comfort compares the
 * two copies in onSaveRequired and sends only the changed options through updateOptions. A
 * separate telemetry stream feeds the cabin and engine temperatures, and each subscription is
 * handed to add with its own id constant.
 */
package ru.bravania.app.feature.device.smartcomfort.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortOptionsSource
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortOptionsWrapper
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortModifierEmpty
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortModifierImpl
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionItem
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsImpl
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionItem
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionModifier
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionsItem
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.device.ItemIconsResources
import ru.bravania.app.device.ItemIconsResourcesDefined
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.model.StatusTypeMapper
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.smartcomfort.exception.SmartComfortException
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionIconFile
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionIconResource
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptions
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperature
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperatureEmpty
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperatureImpl
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemTemperatureType
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
import ru.bravania.app.map.mapToIconResources
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import java.util.Date
import ru.gardavex.sdk.smartcomfort.domain.exception.DemoSmartComfortException
import ru.bravania.app.feature.device.smartcomfort.exception.DemoError
import ru.bravania.app.feature.device.smartcomfort.exception.UnknownError

private const val EMPTY = ""

/**
 * Inside each branch the smart cast makes copy resolve to the subtype's own member copy, since a
 * member wins over an extension, so this does not call itself. The when has no else, so it
 * compiles only because these two cases cover every subtype.
 */
fun ItemSmartComfortOption.copy(enabled: Boolean): ItemSmartComfortOption = when (this) {
    is ItemSmartComfortOptionDefault -> copy(enabled = enabled)
    is ItemSmartComfortOptionWithModifier -> copy(enabled = enabled)
}

/**
 * Group key that mapToView stores seat options under. The heater and cooler are looked up inside
 * this group.
 */
private const val GROUP_ID_SEATS = "seats"

/**
 * Returns null when no option in the mapped list had this group, and the callers then fall back to
 * empty placeholders.
 */
val <V> Map<String?, V>.seats: V?
    get() = get(GROUP_ID_SEATS)

// Options without a group are stored under the null key.
val <K, V> Map<K?, V>.withoutGroup: V?
    get() = get(null)

/**
 * Only the demo exception keeps its meaning; every other throwable becomes UnknownError for the
 * screen.
 */
fun Throwable.mapToView(): SmartComfortException = when (this) {
    is DemoSmartComfortException -> DemoError
    else -> UnknownError
}

/**
 * One id per subscription kind; each disposable below is passed to add together with its id.
 */
private const val ID_OBSERVE_DEVICE_STATE = 1

private const val ID_OBSERVE_OPTIONS = 2

private const val ID_GET_OPTIONS_LOCAL = 3

private const val ID_GET_OPTIONS_REMOTE = 4

private const val ID_UPDATE_OPTIONS = 5

private const val ID_TELEMETRY = 6

private const val ID_SET_SMART_COMFORT_APPLY_INFO = 7

private const val ID_GET_SMART_COMFORT_APPLY_INFO = 8

private const val TAG = "SmartComfortSettingsViewModel"

/**
 * Every subscription switches to uiScheduler with observeOn before it writes any LiveData. The
 * device id always comes from deviceInteractor.state, not from constructor arguments.
 */
internal class SmartComfortSettingsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val smartComfortInteractor: SmartComfortInteractor,
    private val smartComfortIconUrlProvider: SmartComfortIconUrlProvider,
    private val demoManager: DemoManager,
    private val obdNameProvider: ObdNameProvider,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Set true in doOnSubscribe and back to false in doFinally by the remote fetch, the apply-info
     * calls and updateOptions.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Written only by observeDeviceState. Every method that needs a device id returns early while
     * this is null.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    /**
     * Holds the options wrapper as it was received, before observeSupportedOptions rewrites it for
     * demo mode.
     */
    private val actualOptionsInternal = MutableLiveData<SmartComfortOptionsWrapper>()

    /**
     * Baseline for the back-press check and for the diff in onSaveRequired. It is replaced by each
     * observed emission and by a successful update, and it is copied back into itemOptionsInternal
     * when an update fails.
     */
    private val originalOptionsInternal = MutableLiveData<ItemSmartComfortOptions>().apply {
        value = ItemSmartComfortOptions.empty()
    }

    /**
     * Editable copy that the click handlers replace with modified copies. Each new options
     * emission overwrites it, so edits not yet saved are lost at that point.
     */
    private val itemOptionsInternal = MutableLiveData<ItemSmartComfortOptions>().apply {
        value = ItemSmartComfortOptions.empty()
    }
    val itemOptions: LiveData<ItemSmartComfortOptions> = itemOptionsInternal

    /**
     * Set only from anyOptionEnabled of freshly observed options. The click handlers do not change
     * it, so it reflects the loaded state, and onEnableSmartComfortClick branches on it.
     */
    private val smartComfortEnabledInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Both temperatures stay empty until a selected device with TelemetryImpl and icon resources
     * have both emitted.
     */
    private val cabinTempInternal = MutableLiveData<ItemTemperature>().apply {
        value = ItemTemperatureEmpty
    }
    private val engineTempInternal = MutableLiveData<ItemTemperature>().apply {
        value = ItemTemperatureEmpty
    }
    /**
     * Becomes true after the first options emission reaches the screen mapping, and it is never
     * reset.
     */
    private val smartComfortHelpAvailableInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Placeholder status, stamped with the construction time, until the first selected device
     * state arrives.
     */
    private val deviceStatusInfoInternal = MutableLiveData<ItemDeviceStatusInfo>().apply {
        value = ItemDeviceStatusInfo(StatusType.Undefined, Date())
    }

    val smartComfortEnabled: LiveData<Boolean> = smartComfortEnabledInternal
    val cabinTemp: LiveData<ItemTemperature> = cabinTempInternal
    val engineTemp: LiveData<ItemTemperature> = engineTempInternal
    val smartComfortHelpAvailable: LiveData<Boolean> = smartComfortHelpAvailableInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val deviceStatusInfo: LiveData<ItemDeviceStatusInfo> = deviceStatusInfoInternal
    /**
     * The onOptionEnabled and onOptionDisabled events carry the option's name, or its id when the
     * name is blank.
     */
    val onOptionsUpdated = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<SmartComfortException>()
    val onAlertDismiss = SingleLiveEvent<Unit>()
    val onSmartComfortApplyInfo = SingleLiveEvent<Unit>()
    val onOptionEnabled = SingleLiveEvent<String>()
    val onOptionDisabled = SingleLiveEvent<String>()

    /**
     * Both device-state subscriptions start at construction, so the screen needs no arguments to
     * begin loading.
     */
    init {
        observeDeviceState()
        getTelemetry()
    }

    /**
     * With edits pending it does not leave here: onSaveRequired sends the diff, and navigateUp
     * runs only after that update completes.
     */
    fun onBackPressed() {
        if (originalOptionsInternal.value == itemOptionsInternal.value) {
            navigateUp()
        } else {
            onSaveRequired()
        }
    }

    private fun navigateUp() {
        navigator.navigateUp()
    }

    /**
     * The status info is refreshed on every selected state. The id mapping and
     * distinctUntilChanged mean options are fetched and observed only when the device id actually
     * changes.
     */
    private fun observeDeviceState() {
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .observeOn(uiScheduler)
            .doOnNext {
                deviceStatusInfoInternal.setDistinctValue(StatusTypeMapper.mapToItemDeviceStatusInfo(it.device))
            }
            .map { it.device.id }
            .distinctUntilChanged()
            .subscribe {
                // This must come before the calls below, because getSupportedOptionsRemote reads
                // the id back from this LiveData and returns if it is null.
                deviceIdInternal.value = it
                getSupportedOptionsLocal(it)
                observeSupportedOptions(it)
                getSupportedOptionsRemote()
            }
            .let { add(ID_OBSERVE_DEVICE_STATE, it) }
    }

    /**
     * The result is only logged here; the screen gets its options through observeSupportedOptions.
     */
    private fun getSupportedOptionsLocal(deviceId: Long) {
        smartComfortInteractor.getSupportedOptionsLocal(deviceId)
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = {
                    SLog.v(TAG, "[getSupportedOptionsLocal] succeed: %s", it)
                },
                onError = {
                    SLog.e(TAG, "[getSupportedOptionsLocal] failed: %s", it)
                }
            )
            .let { add(ID_GET_OPTIONS_LOCAL, it) }
    }

    private fun getSupportedOptionsRemote() {
        // A missing device id ends the call silently, with no progress flag and no request.
        val deviceId = deviceIdInternal.value ?: return
        smartComfortInteractor.getSupportedOptionsRemote(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { actualOptionsInternal.value = it }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribeBy(
                onSuccess = {
                    SLog.v(TAG, "[getSupportedOptionsRemote] succeed: %s", it)
                },
                onError = {
                    SLog.e(TAG, "[getSupportedOptionsRemote] failed: %s", it)
                }
            )
            .let { add(ID_GET_OPTIONS_REMOTE, it) }
    }

    /**
     * Per emission: it stores the raw wrapper, applies the demo rewrite, drops any options item
     * that is not SmartComfortOptionsImpl, groups the items by group and id with mapToView, and
     * then fills the fixed slots.
     */
    private fun observeSupportedOptions(deviceId: Long) {
        smartComfortInteractor.observeSmartComfortOptions(deviceId)
            .observeOn(uiScheduler)
            .doOnNext {
                actualOptionsInternal.value = it
            }
            .map { wrapper ->
                // In demo mode locally stored options are shown as disabled
                if (demoManager.isDemoEnabled() && wrapper.source == SmartComfortOptionsSource.LOCAL) {
                    val optionsItem = wrapper.optionsItem
                    // Only SmartComfortOptionsImpl carries an option list to disable; any other
                    // options item passes through unchanged.
                    val newOptionsItem =
                        (optionsItem as? SmartComfortOptionsImpl)?.let { impl ->
                            impl.copy(
                                options = impl.options.map { option ->
                                    option.copy(enabled = false)
                                }
                            )
                        } ?: optionsItem
                    wrapper.copy(optionsItem = newOptionsItem)
                } else {
                    wrapper
                }
            }
            .map { it.optionsItem }
            .filter { it is SmartComfortOptionsImpl }
            .map { it as SmartComfortOptionsImpl }
            .map { mapToView(it) }
            .subscribeBy(
                onNext = { map ->
                    val options = itemOptionsInternal.value?.let {
                        // Each slot is looked up by a fixed id inside its group, and a missing
                        // option becomes an empty placeholder. Seats are always two entries,
                        // heater at index 0 and cooler at index 1, and onSeatItemClick indexes
                        // into this list. The temperature slot must be an option with a modifier;
                        // otherwise it becomes an empty modifier item.
                        it.copy(
                            steeringWheel = map.withoutGroup
                                ?.get("eng_steering_wheel_heater")
                                ?: ItemSmartComfortOptionDefault.empty(),
                            mirrors = map.withoutGroup
                                ?.get("eng_window_mirror_heater")
                                ?: ItemSmartComfortOptionDefault.empty(),
                            seats = listOf(
                                map.seats
                                    ?.get("eng_seat_heater")
                                    ?: ItemSmartComfortOptionDefault.empty(),
                                map.seats
                                    ?.get("eng_seat_cooler")
                                    ?: ItemSmartComfortOptionDefault.empty()
                            ),
                            auto = map.withoutGroup
                                ?.get("eng_climate_cfg_auto")
                                ?: ItemSmartComfortOptionDefault.empty(),
                            temp = (map.withoutGroup
                                ?.get("eng_climate_cfg") as? ItemSmartComfortOptionWithModifier)
                                ?: ItemSmartComfortOptionWithModifier.empty()
                        )
                    }
                    smartComfortEnabledInternal.value = options?.anyOptionEnabled
                    originalOptionsInternal.value = options
                    itemOptionsInternal.value = options
                    smartComfortHelpAvailableInternal.value = true
                },
                onError = {
                    SLog.e(TAG, "[observeSupportedOptions] failed: %s", it)
                }
            )
            .let { add(ID_OBSERVE_OPTIONS, it) }
    }

    /**
     * This stream is not deduplicated, so every selected state with TelemetryImpl remaps both
     * temperatures. combineLatest waits until both the telemetry and the icon resources have
     * emitted, then re-emits when either changes. Mapping runs before observeOn, and only the
     * LiveData writes happen on uiScheduler.
     */
    private fun getTelemetry() {
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.telemetry }
            .filter { it is TelemetryImpl }
            .map { it as TelemetryImpl }
            .combineLatest(vehiclesInteractor.observeIconResources().map { mapToIconResources(it) })
            .map { (telemetry, resources) ->
                mapToView(
                    telemetry.cabin,
                    ItemTemperatureType.CABIN,
                    resources
                ) to mapToView(
                    telemetry.engine,
                    ItemTemperatureType.ENGINE,
                    resources
                )
            }
            .observeOn(uiScheduler)
            .subscribe {
                // The first value of the pair is the cabin temperature and the second is the
                // engine temperature, matching the order built above.
                cabinTempInternal.value = it.first
                engineTempInternal.value = it.second
            }
            .let { add(ID_TELEMETRY, it) }
    }

    /**
     * The new value is the inverse of the current one. The event receives the pre-toggle item,
     * which is enough because copy leaves its name and id unchanged.
     */
    fun onSteeringWheelClick() {
        val items = itemOptionsInternal.value ?: return
        val newValue = !items.steeringWheel.enabled
        itemOptionsInternal.value = items.copy(
            steeringWheel = items.steeringWheel.copy(enabled = newValue)
        )
        onOptionStatusChanged(items.steeringWheel, newValue)
    }

    fun onAutoClick() {
        val items = itemOptionsInternal.value ?: return
        val newValue = !items.auto.enabled
        itemOptionsInternal.value = items.copy(
            auto = items.auto.copy(enabled = newValue)
        )
        onOptionStatusChanged(items.auto, newValue)
    }

    fun onMirrorsClick() {
        val items = itemOptionsInternal.value ?: return
        val newValue = !items.mirrors.enabled
        itemOptionsInternal.value = items.copy(
            mirrors = items.mirrors.copy(enabled = newValue)
        )
        onOptionStatusChanged(items.mirrors, newValue)
    }

    /**
     * The index must lie within seats, or the lookup throws. The seats behave as a one-of choice.
     * Tapping an enabled seat turns only that seat off. Tapping a disabled seat turns it on and
     * every other seat off. For example, with [heater on, cooler off], tapping index 1 gives [off,
     * on]; onOptionEnabled fires for the cooler, and no event fires for the heater.
     */
    fun onSeatItemClick(index: Int) {
        val items = itemOptionsInternal.value ?: return
        val seat = items.seats[index]
        val enabled = !seat.enabled
        itemOptionsInternal.value = items.copy(
            seats = if (seat.enabled) {
                items.seats.mapIndexed { i, item ->
                    if (i != index) item else {
                        item.copy(enabled = enabled)
                            .also { onOptionStatusChanged(item, enabled) }
                    }
                }
            } else {
                items.seats.mapIndexed { i, item ->
                    val enabledInternal = i == index
                    if (enabledInternal) {
                        onOptionStatusChanged(item, enabledInternal)
                    }
                    item.copy(enabled = enabledInternal)
                }
            }
        )
    }

    /**
     * When smart comfort is off, it asks the interactor whether the apply info should be shown. A
     * true result raises onSmartComfortApplyInfo, and the OK and never-show-again handlers then
     * save; any other result saves at once. When it is on, every slot is disabled only in the
     * editable copy, and nothing is sent until back press. Failures are only logged.
     */
    fun onEnableSmartComfortClick() {
        val deviceId = deviceIdInternal.value ?: return
        val enabledInternal = smartComfortEnabledInternal.value ?: return
        if (!enabledInternal) {
            smartComfortInteractor.isSmartComfortApplyInfoNeeded(deviceId)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnSuccess { SLog.v(TAG, "[onEnableSmartComfortClick] succeed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribeBy(
                    onSuccess = {
                        if (it == true) {
                            onSmartComfortApplyInfo.call()
                        } else {
                            onSaveRequired()
                        }
                    },
                    onError = { SLog.e(TAG, "[onEnableSmartComfortClick] failed: %s", it) }
                )
                .let { add(ID_GET_SMART_COMFORT_APPLY_INFO, it) }
        } else {
            val items = itemOptionsInternal.value ?: return
            itemOptionsInternal.value = items.copy(
                steeringWheel = items.steeringWheel.copy(enabled = false),
                mirrors = items.mirrors.copy(enabled = false),
                seats = items.seats.map { it.copy(enabled = false) },
                auto = items.auto.copy(enabled = false),
                temp = items.temp.copy(enabled = false)
            )
        }
    }

    /**
     * Each tap moves the value by one and leaves the enabled flag as is; the change is sent only
     * through the diff in onSaveRequired.
     */
    fun onTempIncrease() {
        val items = itemOptionsInternal.value ?: return
        itemOptionsInternal.value = items.copy(
            temp = items.temp.copy(value = items.temp.value + 1)
        )
    }

    fun onTempDecrease() {
        val items = itemOptionsInternal.value ?: return
        itemOptionsInternal.value = items.copy(
            temp = items.temp.copy(value = items.temp.value - 1)
        )
    }

    /**
     * The event fires only when setDistinctValue returns true, so repeating the same checked state
     * raises no event.
     */
    fun onTempCheckChange(checked: Boolean) {
        val items = itemOptionsInternal.value ?: return
        val enabled = checked
        itemOptionsInternal.setDistinctValue(items.copy(
            temp = items.temp.copy(enabled = enabled)
        )).also { distinctValueSet ->
            if (distinctValueSet) {
                onOptionStatusChanged(items.temp, enabled)
            }
        }
    }

    /**
     * The event is picked by enabled. The payload falls back to the id when the name is blank or
     * whitespace; for example, name "" with id "eng_climate_cfg" sends "eng_climate_cfg".
     */
    private fun onOptionStatusChanged(item: ItemSmartComfortOption, enabled: Boolean) {
        (if (enabled) {
            onOptionEnabled
        } else {
            onOptionDisabled
        }).value = if (item.name.isBlank()) {
            item.id
        } else {
            item.name
        }
    }

    fun onHelpClick() {
        navigator.navigateToSmartComfortHelp()
    }

    /**
     * Each slot is compared with == against the baseline, and an unchanged slot yields null, which
     * listOfNotNull drops. Seats are matched by id rather than position. If a seat id is missing
     * from both copies, null equals null and that seat is skipped. For example, if only the
     * mirrors were toggled, the update holds one item; with no changes at all, an empty list is
     * still sent.
     */
    private fun onSaveRequired() {
        val originalOptions = originalOptionsInternal.value ?: return
        val actualOptions = itemOptionsInternal.value ?: return
        val steeringWheel = actualOptions.steeringWheel.takeIf {
            it != originalOptions.steeringWheel
        }?.let { UpdateSmartComfortOptionItem(it.id, it.enabled) }
        val mirrors = actualOptions.mirrors.takeIf {
            it != originalOptions.mirrors
        }?.let { UpdateSmartComfortOptionItem(it.id, it.enabled) }
        val heatingSeat = actualOptions.seats
            .firstOrNull { it.id == "eng_seat_heater" }
            .takeIf {
                it != originalOptions.seats
                    .firstOrNull { it.id == "eng_seat_heater" }
            }?.let { UpdateSmartComfortOptionItem(it.id, it.enabled) }
        val ventilationSeat = actualOptions.seats
            .firstOrNull { it.id == "eng_seat_cooler" }
            .takeIf {
                it != originalOptions.seats
                    .firstOrNull { it.id == "eng_seat_cooler" }
            }?.let { UpdateSmartComfortOptionItem(it.id, it.enabled) }
        val climateAuto = actualOptions.auto.takeIf {
            it != originalOptions.auto
        }?.let { UpdateSmartComfortOptionItem(it.id, it.enabled) }
        val temp = actualOptions.temp.takeIf {
            it != originalOptions.temp
        }?.let {
            // Only the temperature option also sends its modifier value.
            UpdateSmartComfortOptionItem(it.id, it.enabled, UpdateSmartComfortOptionModifier(it.value))
        }
        updateOptions(
            UpdateSmartComfortOptionsItem(
                listOfNotNull(
                    steeringWheel,
                    mirrors,
                    heatingSeat,
                    ventilationSeat,
                    climateAuto,
                    temp
                )
            )
        )
    }

    /**
     * On completion the edited copy becomes the new baseline before navigateUp. On error the edits
     * are rolled back to the baseline and the mapped error is emitted. A missing device id ends
     * the call without a request.
     */
    private fun updateOptions(item: UpdateSmartComfortOptionsItem) {
        val deviceId = deviceIdInternal.value ?: return
        smartComfortInteractor.updateSmartComfortOptions(deviceId, item)
            .doOnSubscribe {
                SLog.v(TAG, "[updateOptions] options: %s", item)
            }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnComplete {
                SLog.v(TAG, "[updateOptions] completed")
            }
            .doOnError {
                SLog.e(TAG, "[updateOptions] failed: %s", it)
            }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribeBy(
                onComplete = {
                    originalOptionsInternal.value = itemOptionsInternal.value
                    navigateUp()
                },
                onError = {
                    itemOptionsInternal.value = originalOptionsInternal.value
                    onError.value = it.mapToView()
                }
            )
            .let { add(ID_UPDATE_OPTIONS, it) }
    }

    /**
     * The "not needed" flag is stored first, and the save runs only after that completes. If
     * storing fails, the error is only logged and nothing is saved.
     */
    fun onSmartComfortApplyInfoNeverShowAgainClick() {
        val deviceId = deviceIdInternal.value ?: return
        smartComfortInteractor.setSmartComfortApplyInfoNeeded(deviceId, false)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnComplete { SLog.v(TAG, "[onSmartComfortApplyInfoNeverShowAgainClick] completed") }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribeBy(
                onComplete = { onSaveRequired() },
                onError = { SLog.e(TAG, "[onSmartComfortApplyInfoNeverShowAgainClick] failed: %s", it) }
            )
            .let { add(ID_SET_SMART_COMFORT_APPLY_INFO, it) }
    }

    /**
     * The dialog is dismissed before the diff is sent.
     */
    fun onSmartComfortApplyInfoOkClick() {
        onAlertDismiss.call()
        onSaveRequired()
    }

    fun onCloseErrorClick() {
        onAlertDismiss.call()
    }

    /**
     * Passes the options' url along so each item can build its icon URL.
     */
    private fun mapToView(optionsImpl: SmartComfortOptionsImpl): Map<String?, Map<String, ItemSmartComfortOption>> {
        return mapToView(optionsImpl.options, optionsImpl.url)
    }

    /**
     * Builds a map from group to a map from option id to item, with ungrouped options stored under
     * the null key. For example, [heater in "seats", steering wheel with no group] gives {"seats":
     * {heater}, null: {steering wheel}}. The cast always finds a HashMap because every group
     * stored here is created as one. A repeated id within a group keeps the last item, and every
     * item is marked available.
     */
    private fun mapToView(items: List<SmartComfortOptionItem>, url: String): Map<String?, Map<String, ItemSmartComfortOption>> {
        val map = HashMap<String?, Map<String, ItemSmartComfortOption>>()
        items.forEach {
            val group = map[it.group] as? HashMap<String, ItemSmartComfortOption>
                ?: HashMap()
            val groupItem = when (val modifier = it.modifier) {
                is SmartComfortModifierEmpty -> ItemSmartComfortOptionDefault(
                    id = it.id,
                    name = it.name,
                    iconUrl = smartComfortIconUrlProvider.getIconUrlPath(url, it.id),
                    enabled = it.enabled,
                    available = true
                )
                is SmartComfortModifierImpl -> ItemSmartComfortOptionWithModifier(
                    id = it.id,
                    name = it.name,
                    min = modifier.min,
                    max = modifier.max,
                    value = modifier.value,
                    iconUrl = smartComfortIconUrlProvider.getIconUrlPath(url, it.id),
                    enabled = it.enabled,
                    available = true
                )
            }
            group[groupItem.id] = groupItem
            map[it.group] = group
        }
        return map
    }

    /**
     * An empty temperature maps to the empty item. A present value is formatted by
     * obdNameProvider, and it uses the indicator file icon only when the resources are
     * ItemIconsResourcesDefined, otherwise the fixed resource icon.
     */
    private fun mapToView(temperature: Temperature, type: ItemTemperatureType, resources: ItemIconsResources): ItemTemperature {
        return when (temperature) {
            is TemperatureEmpty -> ItemTemperatureEmpty
            is TemperatureImpl -> ItemTemperatureImpl(
                type = type,
                value = obdNameProvider.formatTemp(temperature.value),
                icon = when (resources) {
                    is ItemIconsResourcesDefined -> ItemSmartComfortOptionIconFile(resources.indicator)
                    else -> ItemSmartComfortOptionIconResource
                }
            )
        }
    }

    companion object {

        private const val TAG = "SmartComfortSettingsViewModel"
    }
}
