/*
 * Turns the device selected in the interactor's state stream into a header name and a connection
 * badge, and handles taps on that badge. Each state is paired with the saved BLE pairing for its
 * device, or an empty pairing when no device is selected or the lookup fails. applyState then
 * computes the badge on the UI scheduler and caches the device id and status.
 * activateBleConnection, keepBleConnection, deactivateBleConnection and onDeviceStatusClick read
 * those cached fields, so they act on the last state applyState handled. Subscriptions are
 * registered under fixed ids, and activation and deactivation share one id.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.app.feature.device.control.item.ItemConnectionStatus
import ru.bravania.app.feature.device.control.item.ItemDeviceBlePair
import ru.bravania.app.feature.device.control.item.ItemDeviceBlePairEmpty
import ru.bravania.app.feature.device.control.item.ItemDeviceBlePairImpl
import ru.bravania.app.feature.device.control.item.ItemDeviceSerials
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.model.StatusTypeMapper
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.data.model.DeviceBlePair
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.BleConnectionUnpaired
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceMacEmpty
import ru.bravania.sdk.device.domain.model.DeviceMacImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline

private const val EMPTY = ""
private const val TAG = "HeaderViewModel"
private const val ID_STATE = 1
private const val ID_ACTIVATE_BLE = 2
private const val ID_KEEP_BLE_CONNECTION = 3

class HeaderViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts at EMPTY, so observers receive a value before the first state arrives.
     */
    private val nameInternal = MutableLiveData<String>().apply { value = EMPTY }
    val name: LiveData<String> = nameInternal

    /**
     * Starts at NONE, so activateBleConnection and onDeviceStatusClick see a value before any
     * state is applied.
     */
    private val connectionInternal = MutableLiveData<ItemConnectionStatus>().apply {
        value = ItemConnectionStatus.NONE
    }
    val connection: LiveData<ItemConnectionStatus> = connectionInternal

    /**
     * A null value means the tooltip is hidden, and onDeviceStatusClick toggles between null and a
     * status.
     */
    private val statusTooltipInternal = MutableLiveData<StatusType>()
    val statusTooltip: LiveData<StatusType> = statusTooltipInternal
    /**
     * Emitted in place of the tooltip when the badge is tapped while unpaired or while serials do
     * not match.
     */
    val onBleUnpairedClick = SingleLiveEvent<StatusType>()
    val onSerialsNotMatch = SingleLiveEvent<ItemDeviceSerials>()

    /**
     * Written only by applyState and read by the action methods. Both stay null until a state has
     * been applied, and they return to null when no device is selected.
     */
    private var deviceId: Long? = null
    private var deviceStatus: Status? = null
    /**
     * Set only when the badge becomes SERIALS_NOT_MATCH and never cleared, so it holds the most
     * recent mismatch.
     */
    private val deviceSerialsInternal = MutableLiveData<ItemDeviceSerials>()

    init {
        listenState()
    }

    /**
     * flatMapSingle waits for each pairing lookup before emitting that state. A failed lookup
     * becomes an empty pairing, so it does not end the state subscription.
     */
    private fun listenState() {
        add(
            id = ID_STATE,
            disposable = deviceInteractor.state
                .flatMapSingle { state ->
                    val deviceId = (state as? StateSelected)?.device?.id
                    when (deviceId) {
                        // With no selected device the lookup is skipped and the pairing is empty.
                        null -> Single.just<Pair<State, ItemDeviceBlePair>>(state to ItemDeviceBlePairEmpty)

                        else -> getSavedBlePair(deviceId)
                            .map<Pair<State, ItemDeviceBlePair>> { state to it.mapToView() }
                            .onErrorReturn { state to ItemDeviceBlePairEmpty }
                    }
                }
                .observeOn(uiScheduler)
                .subscribe { applyState(it.first, it.second) }
        )
    }

    /**
     * Example: the status is StatusEstablished, the link is BleConnectionEstablished, the link
     * serial differs from the device serial, and no pairing is saved. The badge becomes
     * SERIALS_NOT_MATCH, and both serials plus the link address are stored for the tap handler.
     */
    private fun applyState(
        state: State,
        savedBlePair: ItemDeviceBlePair
    ) {
        val device = (state as? StateSelected)?.device
        val name = device?.name ?: EMPTY
        val status = device?.status

        val connection = when {
            // Only an established status with a device yields a BLE-related badge. Every other
            // case, including no selection, gives NONE.
            status is StatusEstablished && device != null -> when (val connection = status.bleConnection) {
                is BleConnectionUnpaired -> ItemConnectionStatus.BLE_UNPAIRED

                is BleConnectionEstablished -> when {
                    isBleCorrect(savedBlePair, device, connection) -> ItemConnectionStatus.BLE

                    else -> ItemConnectionStatus.SERIALS_NOT_MATCH.also {
                        deviceSerialsInternal.value = ItemDeviceSerials(
                            device.serial,
                            connection.serial,
                            connection.address
                        )
                    }
                }

                is BleConnectionNone -> when (status) {
                    is StatusOffline -> ItemConnectionStatus.OFFLINE
                    is StatusOnline -> ItemConnectionStatus.ONLINE
                }
            }

            else -> ItemConnectionStatus.NONE
        }

        // Cached together with the badge so the action methods see the same state the badge shows.
        deviceStatus = status
        deviceId = device?.id

        SLog.d(TAG, "[applyState] name: '%s', status: %s, connection: %s", name, status, connection)

        // Each value is written only when it changes, so observers are not re-notified with an
        // equal value.
        if (nameInternal.value != name) {
            nameInternal.value = name
        }
        if (connectionInternal.value != connection) {
            connectionInternal.value = connection
        }
    }

    private fun getSavedBlePair(deviceId: Long): Single<DeviceBlePair> =
        deviceInteractor.getBlePair(deviceId)
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[getSavedBlePair] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getSavedBlePair] failed: %s", it) }

    /**
     * Acts only when the badge is BLE_UNPAIRED. It clears the stored address, then sets it to the
     * address of the unpaired link. Any other badge only logs a warning.
     */
    fun activateBleConnection() {
        SLog.v(TAG, "[activateBleConnection] deviceId: %s connection: %s  deviceStatus: %s", deviceId, connectionInternal.value, deviceStatus)

        // A null badge returns without logging.
        when (connectionInternal.value ?: return) {
            ItemConnectionStatus.BLE_UNPAIRED -> {
                // Returns silently if the cached status no longer carries an unpaired link or no
                // device id is cached.
                val address = ((deviceStatus as? StatusEstablished)?.bleConnection as? BleConnectionUnpaired)?.address ?: return
                val deviceId = deviceId ?: return
                SLog.v(TAG, "[activateBleConnection] activate device: %s to address: %s", deviceId, address)
                // andThen subscribes to the second setAddress only after the clearing call
                // completes. A blank address is stored as DeviceMacEmpty.
                add(
                    id = ID_ACTIVATE_BLE,
                    disposable = deviceInteractor
                        .setAddress(deviceId, DeviceMacEmpty)
                        .observeOn(uiScheduler)
                        .andThen(
                            deviceInteractor.setAddress(
                                deviceId,
                                address.takeIf { it.isNotBlank() }?.let { DeviceMacImpl(address) } ?: DeviceMacEmpty
                            )
                        )
                        .subscribe(
                            { SLog.v(TAG, "[activateBleConnection] complete") },
                            { SLog.e(TAG, "[activateBleConnection] failed: %s", it) }
                        )
                )
            }
            else -> SLog.w(
                TAG,
                "[activateBleConnection] invalid connection status: %s",
                connectionInternal.value
            )
        }
    }

    /**
     * Saves a confirmed pairing for the cached device and sets the badge to BLE as soon as the
     * save succeeds, without waiting for a new state. Because the pairing is confirmed,
     * isBleCorrect later accepts a serial mismatch as long as the link address equals this
     * address. Does nothing when no device id is cached.
     */
    fun keepBleConnection(address: String) {
        deviceId?.let { deviceId ->
            add(
                id = ID_KEEP_BLE_CONNECTION,
                disposable = deviceInteractor.saveBlePair(
                    DeviceBlePair(
                        deviceId = deviceId,
                        address = address,
                        confirmed = true
                    )
                )
                    .observeOn(uiScheduler)
                    .subscribe {
                        connectionInternal.value = ItemConnectionStatus.BLE
                    }
            )
        }
    }

    /**
     * Clears the stored address for the cached device. It uses the same id as
     * activateBleConnection.
     */
    fun deactivateBleConnection() {
        SLog.v(TAG, "[deactivateBleConnection] deviceId: %s deviceStatus: %s", deviceId, deviceStatus)
        deviceId?.let { deviceId ->
            add(
                id = ID_ACTIVATE_BLE,
                disposable = deviceInteractor.setAddress(deviceId, DeviceMacEmpty)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { SLog.v(TAG, "[deactivateBleConnection] complete") },
                        { SLog.e(TAG, "[deactivateBleConnection] failed: %s", it) }
                    )
            )
        }
    }

    /**
     * The tap does nothing when no status is cached. It hides an open tooltip and does nothing
     * more while the badge is NONE. Otherwise it emits the stored serials on a mismatch, emits the
     * mapped status when it reports an unpaired link, or else shows the tooltip.
     */
    fun onDeviceStatusClick() {
        val deviceStatus = deviceStatus ?: return
        if (statusTooltipInternal.value != null) {
            statusTooltipInternal.value = null
            return
        }

        if (connection.value != ItemConnectionStatus.NONE) {
            if (connectionInternal.value == ItemConnectionStatus.SERIALS_NOT_MATCH) {
                onSerialsNotMatch.value = deviceSerialsInternal.value
                return
            }
            val status = StatusTypeMapper.mapToStatusType(deviceStatus)
            if ((status as? StatusType.Defined)?.bleConnected == StatusType.BleStatus.UNPAIRED) {
                // Unlike the other branches this posts the value rather than setting it directly.
                onBleUnpairedClick.postValue(status)
                return
            }

            statusTooltipInternal.value = status
        }
    }

    fun hideStatusTooltip() {
        statusTooltipInternal.value = null
    }
}

/**
 * Blank link serials are always accepted. Example: the saved pairing has address A and is
 * confirmed, and the link has address A but a different serial, which gives true. With address B
 * instead it gives false, unless the link serial is blank. With no saved pairing only the serials
 * are compared.
 */
private fun isBleCorrect(
    savedBlePair: ItemDeviceBlePair,
    device: Device,
    bleConnection: BleConnectionEstablished
): Boolean {
    val isCorrect = when (savedBlePair) {
        is ItemDeviceBlePairImpl -> {
            savedBlePair.address == bleConnection.address && (device.serial == bleConnection.serial || savedBlePair.confirmed)
        }
        is ItemDeviceBlePairEmpty -> device.serial == bleConnection.serial
    }
    return isCorrect || bleConnection.serial.isBlank()
}

/**
 * A blank address counts as no pairing.
 */
private fun DeviceBlePair.mapToView(): ItemDeviceBlePair {
    return if (address.isBlank()) {
        ItemDeviceBlePairEmpty
    } else {
        ItemDeviceBlePairImpl(
            deviceId = deviceId,
            address = address,
            confirmed = confirmed
        )
    }
}
