/*
 * Runs the bonded-device wizard step: it loads bonded Bluetooth devices, connects to a chosen one
 * to read its serial, and turns the wizard's BLE-serial node states into progress and one-shot
 * events for the view. Each subscription is handed to BaseViewModel's add under one of the id
 * constants. The node stream starts in init and is limited to NodeBleDevices. The connect call
 * itself reports either the serial or a connection failure, while completion and error dialogs
 * come from the node states the interactor emits.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.ble.BluetoothDeviceSerialManager
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.AddBleDeviceException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.DeviceHasGsmModuleException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.DeviceNotFoundException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.InvalidSerialFormatException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.MaxAttemptsLimitReachedException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.UndefinedException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.DeviceSerial
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.common.bluetooth.BondedDevice
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.BleSerialStateCompleted
import ru.bravania.sdk.wizard.domain.model.BleSerialStateFailed
import ru.bravania.sdk.wizard.domain.model.BleSerialStateInProgress
import ru.bravania.sdk.wizard.domain.model.BleSerialStateNone
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.NodeBleDevices
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin

private const val TAG = "BleDevicesViewModel"
/**
 * Keys under which each kind of subscription is handed to BaseViewModel.add; every operation kind
 * has its own id.
 */
private const val ID_GET_BLE_DEVICES = 1
private const val ID_FIND_COMPATIBLE_DEVICE = 2
private const val ID_OBSERVE_NODE = 3

class BleDevicesViewModel(
    private val wizardInteractor: WizardInteractor,
    private val bluetoothDeviceSerialManager: BluetoothDeviceSerialManager,
    private val bluetoothManager: BluetoothManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Start values are false and an empty list, so observers see a value before the first load.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val bleDevicesInternal = MutableLiveData<List<ItemBleDevice>>().apply { value = emptyList() }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val bleDevices: LiveData<List<ItemBleDevice>> = bleDevicesInternal

    /**
     * Carries the name of the device whose connection failed.
     */
    val onDeviceConnectFailed = SingleLiveEvent<String>()
    val onSerialReceived = SingleLiveEvent<DeviceSerial>()
    val onCompleted = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<AddBleDeviceException>()

    init {
        observeNode()
    }

    /**
     * Nodes other than NodeBleDevices are dropped, so other wizard steps do not touch this
     * screen's state.
     */
    private fun observeNode() {
        wizardInteractor
            .observeNode()
            .observeOn(uiScheduler)
            .filter { it is NodeBleDevices }
            .map { it as NodeBleDevices }
            .subscribe { showNode(it) }
            .let { add(ID_OBSERVE_NODE, it) }
    }

    /**
     * Node state becomes progress plus at most one event. For example, Failed with
     * Error.MAX_ATTEMPTS stops progress and emits MaxAttemptsLimitReachedException, while any
     * unmapped error becomes UndefinedException.
     */
    private fun showNode(node: NodeBleDevices) {
        when (val state = node.state) {
            is BleSerialStateNone -> inProgressInternal.setDistinctValue(false)
            is BleSerialStateInProgress -> inProgressInternal.setDistinctValue(true)
            is BleSerialStateCompleted -> {
                inProgressInternal.setDistinctValue(false)
                onCompleted.call()
            }
            is BleSerialStateFailed -> {
                SLog.e(TAG, "[showNode] error: %s", state.error)
                inProgressInternal.setDistinctValue(false)
                onError.value = when (state.error) {
                    Error.SERIAL_FORMAT -> InvalidSerialFormatException
                    Error.MAX_ATTEMPTS -> MaxAttemptsLimitReachedException
                    Error.HAS_GSM_MODULE -> DeviceHasGsmModuleException
                    Error.DEVICE_NOT_FOUND -> DeviceNotFoundException
                    else -> UndefinedException
                }
            }
        }
    }

    /**
     * Loads the list of bonded (already paired) devices
     */
    fun getBondedDevices() {
        // Progress is turned on when the load is subscribed and off in doFinally on the UI
        // scheduler. A success replaces the whole list; a failure is only logged, so the old list
        // stays.
        bluetoothManager
            .getBondedDevices()
            .map { it.mapToView() }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSuccess { SLog.v(TAG, "[getBondedDevices] received: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { bleDevicesInternal.value = it },
                { SLog.e(TAG, "[getBondedDevices] failed: %s", it) }
            )
            .let { add(ID_GET_BLE_DEVICES, it) }
    }

    /**
     * The progress flag is set in doOnSubscribe before observeOn, so it runs on the subscribing
     * thread; doFinally runs on uiScheduler. On success the serial goes to the interactor before
     * the view is told, and on failure only the device name is posted.
     */
    private fun connect(item: ItemBleDevice) {
        bluetoothDeviceSerialManager
            .connect(item.code)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[connect] serial: %s", it) }
            .doOnError { SLog.e(TAG, "[connect] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { serial ->
                    wizardInteractor.applySerial(serial)
                    onSerialReceived.value = DeviceSerial(item.deviceName, serial)
                },
                { onDeviceConnectFailed.value = item.deviceName }
            )
            .let { add(ID_FIND_COMPATIBLE_DEVICE, it) }
    }

    fun onItemClick(item: ItemBleDevice) {
        connect(item)
    }

    fun onBlePermissionDenied() {
        // Makes the wizard step back, leaving this step.
        wizardInteractor.getBack()
    }

    fun getForward() {
        wizardInteractor.getForward()
    }

    fun onGoToAddGsmDevice() {
        // Sends the wizard straight to the NodeSigmodRequestPin step.
        wizardInteractor.jumpTo(NodeSigmodRequestPin())
    }

    /**
     * Called by the fragment on every onDestroyView.
     */
    fun recoverBlePair() {
        bluetoothDeviceSerialManager.recoverBlePairIfNeeded()
    }
}

/**
 * The first argument is the address's hashCode, so two addresses with the same hash get the same
 * value.
 */
private fun List<BondedDevice>.mapToView(): List<ItemBleDevice> = map {
    ItemBleDevice(
        it.address.hashCode(),
        it.name,
        it.address
    )
}
