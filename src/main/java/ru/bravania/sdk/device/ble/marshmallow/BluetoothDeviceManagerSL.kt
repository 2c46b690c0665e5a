/*
 * Adapts the state stream of an SLE Bluetooth manager to the SDK's BluetoothDeviceManager
 * contract. It exposes a Flowable of domain Device snapshots and a Flowable of connection states.
 * Each Ready state becomes a Device through mapToDomain, which takes the first status,
 * device-state, car-data, engine and telemetry records out of the state and converts guard codes,
 * perimeter flags, timers, temperatures, balance, fuel, mileage and motor hours into domain
 * models. The first Ready state after a reset runs initialize, which reads the firmware version
 * before the device is emitted and then sends the current time to the device. The shared
 * initCompleted flag decides whether a Ready state re-runs this setup; non-ready states and failed
 * time updates clear it.
 */
package ru.bravania.sdk.device.ble.marshmallow

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.gardavex.ble.sle.SSLPManager
import ru.gardavex.ble.sle.SleManager
import ru.gardavex.ble.sle.model.ExtDevicesState
import ru.gardavex.ble.sle.model.FirmwareVersion
import ru.gardavex.ble.sle.model.FirmwareVersionImpl
import ru.gardavex.ble.sle.model.FirmwareVersionUndefined
import ru.gardavex.ble.sle.model.Fuel as SleFuel
import ru.gardavex.ble.sle.model.FuelImpl as SleFuelImpl
import ru.gardavex.ble.sle.model.Mileage as SleMileage
import ru.gardavex.ble.sle.model.MileageImpl as SleMileageImpl
import ru.gardavex.ble.sle.model.MotorHours as SleMotorHours
import ru.gardavex.ble.sle.model.MotorHoursImpl as SleMotorHoursImpl
import ru.gardavex.ble.sle.model.SleCarData
import ru.gardavex.ble.sle.model.SleDeviceState
import ru.gardavex.ble.sle.model.SleDeviceStatus
import ru.gardavex.ble.sle.model.SleEngineStatus
import ru.gardavex.ble.sle.model.SleSerialImpl
import ru.gardavex.ble.sle.model.SleStatus
import ru.gardavex.ble.sle.model.SleTelemetry
import ru.gardavex.ble.sle.state.SleState
import ru.gardavex.ble.sle.state.SleStateOnHold
import ru.gardavex.ble.sle.state.SleStateReady
import ru.gardavex.ble.sle.state.SleStateUnpaired
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManager
import ru.bravania.sdk.device.data.model.ConnectionState
import ru.bravania.sdk.device.data.model.StateConnected
import ru.bravania.sdk.device.data.model.StateDisconnected
import ru.bravania.sdk.device.data.model.StateOnHold
import ru.bravania.sdk.device.data.model.StateUnpaired
import ru.bravania.sdk.device.domain.model.AutostartsEmpty
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceOk
import ru.bravania.sdk.device.domain.model.BalanceValueEmpty
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceCategory
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DistanceToEmptyBlank
import ru.bravania.sdk.device.domain.model.ElectricBatteryEmpty
import ru.bravania.sdk.device.domain.model.ElectricStatusEmpty
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.LinkDevicesEmpty
import ru.bravania.sdk.device.domain.model.MPhonesNotSupported
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.PaymentUrlEmpty
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.RegistrationPlateEmpty
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.SignalStrength
import ru.bravania.sdk.device.domain.model.SimNumberEmpty
import ru.bravania.sdk.device.domain.model.SimSlotEmpty
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsEmpty
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerPending
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.TypeEmpty
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.device.domain.model.VisionEmpty
import java.math.BigDecimal
import java.math.RoundingMode
import ru.gardavex.ble.sle.state.OnHoldReason

private const val TAG = "BtDeviceManagerSL"

/**
 * Keeps no device data of its own besides initCompleted. Each subscriber to device or
 * connectionState gets its own subscription to sleManager.state, observed on the given scheduler.
 */
