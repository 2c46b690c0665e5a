package ru.bravania.sdk.device.data

import io.reactivex.Single
import java.util.Date
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.data.model.DeviceComposed
import ru.bravania.sdk.device.data.model.DeviceDistinct
import ru.bravania.sdk.device.data.model.SourceLocal
import ru.bravania.sdk.device.data.model.SourceRemote
import ru.bravania.sdk.device.domain.exception.DeviceMergeException
import ru.bravania.sdk.device.domain.model.BleConnection
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.copy
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.DistanceToEmpty
import ru.bravania.sdk.device.domain.model.DistanceToEmptyBlank
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.LastEvent
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.Mileage
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHours
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.SensorsEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.VisionActivityStatus
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.device.domain.model.VisionStatus

private const val TAG = "DeviceRepository"

/**
 * The Local check runs at subscription because of defer. Composed values whose influencer is
 * SourceLocal are never written to the DAO and are emitted unchanged. Errors are logged and still
 * passed downstream.
 */
internal fun DeviceDAO.update(composed: DeviceComposed): Single<DeviceComposed> = Single.defer {
    if (composed.source.influencer == SourceLocal) {
        SLog.w(TAG, "[update] rejected (source is Local)")
        Single.just(composed)
    } else {
        // The emitted value is the same composed object passed in, emitted only after the device
        // write completes.
        update(composed.device).andThen(Single.just(composed))
    }
}.doOnError { SLog.e(TAG, it, "[update] failed: %s", it) }

/**
 * Merges a GSM (server) snapshot into this device. A snapshot for another id is ignored and this
 * device is returned unchanged.
 */
internal fun Device.mergeGsm(other: Device): Device {
    if (other.id != id) {
        SLog.w(TAG, "[mergeGsm] other has another id(%s), than self(%s)", other.id, id)
        return this
    }
    // Counts as BLE-connected only when the status is StatusEstablished and its bleConnection is
    // BleConnectionEstablished. Any other status counts as not connected.
    val selfBleConnection = (status as? StatusEstablished)?.bleConnection
    val selfBleConnected = selfBleConnection is BleConnectionEstablished
    return when {
    // before treats a missing date as 0, so an other with an empty timestamp is outdated against
    // any dated self. Equal times are not outdated.
    other.timestamp before timestamp  -> {
        SLog.w(TAG, "[mergeGsm] other is outdated(%s), than self(%s)", other.timestamp, timestamp)
        // Outdated branch: keeps self's timestamp, phone, firmware, uaUrl, supportedFeatures and
        // most of the state. It still takes descriptive fields, the parking and smartComfort
        // state, and fuelConversion from other. Self's BLE connection survives in the status.
        copy(
                name = other.name,
                status = status.mergeGsmStatus(other.status),
                geo = mergeGeo(geo, other.geo),
                state = when (val selfState = state) {
                    is DeviceStateImpl -> when (val otherState = other.state) {
                        is DeviceStateImpl -> selfState.copy(
                                smartComfort = otherState.smartComfort,
                                parkingPayTimer = otherState.parkingPayTimer,
                                inParkingZone = otherState.inParkingZone,
                                parkingPayCity = otherState.parkingPayCity,
                                parkingPayAutoStop = otherState.parkingPayAutoStop
                        )
                        else -> selfState
                    }
                    else -> selfState
                },
                telemetry = telemetry.mergeMotorHoursResetTimestamp(other.telemetry).mergeFuelConversion(other.telemetry),
                reedList = other.reedList,
                smartComfortOptions = other.smartComfortOptions,
                mPhones = other.mPhones,
                category = other.category,
                registrationPlate = other.registrationPlate,
                electricStatus = other.electricStatus,
                vision = other.vision,
                lastEvent = lastEvent.mapLastEvent(other.lastEvent),
                autostarts = other.autostarts,
                linkDevices = other.linkDevices
        )
    }
        // bleV6 is checked before bleV5, so a device flagging both takes the V6 merge.
        selfBleConnected && other.supportedFeatures.bleV6 -> mergeGsmV6(other)
        selfBleConnected && other.supportedFeatures.bleV5 -> mergeGsmV5(other)
        else -> {
            SLog.d(
                TAG, "[mergeGsm] use 'other'; selfBleConnection=%s, bleV6=%s, bleV5=%s",
                selfBleConnection,
                other.supportedFeatures.bleV6, other.supportedFeatures.bleV5
            )
            // Not BLE-connected, or no BLE feature: other wins almost wholesale. Firmware is kept
            // when other's is null or blank. If other's telemetry is not TelemetryImpl, self's
            // telemetry is kept instead.
            copy(
                    name = other.name,
                    status = other.status,
                    phone = other.phone,
                    firmware = if (other.firmware.isNullOrBlank().not()) other.firmware
                                else firmware,
                    uaUrl = other.uaUrl,
                    state = other.state,
                    geo = mergeGeo(geo, other.geo),
                    telemetry = other.telemetry.mergeMotorHoursResetTimestamp(telemetry).mergeFuelConversion(other.telemetry),
                    reedList = other.reedList,
                    smartComfortOptions = other.smartComfortOptions,
                    mPhones = other.mPhones,
                    category = other.category,
                    registrationPlate = other.registrationPlate,
                    electricStatus = other.electricStatus,
                    vision = other.vision,
                    supportedFeatures = other.supportedFeatures,
                    lastEvent = other.lastEvent,
                    autostarts = other.autostarts,
                    linkDevices = other.linkDevices,
                    timestamp = other.timestamp
            )
        }
    }
}

