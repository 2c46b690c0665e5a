/*
 * Backs a BLE settings screen for a selected device: it mirrors the device state stream into
 * lastState and a BLE type, loads the device's bonded BLE list, and lets the user set, clear,
 * restore or auto-pick the device's BLE address. Rx chains are registered through add under
 * numeric keys (1 state, 2 bonded list, 3 manual address, 4 auto-connect, 5 deactivate), and
 * cancelAutoConnect removes key 4. Results reach the view through read-only LiveData and one-shot
 * SingleLiveEvent fields, mostly after observeOn(uiScheduler). Address-changing actions read the
 * device id from lastState, so they do nothing until a StateSelected has arrived.
 */
package ru.bravania.app.feature.device.settings.ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.app.AppConfig
import ru.bravania.app.ble.BluetoothDeviceSerialManager
import ru.bravania.app.ble.ManufacturerAndSerial
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.data.bluetooth.exception.BleDeviceNotHIDException
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Bonded
import ru.bravania.sdk.device.domain.model.DeviceMac
import ru.bravania.sdk.device.domain.model.DeviceMacEmpty
import ru.bravania.sdk.device.domain.model.DeviceMacImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

internal class BleSettingsViewModel @Suppress("unused") constructor(
    private val appConfig: AppConfig,
    private val deviceInteractor: DeviceInteractor,
    private val demoManager: DemoManager,
    private val navigator: DeviceFeatureNavigator,
    private val bluetoothDeviceSerialManager: BluetoothDeviceSerialManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts empty, so onAutoConnectClick opens the add dialog until observeBleDevices has
     * published a list; it is only ever filled from mapToView.
     */
    private val bleDevicesList = MutableLiveData<List<ItemBle>>().apply { value = emptyList() }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Stays UNDEFINED until applyState sees a bleV5 or bleV6 feature; this value is what the add
     * dialog events carry.
     */
    private val bleTypeInternal = MutableLiveData<BleType>().apply { value = BleType.UNDEFINED }
    private val autoConnectInProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The no-argument AutoConnectProgress is the idle value, restored in autoConnect's doFinally.
     */
    private val autoConnectProgressInternal = MutableLiveData<AutoConnectProgress>().apply { value = AutoConnectProgress() }
    /**
     * Holds the item that was ACTIVATED when auto-connect started; deactivate restores its
     * address, autoConnect compares against it to pick the result event, and deactivate's
     * doFinally clears it.
     */
    private val previouslyActivatedItemInternal = MutableLiveData<ItemBle>().apply { value = null }

    val bleDevices: LiveData<List<ItemBle>> = bleDevicesList
    val inProgress: LiveData<Boolean> = inProgressInternal
    val bleType: LiveData<BleType> = bleTypeInternal
    val autoConnectInProgress: LiveData<Boolean> = autoConnectInProgressInternal
    val autoConnectProgress: LiveData<AutoConnectProgress> = autoConnectProgressInternal

    // Events
    val onAddBleDialog = SingleLiveEvent<BleType>()
    /**
     * Carries the reported manufacturer name, or an empty string when the device gave none.
     */
    val onBleDeviceNotStarLine = SingleLiveEvent<String>()
    val onBleDeviceNotHID = SingleLiveEvent<Unit>()
    val onManufacturerNotDefined = SingleLiveEvent<Unit>()
    /**
     * Carries the list name of the address that timed out, or an empty string if the address is
     * not in the list.
     */
    val onBleDeviceOffline = SingleLiveEvent<String>()
    /**
     * Fired only when auto-connect settles on an address different from the previously activated
     * one.
     */
    val onActivatedDeviceChanged = SingleLiveEvent<ActivatedDeviceChangedInfo>()
    val onBleDeviceNotFound = SingleLiveEvent<Unit>()
    val onBleDeviceFound = SingleLiveEvent<ItemBle>()
    val error = SingleLiveEvent<ErrorResult>()

    /**
     * Starts as StateIdle, so the public address actions are ignored until the state stream
     * delivers a StateSelected.
     */
    private var lastState: State = StateIdle

    init {
        observeDeviceState()
    }

    private fun observeDeviceState() {
        // Key 1: every state emission goes through applyState on uiScheduler for the whole life of
        // the view model.
        add(1,
            deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribe(this::applyState)
        )
    }

    /**
     * @param skipDeviceStateListening пропуск ожидания состояния устройства после смены адреса.
     */
    fun setAddress(address: String, skipDeviceStateListening: Boolean = false) {
        (lastState as? StateSelected)?.let { selected ->
            val mac = if (address.isBlank()) {
                // Blank or whitespace-only input clears the address; any other string goes to
                // DeviceMacImpl unchanged and unvalidated.
                DeviceMacEmpty
            } else {
                DeviceMacImpl(address)
            }
            // Delegates with the selected device id to the private overload, which does the reset,
            // wait, set and reload sequence.
            setAddress(selected.device.id, mac, skipDeviceStateListening)
        }
    }

    /**
     * Puts back the address that was active before auto-connect, or clears it when there was none;
     * acts only when lastState is StateSelected.
     */
    fun deactivate() {
        (lastState as? StateSelected)?.let { selected ->
            val address =
                previouslyActivatedItemInternal.value?.let { DeviceMacImpl(it.address) } ?: DeviceMacEmpty
            // Key 5; on success the bonded list is reloaded, while failures are only logged and
            // leave the list as it was.
            add(5,
                deviceInteractor.setAddress(selected.device.id, address)
                    .observeOn(uiScheduler)
                    .doOnSubscribe { SLog.v(TAG, "[deactivate] prev item = %s", previouslyActivatedItemInternal.value) }
                    .doFinally { previouslyActivatedItemInternal.value = null }
                    .subscribe({
                        SLog.v(TAG, "[deactivate] complete")
                        observeBleDevices()
                    }) { e ->
                        SLog.v(TAG, "[deactivate] error = %s", e)
                    }
            )
        }
    }

    fun navigateToControl() {
        // Pure navigation; no address or subscription state is touched.
        navigator.navigateUpToControl()
    }

    fun keepConnection(manufacturer: String) {
        // Only reports an exception carrying the manufacturer name through SLog.report; the
        // current address and the list are left unchanged.
        SLog.report(BleDeviceNotStarLineException(manufacturer))
    }

    /**
     * Only StateSelected changes the BLE type; lastState is updated for every state, so a later
     * Idle, Empty or Undefined state disables the address actions again.
     */
    private fun applyState(value: State) {
        when (value) {
            is StateIdle, is StateUndefined, is StateEmpty -> {
            }
            is StateSelected -> {
                value.device.supportedFeatures.let {
                    when {
                        // bleV5 is tested first, so a device with both flags gets V5; with neither
                        // flag the previous type is kept.
                        it.bleV5 -> bleTypeInternal.value = BleType.V5
                        it.bleV6 -> bleTypeInternal.value = BleType.V6
                    }
                }
            }
        }
        lastState = value
    }

    private fun checkManufacturer(): Single<ManufacturerAndSerial> {
        // Reads the manufacturer and serial, then fails the Single unless the manufacturer
        // contains the expected name, compared case-insensitively.
        return bluetoothDeviceSerialManager.readManufacturerAndSerial(7L)
            .doOnSuccess { SLog.v(TAG, "[checkManufacturer] serial and manufacturer: %s", it) }
            .flatMap { serialAndSerial ->
                val manufacturer = serialAndSerial.manufacturer
                // The == true comparison sends a null manufacturer to the error branch as well.
                if (manufacturer?.contains("StarLine", true) == true) {
                    Single.just(serialAndSerial)
                } else {
                    // A null manufacturer is reported as an empty string in the exception.
                    Single.error(BleDeviceNotStarLineException(serialAndSerial.manufacturer ?: ""))
                }
            }
            .observeOn(uiScheduler)
    }

    /**
     * Пытается привязать устройство автоматически, перебирая доступные варианты.
     */
    private fun autoConnect(deviceId: Long) {
        // OCCUPIED items are never tried; for example three items with one OCCUPIED give two
        // candidates and a progress maximum of 2.
        val bleDevices = bleDevicesList.value?.filter { it.status != ItemBle.Status.OCCUPIED }
        if (bleDevices.isNullOrEmpty()) {
            SLog.w(TAG, "[autoConnect] rejected (bonded devices list is null or empty): %s", bleDevices)
            return
        }
        // Written in doOnSuccess by the first Connected status; the completion handler uses it to
        // tell found from not found.
        var itemToActivate: ItemBle? = null

        var progressCounter = 0
        val progressCounterMax = bleDevices.size
        // Key 4 is the key cancelAutoConnect passes to remove.
        add(4,
            // 1. Сбрасывать перед добавлением
            (
                if (bleDevices.any { it.status != ItemBle.Status.NONE }) {
                    // After OCCUPIED items are filtered out, a non-NONE candidate is an ACTIVATED
                    // one, so the current address is cleared once before the loop starts.
                    deviceInteractor.setAddress(deviceId, DeviceMacEmpty)
                } else {
                    Completable.complete()
                }
            )
                .doOnSubscribe { SLog.v(TAG, "[autoConnect] deviceId: %s", deviceId) }
                .andThen(Flowable.fromIterable(bleDevices))
                .doOnSubscribe { autoConnectInProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .concatMapSingle { item ->
                    autoConnect(deviceId, item)
                        .doOnSubscribe {
                            // Counts on subscription to each candidate, so with two candidates
                            // progress reads 1/2 and then 2/2.
                            autoConnectProgressInternal.value = AutoConnectProgress(++progressCounter, progressCounterMax)
                        }
                        .observeOn(uiScheduler)
                        .doOnSuccess { status ->
                            if (status is AutoConnectStatusConnected) {
                                // takeWhile below drops the Connected status itself from onNext,
                                // so this variable is the only place that keeps the matched item.
                                itemToActivate = status.item
                            }
                        }
                }
                .doOnNext { SLog.v(TAG, "[autoConnect] next = %s", it) }
                // проходит вниз пока не встретится первое успешное подключение
                .takeWhile { it !is AutoConnectStatusConnected }
                .doFinally {
                    // doFinally also runs when the chain is disposed by cancelAutoConnect, so the
                    // progress flags always return to idle.
                    autoConnectInProgressInternal.setDistinctValue(false)
                    autoConnectProgressInternal.value = AutoConnectProgress()
                }
                .subscribe({ event ->
                    SLog.v(TAG, "[autoConnect] succeed: %s", event)
                }, { e ->
                    SLog.e(TAG, "[autoConnect] failed: %s", e)
                }) {
                    // Runs only on normal completion, meaning a Connected status stopped the loop
                    // or every candidate was tried; on an error neither the found nor the
                    // not-found event fires.
                    SLog.v(TAG, "[autoConnect] completed")
                    itemToActivate?.let {
                        // The list is reloaded only after a match, so the new ACTIVATED status is
                        // shown.
                        observeBleDevices()
                        // With a previous item at another address the changed event fires; with no
                        // previous item, or the same address, onBleDeviceFound fires instead.
                        previouslyActivatedItemInternal.value
                            ?.takeIf { it.address != itemToActivate!!.address }
                            ?.let { previous ->
                                onActivatedDeviceChanged.value = ActivatedDeviceChangedInfo(previous, itemToActivate!!)
                            }
                            ?: kotlin.run {
                                onBleDeviceFound.value = it
                            }
                    } ?: run {
                        // Every candidate was tried without a serial match.
                        onBleDeviceNotFound.call()
                    }
                }
        )
    }

    /**
     * One attempt per candidate: clear the address, wait one second, set the candidate with a 7000
     * ms state-aware timeout, wait for the first StateSelected, then compare the device serial
     * with the one read over BLE.
     */
    private fun autoConnect(deviceId: Long, item: ItemBle): Single<AutoConnectStatus> {
        // Filled from the selected device once its state arrives and read later in the map step,
        // so both values come from the same attempt.
        var slnetSerial: String? = null
        return deviceInteractor.setAddress(deviceId, DeviceMacEmpty)
            .delay(1_000, TimeUnit.MILLISECONDS)
            .andThen(deviceInteractor.setAddressStateAware(deviceId, DeviceMacImpl(item.address), 7_000L))
            .andThen(deviceInteractor.state
            .filter { it is StateSelected }
            .take(1)
            .singleOrError()
            .map { it as StateSelected }
            .map { it.device }
            .doOnSuccess { slnetSerial = it.serial }
            .flatMap {
                // The BLE serial is read on both branches; only the manufacturer check is
                // optional.
                if (appConfig.featuresConfig.bleManufacturerCheckEnabled) {
                    checkManufacturer()
                } else {
                    // The serial is compared below, so it is read without the manufacturer check too.
                    bluetoothDeviceSerialManager.readManufacturerAndSerial(7L)
                }
            }
            .doOnSuccess { SLog.v(TAG, "[autoConnect] checkManufacturer = %s", it) }
            .map<AutoConnectStatus> { (_, bleSerial) ->
                SLog.v(TAG, "[autoConnect] deviceId: %s, item: %s, slnetSerial: %s, bleSerial: %s", deviceId, item, slnetSerial, bleSerial)
                // String equality alone decides between Connected and SerialsNotMatch; neither
                // result stops the loop except Connected, through takeWhile.
                if (slnetSerial == bleSerial) {
                    AutoConnectStatusConnected(item)
                } else {
                    AutoConnectStatusSerialsNotMatch
                }
            }
            .timeout(8_000L, TimeUnit.MILLISECONDS, Single.just(AutoConnectStatusTimeout)))
            .onErrorResumeNext { e: Throwable ->
                SLog.e(TAG, "[autoConnect] failed: %s", e)
                // The timeout above returns a Timeout status instead of failing. The known
                // failures listed here become statuses so the loop goes on to the next candidate;
                // any other error ends the whole auto-connect through onError.
                when (e) {
                    is BleDeviceNotHIDException -> Single.just<AutoConnectStatus>(AutoConnectStatusNotHID)
                    is BleDeviceNotStarLineException -> Single.just<AutoConnectStatus>(AutoConnectStatusNotStarLine)
                    is CannotGetManufacturerException -> Single.just<AutoConnectStatus>(AutoConnectStatusNotCannotGetManufacturer)
                    is TimeoutException -> Single.just<AutoConnectStatus>(AutoConnectStatusTimeout)
                    else -> Single.error<AutoConnectStatus>(e)
                }
            }
    }

    fun cancelAutoConnect() {
        // The check is against false only; the auto-connect flag starts false and is set back to
        // false in autoConnect's doFinally.
        if (autoConnectInProgressInternal.value == false) {
            SLog.v(TAG, "[cancelAutoConnect] cancel ignored. not started")
            return
        }
        // Disposing key 4 stops the loop mid-attempt, and deactivate then restores the previously
        // activated address.
        remove(4)
        deactivate()
    }

    fun onAutoConnectClick() {
        // With no bonded devices there is nothing to try, so the add dialog opens with the current
        // BLE type.
        if (bleDevicesList.value.isNullOrEmpty()) {
            SLog.w(TAG, "[onAutoConnectClick] rejected (bleDevicesList is empty)")
            onAddBleDialog.value = bleTypeInternal.value
            return
        }
        // Must be captured before autoConnect runs, because the loop clears and rewrites the
        // address and the list.
        previouslyActivatedItemInternal.value = bleDevicesList.value?.firstOrNull { it.status == ItemBle.Status.ACTIVATED }
        SLog.v(TAG, "[onAutoConnectClick] prev item = %s", previouslyActivatedItemInternal.value)
        (lastState as? StateSelected)?.let { selected ->
            autoConnect(selected.device.id)
        }
    }

    fun addNewDeviceClick() {
        if (demoManager.isDemoEnabled()) {
            // In demo mode adding is refused with the demo error instead of opening the dialog.
            error.value = ErrorResult.DemoException
        } else {
            // postValue delivers asynchronously on the main thread, unlike the value setter used
            // in onAutoConnectClick.
            onAddBleDialog.postValue(bleTypeInternal.value)
        }
    }

    /**
     * Key 2. Waits for the first StateSelected on the live state stream instead of reading
     * lastState, fetches that device's bonded list and publishes it mapped; if the stream ends
     * without a selected state, singleOrError fails and the error is only logged.
     */
    fun observeBleDevices() {
        add(2,
            deviceInteractor.state
                .doOnSubscribe { SLog.v(TAG, "[getBleDevices] no args") }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .take(1)
                .singleOrError()
                .flatMap { selected ->
                    deviceInteractor.getBonded(selected.device.id).map { mapToView(it) }
                }
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    SLog.v(TAG, "[getBleDevices] received: %s", it)
                    // Replaces the whole list; callers such as autoConnect then read statuses from
                    // this value.
                    bleDevicesList.value = it
                }) { e ->
                    SLog.e(TAG, "[getBleDevices] failed: %s", e)
                }
        )
    }

    /**
     * Key 3. Clears first when a real address is set while any item is non-NONE, waits one second,
     * then sets the address; doFinally always resets progress and reloads the list, on success,
     * error or disposal alike.
     */
    private fun setAddress(deviceId: Long, address: DeviceMac, skipDeviceStateListening: Boolean = false) {
        SLog.v(TAG, "[setAddress] deviceId: %s, address: '%s' skipDeviceStateListening = %s", deviceId, address, skipDeviceStateListening)
        add(3,
            // 1. Сбрасывать перед добавлением
            (
                if (address is DeviceMacImpl && bleDevicesList.value?.any { it.status != ItemBle.Status.NONE } == true) {
                    deviceInteractor.setAddress(deviceId, DeviceMacEmpty)
                } else {
                    Completable.complete()
                }
                )
                .andThen(Completable.timer(1_000, TimeUnit.MILLISECONDS))
                .andThen(if (skipDeviceStateListening) {
                    // The skip path sets the address without waiting for device state and without
                    // the manufacturer check.
                    deviceInteractor.setAddress(deviceId, address)
                        .doOnSubscribe { SLog.v(TAG, "[setAddress] deviceId: %s, address: '%s'", deviceId, address) }
                } else {
                    // The state-aware call fails with TimeoutException when the device does not
                    // answer in time; the error branch below turns that into the offline event.
                    deviceInteractor.setAddressStateAware(deviceId, address, 7_000L)
                        .doOnSubscribe { SLog.v(TAG, "[setAddress] deviceId: %s, address: '%s', timeoutMs: %s", deviceId, address, 7_000L) }
                        .toSingle { Single.just(ManufacturerAndSerial("", "")) }
                        .flatMap {
                            // Clearing an address never triggers a manufacturer read, even when
                            // the check is enabled.
                            if (appConfig.featuresConfig.bleManufacturerCheckEnabled && address !is DeviceMacEmpty) {
                                checkManufacturer()
                            } else {
                                Single.just(ManufacturerAndSerial("", ""))
                            }
                        }
                        .ignoreElement()
                })
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doFinally {
                    // 3. получение подключенных устройств
                    inProgressInternal.setDistinctValue(false)
                    // Reloading here instead of in onSuccess keeps the list in step even after a
                    // failed or timed-out change.
                    observeBleDevices()
                }
                .subscribe({
                    SLog.v(TAG, "[setAddress] completed[%s]", deviceId)
                }) { e ->
                    SLog.e(TAG, "[setAddress] failed[%s][%s]: %s", deviceId, address, e)
                    // Each known error fires its own event; a timeout fires the offline event only
                    // for a real address, and other errors are only logged.
                    when (e) {
                        is BleDeviceNotHIDException -> {
                            onBleDeviceNotHID.call()
                            return@subscribe
                        }
                        is BleDeviceNotStarLineException -> {
                            onBleDeviceNotStarLine.value = e.manufacturer
                            return@subscribe
                        }
                        is CannotGetManufacturerException -> {
                            onManufacturerNotDefined.call()
                            return@subscribe
                        }
                        is TimeoutException -> {
                            (address as? DeviceMacImpl)?.address?.let { mac ->
                                val deviceName = bleDevicesList.value?.firstOrNull { it.address == mac }?.name ?: ""
                                // Looks up the display name by exact address match in the current
                                // list.
                                onBleDeviceOffline.value = deviceName
                            }
                        }
                    }
                }
        )
    }

    /**
     * Maps each bonded record one-to-one, keeping list order; the three Bonded statuses map to the
     * ItemBle statuses of the same names.
     */
    private fun mapToView(events: List<Bonded>): List<ItemBle> {
        return events.map { event ->
            val status = when (event.status) {
                Bonded.Status.NONE -> ItemBle.Status.NONE
                Bonded.Status.OCCUPIED -> ItemBle.Status.OCCUPIED
                Bonded.Status.ACTIVATED -> ItemBle.Status.ACTIVATED
            }
            // The item id is the address hashCode, so the same address keeps the same id across
            // reloads.
            ItemBle(event.address.hashCode(), event.name, event.address, status)
        }
    }

    fun onBleConnectionClick() {
        // Pure navigation; no subscription or LiveData is changed.
        navigator.navigateToBleConnection()
    }

    fun navigateUp() {
        navigator.navigateUp()
    }

    companion object {
        /**
         * Log tag passed to every SLog call in this class.
         */
        private const val TAG = "BleSettingsViewModel"
    }
}