class BluetoothDeviceManagerSL(
    private val sleManager: SleManager,
    private val sslpManager: SSLPManager,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : BluetoothDeviceManager {

    /**
     * Tells whether the firmware read and time sync have been started for the current connection.
     * initialize sets it, and a non-ready state or a failed setTime clears it. While it is false,
     * the next Ready state runs initialize instead of being emitted directly. It is a plain field
     * shared by every device subscriber.
     */
    private var initCompleted = false

    /**
     * Makes a new upstream subscription for every subscriber. lastState holds the last Device
     * built for this subscriber, so firmware can be carried over and an offline copy can be
     * produced; doFinally clears it when the chain ends.
     */
    override val device: Flowable<Device> get() = createFlowable(BackpressureStrategy.BUFFER) { emitter ->
        val lastState = AtomicReference<Device?>()
        val disposable = sleManager.state
            .observeOn(scheduler)
            .doOnNext { state ->
                SLog.v(TAG, "[listenState] state: %s", state)
            }
            .doOnError { e ->
                SLog.e(TAG, "[listenState] failed: %s", e)
            }
            .doFinally { lastState.set(null) }
            .flatMapCompletable { state ->
                val serialAsString = state.getSerialOrEmpty()
                val manufacturerAsString = state.getManufacturerOrEmpty()
                when (state) {
                    is SleStateReady -> {
                        // Firmware is only read during initialize, so later Ready states reuse it
                        // from the previous Device. On the first Ready state there is no previous
                        // Device and the string is empty.
                        val firmware = lastState.get()?.firmware ?: ""
                        val device = mapToDomain(state, firmware, serialAsString, manufacturerAsString)
                        SLog.w(TAG, "[listenState] emit online: %s", device.status)
                        // The Device is stored before the initCompleted check, so even one that is
                        // not emitted becomes the firmware source and the base of the next offline
                        // copy.
                        lastState.set(device)
                        // Once initialized, each Ready state is emitted at once with no further
                        // calls to the device.
                        if (initCompleted) {
                            emitter.onNext(device)
                            Completable.complete()
                        } else {
                            // The first Ready state since a reset is not emitted as it is.
                            // initialize re-maps it with the firmware read from the device, and
                            // only that result is emitted, followed by a time sync whose error is
                            // swallowed here because updateTime already clears initCompleted. The
                            // filter drops the result if initCompleted was cleared while the
                            // version was being read, for example by a disconnect, so an online
                            // Device is not emitted after an offline one.
                            initialize(state, serialAsString, manufacturerAsString)
                                .doOnSuccess { SLog.d(TAG, "[listenState] still initialized after get serial? %s", initCompleted) }
                                .filter { initCompleted }
                                .doOnSuccess { device ->
                                    emitter.onNext(device)
                                    // Replaces the empty-firmware Device stored above, so later
                                    // Ready states carry the firmware.
                                    lastState.set(device)
                                }
                                .flatMapCompletable { updateTime().onErrorComplete() }
                        }
                    }
                    else -> {
                        // Every non-ready state is reported as offline, but only if an earlier
                        // Device exists to copy. Before the first Ready state nothing is emitted
                        // here.
                        lastState.get()?.let { last ->
                            val status = StatusOffline(OfflineReason.DEVICE_OFFLINE, BleConnectionNone)
                            // serialAsString is always empty for non-ready states, so the offline
                            // copy loses its serial but keeps the firmware and the last mapped
                            // state and telemetry.
                            val device = last.copy(status = status, serial = serialAsString)
                            SLog.w(TAG, "[listenState] emit offline: %s", device.status)
                            emitter.onNext(device)
                            lastState.set(device)
                        }
                        // Sends the next Ready state through initialize again, so firmware is
                        // re-read and the time re-sent after every reconnect.
                        initCompleted = false
                        Completable.complete()
                    }
                }
            }
            .subscribeBy(
                onError = { e -> emitter.onError(e) },
                onComplete = { SLog.v(TAG, "[listenState] update time complete") }
            )
        // Disposing the emitter disposes the state subscription.
        emitter.setDisposable(disposable)
    }

    /**
     * Sets initCompleted before the version request starts, so Ready states arriving while it is
     * in flight are emitted directly by the caller with the firmware held so far. A failed version
     * request is not an error here: it becomes FirmwareVersionUndefined, which maps to an empty
     * firmware string.
     */
    private fun initialize(state: SleStateReady, serial: String, manufacturer: String): Single<Device> {
        initCompleted = true
        return sslpManager.obtainVersion()
            .onErrorReturnItem(FirmwareVersionUndefined)
            .map { mapToDomain(state, it.mapFirmware(), serial, manufacturer) }
            .doOnSuccess { device -> SLog.w(TAG, "[initialize] device: %s", device) }
    }

    /**
     * Unlike device, every state is mapped and emitted, including those before any Ready state.
     * Ready maps to connected, on hold carries the translated reason, unpaired maps to unpaired,
     * and any other state maps to disconnected.
     */
    override val connectionState: Flowable<ConnectionState> get() = createFlowable(BackpressureStrategy.BUFFER) { emitter ->
        val lastState = AtomicReference<Any?>()
        val disposable = sleManager.state
            .observeOn(scheduler)
            .doOnNext { state ->
                SLog.d(TAG, "[listenState] state: %s", state)
            }
            .doOnError { e ->
                SLog.e(TAG, "[listenState] failed: %s", e)
            }
            .doFinally { lastState.set(null) }
            .subscribeBy { state ->
                when (state) {
                    is SleStateReady -> {
                        SLog.v(TAG, "[listenConnection] emit online")
                        StateConnected(state.address)
                    }
                    is SleStateOnHold -> {
                        SLog.v(TAG, "[listenConnection] emit onhold; reason: %s", state.reason)
                        // The reason is translated one-to-one by mapOnHoldReason at the end of the
                        // file.
                        StateOnHold(state.address, state.reason.mapOnHoldReason())
                    }
                    is SleStateUnpaired -> {
                        SLog.v(TAG, "[listenConnection] emit unpaired")
                        StateUnpaired(state.address)
                    }
                    else -> {
                        SLog.v(TAG, "[listenConnection] emit offline")
                        StateDisconnected
                    }
                }.let(emitter::onNext)
            }
        emitter.setDisposable(disposable)
    }

    /**
     * Only forwards to sleManager. The results of connecting arrive later through sleManager.state
     * and so through device and connectionState, not as a return value.
     */
    override fun start(address: String) {
        sleManager.start(address)
    }

    override fun stop() {
        sleManager.stop()
    }

    /**
     * Sends timeProvider.now, read once when subscribed, to the device. A failure clears
     * initCompleted so the next Ready state retries the full setup, and is passed on to the
     * observer; the device stream turns it into completion.
     */
    private fun updateTime(): Completable = Completable.unsafeCreate { emitter ->
        val time = timeProvider.now
        val disposable = sleManager.setTime(time)
            .observeOn(scheduler)
            .doOnSubscribe { SLog.v(TAG, "[updateTime] time = %s", time) }
            .doOnError { e ->
                SLog.e(TAG, "[updateTime] time = %s error = %s", time, e)
                initCompleted = false
            }
            .subscribeBy(
                onError = { e -> emitter.onError(e) },
                onComplete = { SLog.v(TAG, "[updateTime] complete"); emitter.onComplete() }
            )
        // Handing the setTime subscription to the observer means that disposing the observer
        // cancels the request.
        emitter.onSubscribe(disposable)
    }

    /**
     * Builds an online Device from one Ready state. For each record type only the first matching
     * entry in statuses is used. A missing device status gives DeviceStateEmpty and missing
     * telemetry gives TelemetryEmpty; the car-data, engine and device-state records are optional
     * inputs to both.
     */
    private fun mapToDomain(
        ready: SleStateReady,
        firmware: String,
        serialAsString: String,
        manufacturerAsString: String
    ): Device {
        val status = ready.statuses.firstOrNull { it is SleDeviceStatus } as? SleDeviceStatus
        val deviceState = ready.statuses.firstOrNull { it is SleDeviceState } as? SleDeviceState
        val carData = ready.statuses.firstOrNull { it is SleCarData } as? SleCarData
        val engineStatus = ready.statuses.firstOrNull { it is SleEngineStatus } as? SleEngineStatus
        val telemetry = ready.statuses.firstOrNull { it is SleTelemetry } as? SleTelemetry
        // The low-balance flag is read from the device status but picks the balance subtype in
        // telemetry. Without a device status it is false.
        val isLowSimBalance = status?.flag?.isLowSimBalance ?: false
        val devState = when {
            status == null -> DeviceStateEmpty
            else -> mapDeviceStateToDomain(status, engineStatus, deviceState)
        }
        val tel = when {
            telemetry == null -> TelemetryEmpty
            else -> mapToDomain(telemetry, isLowSimBalance, carData, engineStatus)
        }
        val latestTimestamp = maxOf(status?.timestamp ?: 0L, deviceState?.timestamp ?: 0L, engineStatus?.timestamp ?: 0L)
        // Fields this mapping does not fill get fixed empty values, and the feature set is
        // constant. The status always carries the BLE address, serial and manufacturer, and the
        // timestamp is the moment of mapping, not a device time.
        return Device(
            -1L,
            "",
            TypeEmpty,
            "BleSL",
            StatusOnline(
                BleConnectionEstablished(
                    ready.address,
                    serialAsString,
                    manufacturerAsString
                )
            ),
            "",
            serialAsString,
            firmware,
            "",
            Shared.UNDEFINED,
            devState,
            GeoEmpty,
            tel,
            ReedListEmpty,
            SmartComfortOptionsEmpty,
            MPhonesNotSupported,
            DeviceCategory.UNKNOWN,
            RegistrationPlateEmpty,
            ElectricStatusEmpty,
            VisionEmpty,
            Features(
                true, true, true, true, true, true, true,
                false, false, false, false, false,
                Features.Config(
                    false,
                    false,
                    true,
                    Features.Autostart(false, false, false),
                    true
                ),
                Features.Sensors(
                    Features.Sensors.Temperature(true, true)
                ),
                false, false, true, false, false, true, true, false, false, false,
                false, false, true, false, false, false, false, false, true
            ),
            LastEventEmpty,
            AutostartsEmpty,
            LinkDevicesEmpty,
            TimestampImpl(timeProvider.now)
        )
    }

    /**
     * Only FirmwareVersionImpl yields text. Any other version, including the undefined fallback
     * from initialize, gives an empty string.
     */
    private fun FirmwareVersion.mapFirmware(): String =
        when (this) {
            is FirmwareVersionImpl -> toString()
            else -> ""
        }

    /**
     * Returns empty for any non-Ready state and for serials that are not SleSerialImpl.
     * getManufacturerOrEmpty below follows the same rule.
     */
    private fun SleState.getSerialOrEmpty(): String =
        (this as? SleStateReady)?.serial
            ?.let { it as? SleSerialImpl }
            ?.modelAndSerial() ?: ""

    private fun SleState.getManufacturerOrEmpty(): String =
        (this as? SleStateReady)?.serial
            ?.let { it as? SleSerialImpl }
            ?.manufacturer ?: ""

    /**
     * Converts the raw device status into DeviceStateImpl. dialogStatus only supplies the video
     * recorder timer. engineStatus supplies the autostart timers and, when it is newer, the engine
     * and webasto codes.
     */
    private fun mapDeviceStateToDomain(
        deviceStatus: SleDeviceStatus,
        engineStatus: SleEngineStatus?,
        dialogStatus: SleDeviceState?
    ): DeviceStateImpl {
        // The newer of the two statuses supplies the engine and webasto states
        val status: SleStatus = when {
            // Example: a device status at 100 and an engine status at 150 give the engine status.
            // Equal timestamps keep the device status.
            engineStatus == null -> deviceStatus
            deviceStatus.timestamp < engineStatus.timestamp -> engineStatus
            else -> deviceStatus
        }
        // Guard, perimeter, flags, sensors and external devices always come from deviceStatus,
        // whichever status is newer.
        val guardState = deviceStatus.guardState.toInt()
        // The cast yields null when deviceStatus was chosen, so the fallback reads deviceStatus's
        // own code.
        val engineState = ((status as? SleEngineStatus)?.engineState ?: deviceStatus.engineState).toInt()
        val webastoState = ((status as? SleEngineStatus)?.webastoState ?: deviceStatus.webastoState).toInt()
        // Raw state codes as reported by the device
        val guardAlarm = guardState == 7 || guardState == 10
        val guardArmed = guardState == 1 || guardState == 9
        val valet = guardState == 6
        val stop = guardState == 3
        val engineActive = engineState == 2
        val webastoActive = webastoState == 2
        val perimHood = deviceStatus.perim.isHood
        val perimDoors = deviceStatus.perim.isDoors
        val perimTrunk = deviceStatus.perim.isTrunk
        val perimIgn = deviceStatus.perim.isIgn
        val perimHandBrake = deviceStatus.perim.isHandBrake
        val perimPedalBrake = deviceStatus.perim.isPedalBrake
        val engRunning = deviceStatus.flag.isEngRunning
        val engBlocked = deviceStatus.flag.isEngBlocked
        val handsFree = deviceStatus.flag.isHandsFree
        val antiHijack = deviceStatus.flag.isAntiHijack
        val neutral = deviceStatus.flag.isNeutral
        val stayHome = deviceStatus.flag.isStayHome
        val extDevicesState = deviceStatus.extDevicesState as? ExtDevicesState
        // The recorder counts as active only when it is both activated and enabled. Without an
        // ExtDevicesState it is inactive and the hood locks are an empty map.
        val dvrActive = extDevicesState?.let { it.isDvrActivated and it.isDvrEnabled } ?: false
        val hoodLocks = extDevicesState?.let(::mapHoodLocks) ?: mapOf()
        val isLowSimBalance = deviceStatus.flag.isLowSimBalance
        val isLowVbat = deviceStatus.flag.isLowVbat
        // The start-engine zone is set by either engine state code 2 or the running flag.
        val ignStarted = engineActive || engRunning
        val sensorShockLow = deviceStatus.sensors.isShockLow
        val sensorShockHigh = deviceStatus.sensors.isShockHigh
        val sensorTilt = deviceStatus.sensors.isTilt
        val sensorMove = deviceStatus.sensors.isMove
        val sensorAux1 = deviceStatus.sensors.isAux1
        val sensorAux2 = deviceStatus.sensors.isAux2
        val sensorCap = deviceStatus.sensors.isCap
        // The checks run in order, so anti-hijack beats valet and valet beats stop. For example,
        // guard code 6 with the anti-hijack flag set gives HIJACK.
        val mode = when {
            antiHijack -> Mode.HIJACK
            valet -> Mode.VALET
            stop -> Mode.STOP
            else -> Mode.REGULAR
        }
        val protection = when {
            guardAlarm -> Guard.ALARM
            guardArmed -> Guard.ARMED
            else -> Guard.DISARMED
        }
        // A zone is ALARM only while the guard code is an alarm code and that zone is active.
        // Example: open doors with guard code 10 give ALARM, and with code 1 give ACTIVE.
        val doors = when {
            perimDoors && guardAlarm -> Value.ALARM
            perimDoors -> Value.ACTIVE
            else -> Value.INACTIVE
        }
        val hood =  when {
            perimHood && guardAlarm -> Value.ALARM
            perimHood -> Value.ACTIVE
            else -> Value.INACTIVE
        }
        val trunk =  when {
            perimTrunk && guardAlarm -> Value.ALARM
            perimTrunk -> Value.ACTIVE
            else -> Value.INACTIVE
        }
        val ignition =  when {
            perimIgn && guardAlarm -> Value.ALARM
            perimIgn -> Value.ACTIVE
            else -> Value.INACTIVE
        }
        // Parking follows the hand brake signal.
        val parking =  when {
            perimHandBrake && guardAlarm -> Value.ALARM
            perimHandBrake -> Value.ACTIVE
            else -> Value.INACTIVE
        }
        // Uses ignStarted rather than the ignition perimeter bit, so a running engine sets this
        // zone even when the ignition bit is off.
        val startEngine =  when {
            ignStarted && guardAlarm -> Value.ALARM
            ignStarted -> Value.ACTIVE
            else -> Value.INACTIVE
        }
        val autoStartEngineDuration = engineStatus?.autostartTimer
        val autoStartWebastoDuration = engineStatus?.webastoTimer
        val videoregDuration = dialogStatus?.videoRegTimer
        // A positive timer is shown only while the engine counts as started. Code 2 without a
        // positive timer is pending. Example: timer 0 with only the running flag gives TimerEmpty,
        // and timer 300 with code 2 gives TimerImpl(300).
        val autoStartEngine =  when {
            autoStartEngineDuration != null && autoStartEngineDuration > 0 && ignStarted -> TimerImpl(autoStartEngineDuration.toInt())
            engineActive -> TimerPending
            else -> TimerEmpty
        }
        // Unlike the engine timer, the webasto timer only needs a non-zero webasto code, not code
        // 2. Without a positive timer, code 2 is pending and any other code is empty.
        val autoStartWebasto =  when {
            autoStartWebastoDuration != null && autoStartWebastoDuration > 0 && webastoState != 0 -> TimerImpl(autoStartWebastoDuration.toInt())
            webastoActive -> TimerPending
            else -> TimerEmpty
        }
        // The recorder timer comes from the device-state record and is shown only while the
        // recorder is active. An active recorder without a positive timer is pending.
        val videoreg =  when {
            videoregDuration != null && videoregDuration > 0 && dvrActive -> TimerImpl(videoregDuration.toInt())
            dvrActive -> TimerPending
            else -> TimerEmpty
        }
        val sensors = SensorsImpl(
            sensorShockLow,
            sensorShockHigh,
            sensorTilt,
            sensorMove,
            sensorAux1,
            sensorAux2
        )

        // Arguments follow the DeviceStateImpl constructor order. The literal false and TimerEmpty
        // slots are fixed, whatever the input.
        return DeviceStateImpl(
            mode,
            protection,
            doors,
            hood,
            trunk,
            parking,
            ignition,
            startEngine,
            handsFree,
            neutral,
            videoreg,
            false,
            hoodLocks,
            false,
            stayHome,
            false,
            sensors,
            autoStartWebasto,
            autoStartEngine,
            TimerEmpty,
            false,
            false,
            false
        )
    }

    /**
     * Each lock is true only when it is both activated and enabled. Key "0" holds the first hood
     * lock and "1" the second, and both keys are always present.
     */
    private fun mapHoodLocks(extDevicesState: ExtDevicesState): Map<String, Boolean> = HashMap<String, Boolean>().apply {
        val lock0 = extDevicesState.isHoodLockActivated and extDevicesState.isHoodLockEnabled
        put("0", lock0)
        val lock1 = extDevicesState.is2ndHoodLockActivated and extDevicesState.is2ndHoodLockEnabled
        put("1", lock1)
    }

    /**
     * Builds telemetry from the telemetry record. Balance, battery, board temperature and signal
     * come from that record alone. Engine temperature may come from the engine status, and fuel,
     * mileage and motor hours come from car data with its own timestamp.
     */
    private fun mapToDomain(
        dialogStatus: SleTelemetry,
        isLowSimBalance: Boolean,
        carData: SleCarData?,
        engineStatus: SleEngineStatus?
    ): TelemetryImpl {
        // Int.MIN_VALUE marks a missing balance and yields an empty list. Otherwise exactly one
        // ACTIVE balance is produced, stamped with the current time: BalanceLow when the device
        // status flags a low SIM balance, BalanceOk when it does not.
        val balance = when (dialogStatus.balance) {
            Int.MIN_VALUE -> BalanceValueEmpty
            else -> BalanceValueInt(dialogStatus.balance.toInt())
        }.let { t ->
            when (t) {
                is BalanceValueEmpty -> emptyList<Balance>()
                is BalanceValueInt -> listOf<Balance>(
                    if (isLowSimBalance) {
                        BalanceLow(
                            Balance.Type.ACTIVE,
                            Balance.Operator.UNDEFINED,
                            t,
                            "",
                            TimestampImpl(timeProvider.now),
                            PaymentUrlEmpty,
                            SimSlotEmpty,
                            SimNumberEmpty,
                            false,
                            TimestampEmpty,
                            false
                        )
                    } else {
                        BalanceOk(
                            Balance.Type.ACTIVE,
                            Balance.Operator.UNDEFINED,
                            t,
                            "",
                            TimestampImpl(timeProvider.now),
                            PaymentUrlEmpty,
                            SimSlotEmpty,
                            SimNumberEmpty,
                            false,
                            TimestampEmpty,
                            false
                        )
                    }
                )
            }
        }
        val batteryValueVolt = BatteryValueVolt(dialogStatus.vbat.toFloat()).let(::BatteryImpl)
        // Byte.MIN_VALUE marks a missing board temperature.
        val boardTemperature = when (dialogStatus.tempBoard) {
            Byte.MIN_VALUE -> TemperatureEmpty
            else -> TemperatureImpl(dialogStatus.tempBoard.toInt())
        }
        val engineTemperature = when {
            // The engine status is used only when strictly newer; on a tie the telemetry value is
            // used. The chosen value then goes through the same Byte.MIN_VALUE check.
            engineStatus != null && engineStatus.timestamp > dialogStatus.timestamp -> engineStatus.tempEng
            else -> dialogStatus.tempEng
        }.let { when (it) {
            Byte.MIN_VALUE -> TemperatureEmpty
            else -> TemperatureImpl(it.toInt())
        } }
        // Quality codes 0 to 3 map to the lowest value of each SignalStrength range. Any other
        // code is logged and reported as empty.
        val signalLevel = when (dialogStatus.gsmQuality.toInt()) {
            0 -> SignalLevelImpl(SignalStrength.DISABLED.range.first)
            1 -> SignalLevelImpl(SignalStrength.POOR.range.first)
            2 -> SignalLevelImpl(SignalStrength.GOOD.range.first)
            3 -> SignalLevelImpl(SignalStrength.GREAT.range.first)
            else -> {
                SLog.w(TAG, "[BtDeviceManagerSL.mapToDomain] unexpected gsmQuality: " + dialogStatus.gsmQuality.toInt())
                SignalLevelEmpty
            }
        }
        val latestTimestamp = maxOf(dialogStatus.timestamp, carData?.timestamp ?: 0L)
        // Car-data timestamps are read as seconds. The calendar step leaves the number unchanged,
        // so 1,700,000,000 becomes 1,700,000,000,000 ms. Without car data, fuel, mileage and motor
        // hours are all empty.
        val timestamp = carData?.let {
            val rawTs = it.timestamp
            Calendar.getInstance().also {
                it.timeZone = TimeZone.getTimeZone("UTC")
                it.timeInMillis = rawTs
            }.let {
                TimeUnit.SECONDS.toMillis(it.timeInMillis)
            }.let(::TimestampImpl)
        } ?: TimestampEmpty
        val motorHours = carData?.motorHours.toDomain(timestamp)
        val fuel = carData?.fuel.toDomain(timestamp)
        val mileage = carData?.mileage.toDomain(timestamp)
        // The telemetry as a whole is stamped with the current time, while the car-data values
        // keep their own timestamp.
        val now = TimestampImpl(timeProvider.now)
        return TelemetryImpl(
            boardTemperature,
            engineTemperature,
            TemperatureEmpty,
            TemperatureEmpty,
            batteryValueVolt,
            BatteryEmpty,
            balance,
            fuel,
            FuelConversion.UNKNOWN,
            mileage,
            DistanceToEmptyBlank,
            motorHours,
            TimestampEmpty,
            SatelliteCountEmpty,
            signalLevel,
            ElectricBatteryEmpty,
            now
        )
    }

    /**
     * Null or any other MotorHours type gives MotorHoursEmpty. Minutes are passed on as an Int.
     */
    private fun SleMotorHours?.toDomain(timestamp: Timestamp): MotorHours = when (this) {
        !is SleMotorHoursImpl -> MotorHoursEmpty
        else -> MotorHoursImpl(
            this.minutes.toInt(),
            timestamp
        )
    }

    /**
     * Returns at most one entry. Null, other implementations and units other than liters or
     * percent give an empty list.
     */
    private fun SleFuel?.toDomain(timestamp: Timestamp): List<Fuel> = when (this) {
        !is SleFuelImpl -> emptyList()
        else -> when (type) {
            SleFuel.Units.LITERS -> listOf(FuelLiters(value, timestamp))
            SleFuel.Units.PERCENT -> listOf(FuelPercent(value, timestamp))
            else -> emptyList()
        }
    }

    /**
     * Null or any other Mileage type gives MileageEmpty.
     */
    private fun SleMileage?.toDomain(timestamp: Timestamp): Mileage = when (this) {
        !is SleMileageImpl -> MileageEmpty
        else -> MileageImpl(
            value,
            timestamp
        )
    }
}

/**
 * Divisor for Byte.toFloat below. The byte is read unsigned, so -1 reads as 255 and becomes 25.5.
 */
private const val COEF_10 = 10.0f

/**
 * Divisor for Int.toInt below. 12345 floors from 123.45 to 123, and negative values floor
 * downward, so -150 becomes -2.
 */
private const val COEF_100 = 100.0f


private const val EMPTY = ""

private const val NO_BALANCE = Int.MIN_VALUE

private const val NO_TEMPERATURE = Byte.MIN_VALUE

private const val NULL = -1L

/**
 * The when has no else branch, so every OnHoldReason needs its own case here. Each one maps to the
 * StateOnHold.Reason of the same name.
 */
internal fun OnHoldReason.mapOnHoldReason(): StateOnHold.Reason = when (this) {
    OnHoldReason.BLUETOOTH_NOT_ENABLED -> StateOnHold.Reason.BLUETOOTH_NOT_ENABLED
    OnHoldReason.LOCATION_SERVICES_NOT_ENABLED -> StateOnHold.Reason.LOCATION_SERVICES_NOT_ENABLED
    OnHoldReason.LOCATION_PERMISSION_NOT_GRANTED -> StateOnHold.Reason.LOCATION_PERMISSION_NOT_GRANTED
    OnHoldReason.BLUETOOTH_PERMISSION_NOT_GRANTED -> StateOnHold.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED
    OnHoldReason.DEVICE_NOT_HID -> StateOnHold.Reason.DEVICE_NOT_HID
}

// Unsigned byte in tenths, rounded up to one decimal place
internal fun Byte.toFloat(): Float =
	((toInt() and 0xFF) / COEF_10)
		.toBigDecimal()
		.setScale(1, RoundingMode.CEILING)
		.toFloat()

// Value in hundredths, floored to whole units
internal fun Int.toInt(): Int =
	((this / COEF_100)
		.toBigDecimal()
		.setScale(0, RoundingMode.FLOOR)
		.toInt())