/**
 * Takes other's status but keeps self's BLE connection, or BleConnectionNone if self is not
 * established. A non-established other leaves self's status unchanged.
 */
private fun Status.mergeGsmStatus(other: Status)
        : Status {
    val selfBleConnection: BleConnection = (this as? StatusEstablished)?.bleConnection ?: BleConnectionNone
    return (other as? StatusEstablished)
                ?.copy(bleConnection = selfBleConnection) // переносим BLE соединение из self.status
        ?: this
}

/**
 * A non-GeoImpl other always replaces self. Between two GeoImpl values the strictly newer one
 * wins, and a tie keeps self.
 */
private fun mergeGeo(self: Geo, other: Geo): Geo =
        when {
            other !is GeoImpl -> other
            self !is GeoImpl -> other
            else -> when {
                other.timestamp after self.timestamp -> other
                else -> self
            }
        }

/**
 * Keeps the later motorHoursResetTimestamp of the two, and a tie takes other's. A
 * non-TelemetryImpl receiver is replaced by other entirely.
 */
private fun Telemetry.mergeMotorHoursResetTimestamp(other: Telemetry): Telemetry {
    if (this !is TelemetryImpl) return other
    // Example: self reset at 100, other at 200, so 200 is used. With self at 300 and other at 200,
    // self's 300 stays.
    if (other is TelemetryImpl && !(this.motorHoursResetTimestamp after other.motorHoursResetTimestamp)) {
        return this.copy(motorHoursResetTimestamp = other.motorHoursResetTimestamp)
    }
    return this
}

/**
 * fuelConversion always comes from other when both are TelemetryImpl. If only one is
 * TelemetryImpl, that one is returned.
 */
private fun Telemetry.mergeFuelConversion(other: Telemetry)
        : Telemetry {
    if (this !is TelemetryImpl) return other
    if (other !is TelemetryImpl) return this
    return this.copy(fuelConversion = other.fuelConversion)
}

/**
 * GSM merge while BLE v6 is connected. BLE-fed fields such as mode, guard, doors and ignition stay
 * from self, and only fields BLE does not carry come from other. supportedFeatures and
 * electricStatus are kept from self.
 */
private fun Device.mergeGsmV6(other: Device): Device =
    copy(
            status = status.mergeGsmStatus(other.status),
            name = other.name,
            phone = other.phone,
            firmware = if (other.firmware.isNullOrBlank().not()) other.firmware
                        else firmware,
            uaUrl = other.uaUrl,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            handsFree = that.handsFree,
                            neutral = that.neutral,
                            dvr = that.dvr,
                            smartComfort = that.smartComfort,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            stayHome = that.stayHome,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> selfSensors.copy(
                                            move = thatSensors.move,
                                            extraLeft = thatSensors.extraLeft,
                                            extraRight = thatSensors.extraRight
                                    )
                                }
                            },
                            autostartTimer = that.autostartTimer,
                            parkingPayTimer = that.parkingPayTimer,
                            inParkingZone = that.inParkingZone,
                            parkingPayCity = that.parkingPayCity,
                            parkingPayAutoStop = that.parkingPayAutoStop
                    )
                }
            },
            geo = mergeGeo(geo, other.geo),
            telemetry = when (val self = telemetry) {
                is TelemetryEmpty -> other.telemetry
                is TelemetryImpl -> when (val that = other.telemetry) {
                    is TelemetryEmpty -> self
                    is TelemetryImpl -> self.copy(
                            balance = if (that.balance.isNotEmpty()) that.balance else self.balance,
                            fuelConversion = that.fuelConversion,
                            distanceToEmpty = that.distanceToEmpty,
                            motorHours = that.motorHours,
                            motorHoursResetTimestamp = getLatestTimestamp(self.motorHoursResetTimestamp, that.motorHoursResetTimestamp),
                            gps = that.gps,
                            timestamp = that.timestamp
                    )
                }
            },
            reedList = other.reedList,
            smartComfortOptions = other.smartComfortOptions,
            mPhones = other.mPhones,
            category = other.category,
            registrationPlate = other.registrationPlate,
            vision = other.vision,
            lastEvent = lastEvent.mapLastEvent(other.lastEvent),
            autostarts = other.autostarts,
            linkDevices = other.linkDevices,
            timestamp = other.timestamp
    )

/**
 * Same as the V6 GSM merge, except telemetry only merges the reset timestamp and fuelConversion.
 * lastEvent is taken from other even when empty, and self's timestamp is kept.
 */
private fun Device.mergeGsmV5(other: Device): Device =
    copy(
            status = status.mergeGsmStatus(other.status),
            name = other.name,
            phone = other.phone,
            firmware = if (other.firmware.isNullOrBlank().not()) other.firmware
                        else firmware,
            uaUrl = other.uaUrl,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            handsFree = that.handsFree,
                            neutral = that.neutral,
                            dvr = that.dvr,
                            smartComfort = that.smartComfort,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            stayHome = that.stayHome,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> selfSensors.copy(
                                            move = thatSensors.move,
                                            extraLeft = thatSensors.extraLeft,
                                            extraRight = thatSensors.extraRight
                                    )
                                }
                            },
                            autostartTimer = that.autostartTimer,
                            parkingPayTimer = that.parkingPayTimer,
                            inParkingZone = that.inParkingZone,
                            parkingPayCity = that.parkingPayCity,
                            parkingPayAutoStop = that.parkingPayAutoStop
                    )
                }
            },
            geo = mergeGeo(geo, other.geo),
            telemetry = other.telemetry.mergeMotorHoursResetTimestamp(telemetry).mergeFuelConversion(other.telemetry),
            reedList = other.reedList,
            smartComfortOptions = other.smartComfortOptions,
            mPhones = other.mPhones,
            category = other.category,
            registrationPlate = other.registrationPlate,
            vision = other.vision,
            lastEvent = other.lastEvent,
            autostarts = other.autostarts,
            linkDevices = other.linkDevices
    )

/**
 * An empty last event from other never erases a known one.
 */
private fun LastEvent.mapLastEvent(other: LastEvent)
        : LastEvent = if (other is LastEventEmpty) this
                        else other

/**
 * Merges a BLE snapshot. Only its timestamp and feature flags are checked, and ids are not
 * compared here.
 */
internal fun Device.mergeBle(other: Device): Device = when {
    other.timestamp before timestamp -> {
        SLog.w(TAG, "[mergeBle] other is outdated(%s), than self(%s)", other.timestamp, timestamp)
        // An outdated BLE snapshot contributes only a later motorHoursResetTimestamp.
        copy(telemetry = telemetry.mergeMotorHoursResetTimestamp(other.telemetry))
    }
    other.supportedFeatures.bleV6 -> mergeBleV6(other)
    other.supportedFeatures.bleV5 -> mergeBleV5(other)
    else -> {
        SLog.w(TAG, "[mergeBle] rejected (other device has no ble feature)")
        this // если другой девайс не обновляет состояние по BLE, то ничего не делаем
    }
}

private fun Device.mergeBleV6(other: Device): Device {
    // A mismatch is only reported when both serials are non-blank, and the merge continues
    // regardless.
    if (other.serial != serial && serial.isNotBlank() && other.serial.isNotBlank()) {
        val reason = "Serial number is corrupted." +
                     " From $status is $serial." +
                     " From ${other.status} is ${other.serial}"
        SLog.w(TAG, "[mergeBleV6] %s", reason)
        SLog.report(DeviceMergeException(reason))
    }
    // Balance prefers self's non-empty value, while the GSM V6 merge prefers other's. Fuel,
    // mileage, distance and motor hours keep whichever carries the newer timestamp. Only the bleV6
    // flag is updated in supportedFeatures.
    return copy(
            status = (status as? StatusEstablished) // переносим BLE соединение из other.status
                        ?.copy(bleConnection = (other.status as? StatusEstablished)?.bleConnection ?: BleConnectionNone)
                ?: other.status,
            firmware = if (other.firmware.isNullOrBlank().not()) other.firmware else firmware,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            mode = that.mode,
                            guard = that.guard,
                            doors = that.doors,
                            hood = that.hood,
                            trunk = that.trunk,
                            brake = that.brake,
                            ignition = that.ignition,
                            engine = that.engine,
                            handsFree = that.handsFree,
                            neutral = that.neutral,
                            dvr = that.dvr,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            stayHome = that.stayHome,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> thatSensors
                                }
                            },
                            webastoTimer = that.webastoTimer,
                            autostartTimer = that.autostartTimer
                    )
                }
            },
            telemetry = when (val self = telemetry) {
                is TelemetryEmpty -> other.telemetry
                is TelemetryImpl -> when (val that = other.telemetry) {
                    is TelemetryEmpty -> self
                    is TelemetryImpl -> self.copy(
                            cabin = that.cabin,
                            engine = that.engine,
                            heaterAir = that.heaterAir,
                            heaterLiquid = that.heaterLiquid,
                            carBattery = that.carBattery,
                            deviceBattery = that.deviceBattery,
                            balance = if (self.balance.isNotEmpty()) self.balance else that.balance,
                            fuel = mergeFuel(self.fuel, that.fuel),
                            mileage = mergeMileage(self.mileage, that.mileage),
                            distanceToEmpty = mergeDistanceToEmpty(self.distanceToEmpty, that.distanceToEmpty),
                            motorHours = mergeMotorHours(self.motorHours, that.motorHours),
                            motorHoursResetTimestamp = getLatestTimestamp(self.motorHoursResetTimestamp, that.motorHoursResetTimestamp),
                            gsm = that.gsm,
                            timestamp = that.timestamp
                    )
                }
            },
            supportedFeatures = supportedFeatures.copy(
                     bleV6 = other.supportedFeatures.bleV6
            ),
            timestamp = other.timestamp
    )
}

/**
 * An empty side never erases the other. Otherwise the result has the length of current.
 */
private fun mergeFuel(current: List<Fuel>, other: List<Fuel>): List<Fuel> {
    SLog.v(TAG, "[mergeFuel] this fuel: %s, other fuel %s", current, other)
    return when {
        other.isEmpty() -> current
        current.isEmpty() -> other
        else -> current.map { mergeFuel(it, other) }
    }
}

/**
 * Example: current [A at 10, B at 30] and other [C at 20] give [C, B], since A is older than C and
 * B is not.
 */
private fun mergeFuel(current: Fuel, other: List<Fuel>): Fuel {
    // сравнивается только первое значение из other
    val iterator = other.iterator()
    if (iterator.hasNext()) {
        val fuel = iterator.next()
        SLog.v(TAG, "[mergeFuel] this date(%s), other date(%s)", current.timestamp, fuel.timestamp)
        if (current.timestamp before fuel.timestamp) return fuel
    }
    return current
}

/**
 * Because the when is exhaustive over MileageImpl and MileageEmpty, other is MileageImpl once
 * MileageEmpty is ruled out. A tie keeps current.
 */
private fun mergeMileage(current: Mileage, other: Mileage): Mileage {
    if (other is MileageEmpty) return current
    return when (current) {
        is MileageImpl -> {
            other as MileageImpl
            SLog.v(TAG, "[mergeMileage] this date(%s), other date(%s)", current.timestamp, other.timestamp)
            if (current.timestamp before other.timestamp) other
            else current
        }
        is MileageEmpty -> other
    }
}

/**
 * Empty other keeps current. Newer other replaces an Impl current, and any non-Impl current takes
 * other.
 */
private fun mergeMotorHours(current: MotorHours, other: MotorHours): MotorHours {
    if (other is MotorHoursEmpty) return current
    if (current is MotorHoursImpl) {
        other as MotorHoursImpl
        SLog.v(TAG, "[mergeMotorHours] this date(%s), other date(%s)", current.timestamp, other.timestamp)
        if (current.timestamp before other.timestamp) return other
        return current
    }
    return other
}

/**
 * Same rule as mergeMileage: DistanceToEmptyBlank never overwrites, and a tie keeps current.
 */
private fun mergeDistanceToEmpty(current: DistanceToEmpty, other: DistanceToEmpty): DistanceToEmpty {
    if (other is DistanceToEmptyBlank) return current
    return when (current) {
        is DistanceToEmptyImpl -> {
            other as DistanceToEmptyImpl
            SLog.v(TAG, "[mergeDistanceToEmpty] this date(%s), other date(%s)", current.timestamp, other.timestamp)
            if (current.timestamp before other.timestamp) other
            else current
        }
        is DistanceToEmptyBlank -> other
    }
}

/**
 * BLE v5 carries less than v6. Telemetry only gains the later reset timestamp, and sensors take
 * only shock and tilt from other. Firmware is left unchanged.
 */
private fun Device.mergeBleV5(other: Device): Device {
    // Keeps self's status but swaps in other's BLE connection. A non-established self takes
    // other's status whole.
    return copy(
            status = (status as? StatusEstablished) // переносим BLE соединение из other.status
                        ?.copy(bleConnection = (other.status as? StatusEstablished)?.bleConnection ?: BleConnectionNone)
                ?: other.status,
            state = when (val self = state) {
                is DeviceStateEmpty -> other.state
                is DeviceStateTracker -> self
                is DeviceStateImpl -> when (val that = other.state) {
                    is DeviceStateEmpty -> self
                    is DeviceStateTracker -> self
                    is DeviceStateImpl -> self.copy(
                            mode = that.mode,
                            guard = that.guard,
                            doors = that.doors,
                            hood = that.hood,
                            trunk = that.trunk,
                            brake = that.brake,
                            ignition = that.ignition,
                            engine = that.engine,
                            dvr = that.dvr,
                            hoodLocks = that.hoodLocks,
                            superUser = that.superUser,
                            sensors = when (val selfSensors = self.sensors) {
                                is SensorsEmpty -> that.sensors
                                is SensorsImpl -> when (val thatSensors = that.sensors) {
                                    is SensorsEmpty -> selfSensors
                                    is SensorsImpl -> selfSensors.copy(
                                            shockLow = thatSensors.shockLow,
                                            shockHigh = thatSensors.shockHigh,
                                            tilt = thatSensors.tilt
                                    )
                                }
                            },
                            autostartTimer = that.autostartTimer
                    )
                }
            },
            telemetry = telemetry.mergeMotorHoursResetTimestamp(other.telemetry),
            supportedFeatures = supportedFeatures.copy(
                     bleV5 = other.supportedFeatures.bleV5
            ),
            timestamp = other.timestamp
    )
}

/**
 * Non-TimestampImpl values and null dates count as 0L, so two empty timestamps are neither after
 * nor before each other.
 */
private infix fun Timestamp.after(that: Timestamp): Boolean {
    val a: Date? = (this as? TimestampImpl)?.date
    val aTime: Long = a?.time ?: 0L
    val b: Date? = (that as? TimestampImpl)?.date
    val bTime: Long = b?.time ?: 0L
    return aTime > bTime
}

private infix fun Timestamp.before(that: Timestamp): Boolean {
    val a: Date? = (this as? TimestampImpl)?.date
    val aTime: Long = a?.time ?: 0L
    val b: Date? = (that as? TimestampImpl)?.date
    val bTime: Long = b?.time ?: 0L
    return aTime < bTime
}

/**
 * A tie returns rhs, so the second argument wins on equal times.
 */
private fun getLatestTimestamp(lhs: Timestamp, rhs: Timestamp): Timestamp {
    return if (lhs after rhs) lhs
    else rhs
}

/**
 * Local copies never carry a live status. Remote copies pass through unchanged.
 */
internal fun DeviceDistinct.dropStatusIfLocal(): DeviceDistinct {
    return when (source) {
        is SourceRemote -> this
        is SourceLocal -> {
            // An already empty status returns early, so vision is left as is in that case.
            if (device.status is StatusEmpty)
                this
            else
                copy(
                        device = device.copy(
                                status = StatusEmpty,
                                vision = (device.vision as? VisionImpl)?.copy(
                                        status = VisionStatus.UNKNOWN,
                                        activityStatus = VisionActivityStatus.UNKNOWN
                                ) ?: device.vision
                        )
                )
                .also { SLog.i(TAG, "[dropStatusIfLocal] completed: %s", it) }
        }
    }
}
