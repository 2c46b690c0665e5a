/*
 * Converts the raw network device model (Device with its Common, Obd, Balance, ElectricStatus,
 * Port, RStart, position and vision parts) into the SDK's domain model. Callers read internal
 * extension properties on Device, and each one reads its own slice of the raw object. Each
 * property hands nullable raw values to small private helpers that return either an Impl wrapper
 * or an Empty object, so null checks stay out of the domain layer. Raw timestamps arrive in
 * seconds and are always turned into milliseconds before they are wrapped. No state is kept, so
 * every property access rebuilds its result from the current Device and the properties can be read
 * in any order.
 */
package ru.bravania.sdk.device.data.mapper

import java.util.concurrent.TimeUnit

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.Balance as SlnetBalance
import ru.bravania.lib.slnet.model.device.Common
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.lib.slnet.model.device.ElectricStatus as SlnetElectricStatus
import ru.bravania.lib.slnet.model.device.Function
import ru.bravania.lib.slnet.model.device.Obd
import ru.bravania.lib.slnet.model.device.Port as SlnetPort
import ru.bravania.lib.slnet.model.device.RStart
import ru.bravania.lib.slnet.model.device.RStartTimer
import ru.bravania.lib.slnet.model.device.SmartComfortOption as SlnetSmartComfortOption
import ru.bravania.lib.slnet.model.device.has
import ru.bravania.sdk.device.domain.model.AutostartByAlarms
import ru.bravania.sdk.device.domain.model.AutostartByBattery
import ru.bravania.sdk.device.domain.model.AutostartByPeriod
import ru.bravania.sdk.device.domain.model.AutostartByTemperature
import ru.bravania.sdk.device.domain.model.Autostarts
import ru.bravania.sdk.device.domain.model.AutostartsDefined
import ru.bravania.sdk.device.domain.model.AutostartsEmpty
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceOk
import ru.bravania.sdk.device.domain.model.BalanceValue
import ru.bravania.sdk.device.domain.model.BalanceValueEmpty
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.Battery
import ru.bravania.sdk.device.domain.model.BatteryEmpty
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.CableStatusEmpty
import ru.bravania.sdk.device.domain.model.CableStatusImpl
import ru.bravania.sdk.device.domain.model.ChargeState
import ru.bravania.sdk.device.domain.model.ChargeStateEmpty
import ru.bravania.sdk.device.domain.model.ChargeStateImpl
import ru.bravania.sdk.device.domain.model.ChargerStatusEmpty
import ru.bravania.sdk.device.domain.model.ChargerStatusImpl
import ru.bravania.sdk.device.domain.model.ChargingStatusEmpty
import ru.bravania.sdk.device.domain.model.ChargingStatusImpl
import ru.bravania.sdk.device.domain.model.Current
import ru.bravania.sdk.device.domain.model.CurrentBatteryValue
import ru.bravania.sdk.device.domain.model.CurrentBatteryValueEmpty
import ru.bravania.sdk.device.domain.model.CurrentBatteryValueImpl
import ru.bravania.sdk.device.domain.model.CurrentEmpty
import ru.bravania.sdk.device.domain.model.CurrentImpl
import ru.bravania.sdk.device.domain.model.DeviceCategory
import ru.bravania.sdk.device.domain.model.DeviceState
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Direction
import ru.bravania.sdk.device.domain.model.DistanceToEmptyBlank
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.ElectricBattery
import ru.bravania.sdk.device.domain.model.ElectricBatteryEmpty
import ru.bravania.sdk.device.domain.model.ElectricBatteryImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryValue
import ru.bravania.sdk.device.domain.model.ElectricBatteryValuePercent
import ru.bravania.sdk.device.domain.model.ElectricBatteryValueWatt
import ru.bravania.sdk.device.domain.model.ElectricStatus
import ru.bravania.sdk.device.domain.model.ElectricStatusEmpty
import ru.bravania.sdk.device.domain.model.ElectricStatusImpl
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.Gain
import ru.bravania.sdk.device.domain.model.GainEmpty
import ru.bravania.sdk.device.domain.model.GainImpl
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.Health
import ru.bravania.sdk.device.domain.model.HealthEmpty
import ru.bravania.sdk.device.domain.model.HealthImpl
import ru.bravania.sdk.device.domain.model.InstantPowerRate
import ru.bravania.sdk.device.domain.model.InstantPowerRateEmpty
import ru.bravania.sdk.device.domain.model.InstantPowerRateImpl
import ru.bravania.sdk.device.domain.model.LidStatusEmpty
import ru.bravania.sdk.device.domain.model.LidStatusImpl
import ru.bravania.sdk.device.domain.model.LinkDeviceImpl
import ru.bravania.sdk.device.domain.model.LinkDevices
import ru.bravania.sdk.device.domain.model.LinkDevicesEmpty
import ru.bravania.sdk.device.domain.model.LinkDevicesImpl
import ru.bravania.sdk.device.domain.model.MPhones
import ru.bravania.sdk.device.domain.model.MPhonesEmpty
import ru.bravania.sdk.device.domain.model.MPhonesImpl
import ru.bravania.sdk.device.domain.model.MPhonesNotSupported
import ru.bravania.sdk.device.domain.model.MaxLimit
import ru.bravania.sdk.device.domain.model.MaxLimitEmpty
import ru.bravania.sdk.device.domain.model.MaxLimitImpl
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.MotorHoursEmpty
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.PaymentUrl
import ru.bravania.sdk.device.domain.model.PaymentUrlEmpty
import ru.bravania.sdk.device.domain.model.PaymentUrlImpl
import ru.bravania.sdk.device.domain.model.Period
import ru.bravania.sdk.device.domain.model.PeriodEmpty
import ru.bravania.sdk.device.domain.model.PeriodHours
import ru.bravania.sdk.device.domain.model.PeriodMinutes
import ru.bravania.sdk.device.domain.model.Port
import ru.bravania.sdk.device.domain.model.PortErrorStatusEmpty
import ru.bravania.sdk.device.domain.model.PortErrorStatusImpl
import ru.bravania.sdk.device.domain.model.Reed
import ru.bravania.sdk.device.domain.model.ReedList
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.ReedListImpl
import ru.bravania.sdk.device.domain.model.ReedState
import ru.bravania.sdk.device.domain.model.RegistrationPlate
import ru.bravania.sdk.device.domain.model.RegistrationPlateEmpty
import ru.bravania.sdk.device.domain.model.RegistrationPlateImpl
import ru.bravania.sdk.device.domain.model.SatelliteCountEmpty
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.Sensors
import ru.bravania.sdk.device.domain.model.SensorsEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.SignalLevelEmpty
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.SimNumber
import ru.bravania.sdk.device.domain.model.SimNumberEmpty
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.SimSlot
import ru.bravania.sdk.device.domain.model.SimSlotEmpty
import ru.bravania.sdk.device.domain.model.SimSlotImpl
import ru.bravania.sdk.device.domain.model.SmartComfortOption
import ru.bravania.sdk.device.domain.model.SmartComfortOptionDefault
import ru.bravania.sdk.device.domain.model.SmartComfortOptionWithModifier
import ru.bravania.sdk.device.domain.model.SmartComfortOptions
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsEmpty
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsImpl
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.Temperature
import ru.bravania.sdk.device.domain.model.TemperatureEmpty
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.TimeToFull
import ru.bravania.sdk.device.domain.model.TimeToFullEmpty
import ru.bravania.sdk.device.domain.model.TimeToFullImpl
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerInfinity
import ru.bravania.sdk.device.domain.model.TimerPending
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.Type
import ru.bravania.sdk.device.domain.model.TypeBeaconM10
import ru.bravania.sdk.device.domain.model.TypeBeaconM11
import ru.bravania.sdk.device.domain.model.TypeBeaconM12
import ru.bravania.sdk.device.domain.model.TypeBeaconM15
import ru.bravania.sdk.device.domain.model.TypeBeaconM17
import ru.bravania.sdk.device.domain.model.TypeEmpty
import ru.bravania.sdk.device.domain.model.TypeModuleM20
import ru.bravania.sdk.device.domain.model.TypeModuleM21
import ru.bravania.sdk.device.domain.model.TypeModuleM30
import ru.bravania.sdk.device.domain.model.TypeModuleM31
import ru.bravania.sdk.device.domain.model.TypeSignalingA94Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingA96
import ru.bravania.sdk.device.domain.model.TypeSignalingB94Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingB94GsmGps
import ru.bravania.sdk.device.domain.model.TypeSignalingD94Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingD94GsmGps
import ru.bravania.sdk.device.domain.model.TypeSignalingE90Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingM66
import ru.bravania.sdk.device.domain.model.TypeSignalingM96
import ru.bravania.sdk.device.domain.model.TypeSignalingS96
import ru.bravania.sdk.device.domain.model.TypeSignalingX96
import ru.bravania.sdk.device.domain.model.TypeTracker
import ru.bravania.sdk.device.domain.model.TypeUnexpected
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.device.domain.model.Vision
import ru.bravania.sdk.device.domain.model.VisionActivityStatus
import ru.bravania.sdk.device.domain.model.VisionEmpty
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.device.domain.model.VisionStatus

/**
 * Battery type string compared against batteryType, batteryAccType and batteryBatType; mapBattery
 * reads any other non-null type, and a null type, as volts.
 */
private const val BATTERY_TYPE_PERCENT = "percent"
/**
 * Divisor for raw autostart battery readings in hundredths: 1180 / 100.0f gives 11.8 volts in
 * mapIntToBattery.
 */
private const val COEF_100 = 100.0f
private const val EMPTY_STRING = ""
private const val MONITORING_DISABLED = 1
private const val MONITORING_TRACKING = 2
private const val MONITORING_WAY_POINTS = 3
private const val STATUS_OFFLINE = 2
private const val STATUS_ONLINE = 1
/**
 * Log tag used by the port-number warning in SlnetPort.mapToDomain.
 */
private const val TAG = "SlnetDeviceMapper"
/**
 * Raw device type codes matched in typeValue; each code must stay distinct, because a duplicate
 * would make the later when branch unreachable.
 */
private const val TYPE_BEACON_M10 = 4
private const val TYPE_BEACON_M11 = 5
private const val TYPE_BEACON_M12 = 6
private const val TYPE_BEACON_M15 = 1
private const val TYPE_BEACON_M17 = 2
private const val TYPE_MODULE_M20 = 9
private const val TYPE_MODULE_M21 = 7
private const val TYPE_MODULE_M30 = 10
private const val TYPE_MODULE_M31 = 8
private const val TYPE_SIGNALING_A94_GSM = 13
private const val TYPE_SIGNALING_A96 = 20
private const val TYPE_SIGNALING_B94_GSM = 14
private const val TYPE_SIGNALING_B94_GSM_GPS = 15
private const val TYPE_SIGNALING_D94_GSM = 16
private const val TYPE_SIGNALING_D94_GSM_GPS = 17
private const val TYPE_SIGNALING_E90_GSM = 12
private const val TYPE_SIGNALING_M66 = 19
private const val TYPE_SIGNALING_M96 = 18
private const val TYPE_SIGNALING_S96 = 24
private const val TYPE_SIGNALING_X96 = 3
private const val TYPE_TRACKER = 61

// Takes the later of the two timestamps, or whichever one is present
private fun mapSecondsToTimestamp(seconds1: Long?, seconds2: Long?): Timestamp = when {
    // Both null gives TimestampEmpty; with 100 and 250 the branch below picks 250 seconds, which
    // becomes 250000 ms.
    seconds1 == null && seconds2 == null -> TimestampEmpty
    seconds1 != null && seconds2 != null -> mapSecondsToTimestamp(maxOf(seconds1, seconds2))
    seconds1 != null -> mapSecondsToTimestamp(seconds1)
    seconds2 != null -> mapSecondsToTimestamp(seconds2)
    else -> TimestampEmpty
}

/**
 * Converts seconds to milliseconds with TimeUnit before wrapping, so 90 becomes
 * TimestampImpl(90000); null passes through and yields TimestampEmpty.
 */
internal fun mapSecondsToTimestamp(seconds: Long?): Timestamp {
    return mapMillisToTimestamp(seconds?.let { TimeUnit.SECONDS.toMillis(it) })
}

/**
 * The Long is divided by a Float, so the result is a Float number of volts: 1250 becomes
 * BatteryValueVolt(12.5).
 */
private fun mapIntToBattery(value: Long?): Battery {
    return value?.let { BatteryImpl(BatteryValueVolt(it / COEF_100)) } ?: BatteryEmpty
}

/**
 * toInt truncates to 32 bits, so a Long outside the Int range wraps rather than failing.
 */
private fun mapIntToTemperature(value: Long?): Temperature {
    return value?.let { TemperatureImpl(it.toInt()) } ?: TemperatureEmpty
}

/**
 * Used for the hour-based autostart period; the minute-based variant goes through
 * mapIntToPeriodMinute instead.
 */
private fun mapIntToPeriodHour(value: Long?): Period {
    return value?.let { PeriodHours(it.toInt()) } ?: PeriodEmpty
}

private fun mapIntToPeriodMinute(value: Long?): Period {
    return value?.let { PeriodMinutes(it.toInt()) } ?: PeriodEmpty
}

private fun mapMillisToTimestamp(millis: Long?): Timestamp {
    return millis?.let { TimestampImpl(it) } ?: TimestampEmpty
}

/**
 * Null, empty and whitespace-only strings such as "  " all give PaymentUrlEmpty, and any other
 * string is kept exactly as received.
 */
private fun mapPaymentUrl(url: String?): PaymentUrl {
    val paymentUrl = url.takeUnless { it.isNullOrBlank() }
    return if (paymentUrl != null) PaymentUrlImpl(paymentUrl) else PaymentUrlEmpty
}

/**
 * The slot number is passed through unchanged, and only null gives SimSlotEmpty.
 */
private fun mapSimSlot(slot: Int?): SimSlot {
    return slot?.let { SimSlotImpl(it) } ?: SimSlotEmpty
}

/**
 * Same blank rule as mapPaymentUrl: a whitespace-only number becomes SimNumberEmpty.
 */
private fun mapNumber(number: String?): SimNumber {
    val simNumber = number.takeUnless { it.isNullOrBlank() }
    return if (simNumber == null) SimNumberEmpty else SimNumberImpl(simNumber)
}

/**
 * Null type gives TypeEmpty, a listed code gives its dedicated type object, and any other code,
 * for example 99, gives TypeUnexpected(99), which keeps the raw value for callers.
 */
internal val Device.typeValue: Type
    get() = type?.let {
        when (it) {
            TYPE_BEACON_M15 -> TypeBeaconM15
            TYPE_BEACON_M17 -> TypeBeaconM17
            TYPE_SIGNALING_X96 -> TypeSignalingX96
            TYPE_SIGNALING_S96 -> TypeSignalingS96
            TYPE_BEACON_M10 -> TypeBeaconM10
            TYPE_BEACON_M11 -> TypeBeaconM11
            TYPE_BEACON_M12 -> TypeBeaconM12
            TYPE_MODULE_M21 -> TypeModuleM21
            TYPE_MODULE_M31 -> TypeModuleM31
            TYPE_MODULE_M20 -> TypeModuleM20
            TYPE_MODULE_M30 -> TypeModuleM30
            TYPE_SIGNALING_E90_GSM -> TypeSignalingE90Gsm
            TYPE_SIGNALING_A94_GSM -> TypeSignalingA94Gsm
            TYPE_SIGNALING_B94_GSM -> TypeSignalingB94Gsm
            TYPE_SIGNALING_B94_GSM_GPS -> TypeSignalingB94GsmGps
            TYPE_SIGNALING_D94_GSM -> TypeSignalingD94Gsm
            TYPE_SIGNALING_D94_GSM_GPS -> TypeSignalingD94GsmGps
            TYPE_SIGNALING_M96 -> TypeSignalingM96
            TYPE_SIGNALING_M66 -> TypeSignalingM66
            TYPE_SIGNALING_A96 -> TypeSignalingA96
            TYPE_TRACKER -> TypeTracker
            else -> TypeUnexpected(it)
        }
    } ?: TypeEmpty

/**
 * Builds one Reed per raw entry. Missing numbers default to 0, missing names to an empty string,
 * and missing state or alarm flags to false.
 */
internal val Device.reedListValue: ReedList
    get() {
        // A null list and an empty list both give ReedListEmpty, so ReedListImpl never holds zero
        // reeds.
        if (reedList.isNullOrEmpty()) {
            return ReedListEmpty
        }
        // Copies the property into a non-null local so that the map below can work on it without
        // further null checks.
        val reeds = reedList ?: return ReedListEmpty
        return ReedListImpl(
            reeds.map { reed ->
                Reed(
                    reed.temp?.let { TemperatureImpl(it) } ?: TemperatureEmpty,
                    reed.num ?: 0,
                    ReedState(
                        reed.state?.connect ?: false,
                        reed.state?.open ?: false,
                        reed.state?.move ?: false
                    ),
                    reed.name ?: EMPTY_STRING,
                    ReedState(
                        reed.alarm?.connect ?: false,
                        reed.alarm?.open ?: false,
                        reed.alarm?.move ?: false
                    ),
                    reed.voltage?.let { BatteryImpl(BatteryValueVolt(it.toFloat())) } ?: BatteryEmpty
                )
            }
        )
    }

/**
 * Combines the Common and Obd sections, the balance list, the functions set and the electric
 * status into one TelemetryImpl. Each OBD-derived value carries the OBD timestamp, while the whole
 * record carries the later of the common and OBD timestamps.
 */
internal val Device.telemetryValue: Telemetry
    get() {
        // TelemetryEmpty is returned here only when both sections are present and empty. If obd is
        // null, an empty common section still gets through and produces a TelemetryImpl with
        // mostly empty fields.
        if (common?.isEmpty() == true && obd?.isEmpty() == true) {
            return TelemetryEmpty
        }
        // A missing common section always gives TelemetryEmpty, even when obd holds fuel or
        // mileage data.
        val commonValue = common ?: return TelemetryEmpty
        // For example, common.ts 100 and obd.ts 250 give a record timestamp of 250000 ms.
        val timestamp = mapSecondsToTimestamp(commonValue.ts, obd?.ts)
        // This stamps fuel, mileage, distance to empty and motor hours, and it is TimestampEmpty
        // when obd or its ts is null.
        val obdTimestamp: Timestamp = obd?.ts?.let { TimestampImpl(TimeUnit.SECONDS.toMillis(it)) }
            ?: TimestampEmpty
        return TelemetryImpl(
            commonValue.ctemp?.let { TemperatureImpl(it) }
                ?: commonValue.mayakTemp?.let { TemperatureImpl(it) }
                ?: TemperatureEmpty,
            commonValue.etemp?.let { TemperatureImpl(it) } ?: TemperatureEmpty,
            commonValue.heaterAirTemp?.let { TemperatureImpl(it) } ?: TemperatureEmpty,
            commonValue.heaterLiquidTemp?.let { TemperatureImpl(it) } ?: TemperatureEmpty,
            commonValue.carBatteryValue,
            commonValue.deviceBatteryValue,
            balance.orEmpty()
                .asSequence()
                .filter { it.value != null }
                .map { value ->
                    if (value.isBalanceLow()) mapToLowBalance(value)
                    else mapToBalanceOk(value)
                }
                .toList(),
            buildList {
                // With fuelLiters 40 and fuelConverted 80, a single FuelPercent(80) is added. If
                // both liters and percent are present, the list gets two entries.
                obd?.run {
                    // A converted fuel value is given in the other unit than the raw one
                    fuelLiters?.let { liters ->
                        val converted = fuelConverted
                        if (converted != null) {
                            add(FuelPercent(converted, obdTimestamp))
                        } else {
                            add(FuelLiters(liters, obdTimestamp))
                        }
                    }
                    fuelPercent?.let { percent ->
                        val converted = fuelConverted
                        if (converted != null) {
                            add(FuelLiters(converted, obdTimestamp))
                        } else {
                            add(FuelPercent(percent, obdTimestamp))
                        }
                    }
                }
            },
            when {
                // No OBD timestamp gives UNKNOWN even when fuelConverted is set, so this check has
                // to stay ahead of the NEEDED branch.
                obd?.ts == null -> FuelConversion.UNKNOWN
                obd?.fuelConverted != null -> FuelConversion.NEEDED
                else -> FuelConversion.NOT_NEEDED
            },
            obd?.mileage?.let { MileageImpl(it, obdTimestamp) } ?: MileageEmpty,
            obd?.distanceToEmpty?.let { DistanceToEmptyImpl(it, obdTimestamp) } ?: DistanceToEmptyBlank,
            state?.motorHours?.let { MotorHoursImpl(it, obdTimestamp) } ?: MotorHoursEmpty,
            commonValue.motorHoursResetTs?.let { TimestampImpl(TimeUnit.SECONDS.toMillis(it)) } ?: TimestampEmpty,
            commonValue.gpsLvl
                ?.takeIf { functions.has(Function.POSITION) }
                ?.let { SatelliteCountImpl(it) } ?: SatelliteCountEmpty,
            commonValue.gsmLvl
                ?.takeIf { functions.has(Function.GSM) }
                ?.let { SignalLevelImpl(it) } ?: SignalLevelEmpty,
            electricBatteryValue,
            timestamp
        )
    }

// The shared battery field holds the car battery unless it is reported in percent
private val Common.carBatteryValue: Battery
    get() = when {
        // An explicit batteryAcc value wins and is read with its own batteryAccType. The shared
        // battery field is used only when batteryType is set and is not "percent". With
        // batteryType null, the shared field is ignored and the result is BatteryEmpty.
        batteryAcc != null -> mapBattery(value = batteryAcc!!, type = batteryAccType)
        batteryType != null && batteryType != BATTERY_TYPE_PERCENT ->
            battery?.let { mapBattery(value = it, type = batteryType) }
        else -> null
    } ?: BatteryEmpty

// The shared battery field holds the device battery when it is reported in percent
private val Common.deviceBatteryValue: Battery
    get() = when {
        // An explicit batteryBat wins. Otherwise the shared battery field is used only when
        // batteryType is exactly "percent", so "80" with that type gives BatteryValuePercent(80).
        batteryBat != null -> mapBattery(value = batteryBat!!, type = batteryBatType)
        batteryType != null && batteryType == BATTERY_TYPE_PERCENT ->
            battery?.let { mapBattery(value = it, type = batteryType) }
        else -> null
    } ?: BatteryEmpty

/**
 * Percent is preferred over kWh. Charging is true if the status flag is true or any port reports
 * charging. When neither percent nor kWh is present, the result is ElectricBatteryEmpty even while
 * charging.
 */
private val Device.electricBatteryValue: ElectricBattery
    get() {
        val status = electricStatus ?: return ElectricBatteryEmpty
        val value: ElectricBatteryValue? = status.batteryPercent?.let { ElectricBatteryValuePercent(it) }
            ?: status.batteryKwth?.let { ElectricBatteryValueWatt(it) }
        val charging = status.charging == true || status.chargeState?.ports.orEmpty().any { item ->
            item.charging == true
        }
        return value?.let { ElectricBatteryImpl(it, charging) } ?: ElectricBatteryEmpty
    }

/**
 * Null and any unlisted raw type give UNEXPECTED.
 */
private fun mapBalanceType(type: SlnetBalance.Type?): Balance.Type {
    return when (type) {
        SlnetBalance.Type.ACTIVE -> Balance.Type.ACTIVE
        SlnetBalance.Type.STAND_BY -> Balance.Type.STAND_BY
        else -> Balance.Type.UNEXPECTED
    }
}

/**
 * Null and any unlisted operator give UNDEFINED.
 */
private fun mapBalanceOperator(operator: SlnetBalance.Operator?): Balance.Operator {
    return when (operator) {
        SlnetBalance.Operator.MEGAFON -> Balance.Operator.MEGAFON
        SlnetBalance.Operator.MTS -> Balance.Operator.MTS
        SlnetBalance.Operator.TELE2 -> Balance.Operator.TELE2
        SlnetBalance.Operator.BEELINE -> Balance.Operator.BEELINE
        else -> Balance.Operator.UNDEFINED
    }
}

private fun mapBalanceValue(value: Int?): BalanceValue {
    return value?.let { BalanceValueInt(it) } ?: BalanceValueEmpty
}

/**
 * Fills the same fields in the same order as mapToBalanceOk, so the two must be kept in step. Null
 * flags read as false and timestamps are converted from seconds.
 */
private fun mapToLowBalance(balance: SlnetBalance): BalanceLow = BalanceLow(
    mapBalanceType(balance.type),
    mapBalanceOperator(balance.operator),
    mapBalanceValue(balance.value),
    balance.currency ?: EMPTY_STRING,
    mapSecondsToTimestamp(balance.ts),
    mapPaymentUrl(balance.paymentUrl),
    mapSimSlot(balance.slot),
    mapNumber(balance.number),
    balance.extraLow == true,
    mapSecondsToTimestamp(balance.optionExpiresTs),
    balance.hasTariffOffer == true
)

/**
 * Mirrors mapToLowBalance field for field; only the result type differs.
 */
private fun mapToBalanceOk(balance: SlnetBalance): BalanceOk = BalanceOk(
    mapBalanceType(balance.type),
    mapBalanceOperator(balance.operator),
    mapBalanceValue(balance.value),
    balance.currency ?: EMPTY_STRING,
    mapSecondsToTimestamp(balance.ts),
    mapPaymentUrl(balance.paymentUrl),
    mapSimSlot(balance.slot),
    mapNumber(balance.number),
    balance.extraLow == true,
    mapSecondsToTimestamp(balance.optionExpiresTs),
    balance.hasTariffOffer == true
)

/**
 * The value must be numeric. With the percent type, toInt rejects "12.5" with a
 * NumberFormatException, while any other type parses with toFloat, so "12.6" gives 12.6 volts.
 */
private fun mapBattery(value: String, type: String?): Battery =
    BatteryImpl(
        if (type == BATTERY_TYPE_PERCENT) BatteryValuePercent(value.toInt())
        else BatteryValueVolt(value.toFloat())
    )

/**
 * DeviceStateEmpty is returned only when both state and alarmState are present and empty. If
 * either is null, a DeviceStateImpl is built with false and inactive defaults.
 */
internal val Device.stateValue: DeviceState
    get() = if (state?.isEmpty() == true && alarmState?.isEmpty() == true) {
        DeviceStateEmpty
    } else {
        DeviceStateImpl(
            modeValue,
            guardValue,
            doorsValue,
            hoodValue,
            trunkValue,
            brakeValue,
            ignitionValue,
            engineValue,
            state?.hFree == true,
            state?.neutral == true,
            when (state?.dvr) {
                // When the dvr flag is true, a timer value gives TimerImpl and a missing timer
                // gives TimerPending; false or null gives TimerEmpty.
                true -> state?.dvrTimer?.let { TimerImpl(it) } ?: TimerPending
                else -> TimerEmpty
            },
            state?.smartComfort == true,
            state?.hoodLocks.orEmpty(),
            state?.superUser == true,
            state?.stayHome == true,
            state?.relay == true,
            sensorsValue,
            when (state?.webasto) {
                // Same three-way timer rule as dvr, driven by the neighbouring flag and its timer.
                true -> state?.webastoTimer?.let { TimerImpl(it) } ?: TimerPending
                else -> TimerEmpty
            },
            when (state?.rStart) {
                // With rStart true, the timer variant picks the result, and a null timer means
                // TimerPending. With rStart false or null, the result is TimerEmpty whatever the
                // timer holds.
                true -> when (val rStartTimer = state?.rStartTimer) {
                    is RStartTimer.RStartTimerEmpty -> TimerEmpty
                    is RStartTimer.RStartTimerSeconds -> TimerImpl(rStartTimer.seconds)
                    is RStartTimer.RStartTimerInfinity -> TimerInfinity
                    null -> TimerPending
                }
                else -> TimerEmpty
            },
            state?.parkingPayTimer?.let { TimerImpl(it) } ?: TimerEmpty,
            state?.inParkingZone == true,
            state?.parkingPayCity == true,
            state?.parkingPayAutoStop == true
        )
    }

/**
 * Order sets priority, so with hijack and valet both true the mode is HIJACK; with all three flags
 * false or null it is REGULAR.
 */
private val Device.modeValue: Mode
    get() = when {
        state?.hijack == true -> Mode.HIJACK
        state?.valet == true -> Mode.VALET
        state?.armMovingPb == true -> Mode.STOP
        else -> Mode.REGULAR
    }

private val Device.guardValue: Guard
    get() = when {
        // The device-level alarm flag outranks arming, so an armed device in alarm reports ALARM.
        alarm -> Guard.ALARM
        state?.arm == true -> Guard.ARMED
        else -> Guard.DISARMED
    }

private val Device.doorsValue: Value
    get() = when {
        // ALARM needs the door to be active plus either the per-zone alarm flag or the global
        // state alarm; for example, door true, alarmState null and state.alarm true give ALARM.
        state?.door == true && (alarmState?.door == true || state?.alarm == true) -> Value.ALARM
        state?.door == true -> Value.ACTIVE
        else -> Value.INACTIVE
    }

private val Device.hoodValue: Value
    get() = when {
        // Same rule as doors, using the hood flags.
        state?.hood == true && (alarmState?.hood == true || state?.alarm == true) -> Value.ALARM
        state?.hood == true -> Value.ACTIVE
        else -> Value.INACTIVE
    }

private val Device.trunkValue: Value
    get() = when {
        // Same rule as doors, using the trunk flags.
        state?.trunk == true && (alarmState?.trunk == true || state?.alarm == true) -> Value.ALARM
        state?.trunk == true -> Value.ACTIVE
        else -> Value.INACTIVE
    }

private val Device.brakeValue: Value
    get() = when {
        // Same rule as doors, reading hBrake from state and hbrake from alarmState.
        state?.hBrake == true && (alarmState?.hbrake == true || state?.alarm == true) -> Value.ALARM
        state?.hBrake == true -> Value.ACTIVE
        else -> Value.INACTIVE
    }

private val Device.ignitionValue: Value
    get() = when {
        // Same rule as doors, using the ignition flags.
        state?.ign == true && (alarmState?.ign == true || state?.alarm == true) -> Value.ALARM
        state?.ign == true -> Value.ACTIVE
        else -> Value.INACTIVE
    }

private val Device.engineValue: Value
    get() = when {
        // The engine has no per-zone alarm flag, so only the global state alarm can raise ALARM.
        state?.eng == true && state?.alarm == true -> Value.ALARM
        state?.eng == true -> Value.ACTIVE
        else -> Value.INACTIVE
    }

private val Device.sensorsValue: Sensors
    get() = if (alarmState?.isEmpty() == true) {
        SensorsEmpty
    } else {
        SensorsImpl(
            alarmState?.shockL == true,
            alarmState?.shockH == true,
            alarmState?.tilt == true,
            alarmState?.move == true,
            alarmState?.addL == true,
            alarmState?.addH == true
        )
    }

internal val Device.smartComfortOptionsValue: SmartComfortOptions
    get() = if (smartComfortOptions?.isEmpty() == true) {
        SmartComfortOptionsEmpty
    } else {
        SmartComfortOptionsImpl(smartComfortOptions?.smartComfortOptionListValue.orEmpty())
    }

internal val Device.mPhonesValue: MPhones
    get() {
        // Null means the device does not support the phone list, while a present but empty list
        // gives MPhonesEmpty, so the two cases stay apart.
        val phones = mPhones ?: return MPhonesNotSupported
        return if (phones.isEmpty()) MPhonesEmpty else MPhonesImpl(phones)
    }

internal val Device.visionValue: Vision
    get() {
        // A vision block without a visionId makes the !! below throw; the online and active flags
        // are tri-state, with null mapping to UNKNOWN.
        val visionData = vision ?: return VisionEmpty
        return VisionImpl(
            visionData.visionId!!,
            when (visionData.online) {
                true -> VisionStatus.ONLINE
                false -> VisionStatus.OFFLINE
                null -> VisionStatus.UNKNOWN
            },
            visionData.liveUrls.orEmpty(),
            visionData.updateTs?.let { TimestampImpl(TimeUnit.SECONDS.toMillis(it)) } ?: TimestampEmpty,
            visionData.regTs?.let { TimestampImpl(TimeUnit.SECONDS.toMillis(it)) } ?: TimestampEmpty,
            when (visionData.isActive) {
                true -> VisionActivityStatus.ACTIVE
                false -> VisionActivityStatus.STANDBY
                null -> VisionActivityStatus.UNKNOWN
            },
            visionData.gpsLvl?.let { SatelliteCountImpl(it) } ?: SatelliteCountEmpty,
            visionData.gsmLvl?.let { SignalLevelImpl(it) } ?: SignalLevelEmpty
        )
    }

/**
 * Options without a modifier become SmartComfortOptionDefault. A modifier whose value is null is
 * kept, with Int.MIN_VALUE as its value, and a missing id becomes an empty string.
 */
private val List<SlnetSmartComfortOption>.smartComfortOptionListValue: List<SmartComfortOption>
    get() = map { option ->
        when (val modifier = option.modifier) {
            null -> SmartComfortOptionDefault(
                option.id.orEmpty(),
                option.group
            )
            else -> SmartComfortOptionWithModifier(
                option.id.orEmpty(),
                option.group,
                modifier.value ?: Int.MIN_VALUE
            )
        }
    }

/**
 * Unlike electricBatteryValue, both the percent and the kWh readings are kept here, and each
 * health value is wrapped separately.
 */
internal val Device.electricStatusValue: ElectricStatus
    get() {
        val status = electricStatus ?: return ElectricStatusEmpty
        return ElectricStatusImpl(
            status.charging?.let { ChargingStatusImpl(it) } ?: ChargingStatusEmpty,
            mapIntToBatteryCharge(status.batteryPercent),
            mapIntToBatteryCharge(status.batteryKwth),
            mapIntToBatteryHealth(status.healthPercentage),
            mapIntToBatteryHealth(status.healthKwth),
            mapIntToInstantPowerRate(status.instantPowerRate),
            status.chargeStateValue
        )
    }

/**
 * The match compares the lowercased enum name with the raw string unchanged, so a raw value in a
 * different case, or null, falls back to UNKNOWN.
 */
internal val Device.categoryValue: DeviceCategory
    get() = DeviceCategory.values().firstOrNull { category ->
        category.name.lowercase() == this.category
    } ?: DeviceCategory.UNKNOWN

internal val Device.registrationPlateValue: RegistrationPlate
    get() = registrationPlate?.let { RegistrationPlateImpl(it) } ?: RegistrationPlateEmpty

private fun mapIntToBatteryCharge(value: Int?): CurrentBatteryValue {
    return value?.let { CurrentBatteryValueImpl(it) } ?: CurrentBatteryValueEmpty
}

private fun mapIntToBatteryHealth(value: Int?): Health {
    return value?.let { HealthImpl(it) } ?: HealthEmpty
}

private fun mapIntToInstantPowerRate(value: Int?): InstantPowerRate {
    return value?.let { InstantPowerRateImpl(it) } ?: InstantPowerRateEmpty
}

/**
 * Ports whose mapToDomain returns null are dropped by mapNotNull, so the port list can be shorter
 * than the raw one.
 */
private val SlnetElectricStatus.chargeStateValue: ChargeState
    get() {
        val state = chargeState ?: return ChargeStateEmpty
        return ChargeStateImpl(
            mapIntToTimeToFull(state.timeToFull),
            mapIntToGain(state.gain),
            mapIntToCurrent(state.current),
            mapIntToCurrent(state.maxCurrent),
            mapIntToMaxLimit(state.maxLimitPercent),
            mapIntToMaxLimit(state.maxLimitKwth),
            state.ports.orEmpty().mapNotNull { it.mapToDomain() }
        )
    }

private fun mapIntToTimeToFull(value: Int?): TimeToFull {
    return value?.let { TimeToFullImpl(it) } ?: TimeToFullEmpty
}

private fun mapIntToGain(value: Int?): Gain {
    return value?.let { GainImpl(it) } ?: GainEmpty
}

private fun mapIntToCurrent(value: Int?): Current {
    return value?.let { CurrentImpl(it) } ?: CurrentEmpty
}

private fun mapIntToMaxLimit(value: Int?): MaxLimit {
    return value?.let { MaxLimitImpl(it) } ?: MaxLimitEmpty
}

/**
 * A port without a number is logged and skipped; every other field falls back to its Empty status
 * object independently.
 */
private fun SlnetPort.mapToDomain(): Port? {
    val number = portNumber
    if (number == null) {
        SLog.w(TAG, "[SlnetPort.mapToDomain] invalid port number")
        return null
    }
    return Port(
        number,
        lidOpen?.let { LidStatusImpl(it) } ?: LidStatusEmpty,
        cableConnected?.let { CableStatusImpl(it) } ?: CableStatusEmpty,
        chargerOn?.let { ChargerStatusImpl(it) } ?: ChargerStatusEmpty,
        charging?.let { ChargingStatusImpl(it) } ?: ChargingStatusEmpty,
        error?.let { PortErrorStatusImpl(it) } ?: PortErrorStatusEmpty
    )
}

/**
 * Returns GeoEmpty unless a position with coordinates exists; the !! on lat and lng depends on
 * hasCoordinates covering both.
 */
internal val Device.geoValue: Geo
    get() {
        val positionValue = position
        if (positionValue == null || !positionValue.hasCoordinates) {
            return GeoEmpty
        }
        return GeoImpl(
            mapSecondsToTimestamp(positionValue.ts),
            positionValue.lat!!,
            positionValue.lng!!,
            positionValue.direction?.let { Direction(it) } ?: Direction.NOWHERE,
            positionValue.speed ?: 0,
            positionValue.satelliteCount ?: 0,
            positionValue.radius ?: 0,
            positionValue.isMove ?: false
        )
    }

/**
 * Collects enabled autostart conditions plus the wakeup timer. A null rStart, or one with all five
 * fields null, gives AutostartsEmpty.
 */
internal val Device.autostartsValue: Autostarts
    get() {
        val rStartValue = rStart ?: return AutostartsEmpty
        if (rStartValue.byAlarms == null && rStartValue.byBattery == null && rStartValue.byPeriod == null &&
            rStartValue.byTemperature == null && rStartValue.wakeupTimer == null
        ) {
            return AutostartsEmpty
        }
        // A condition is added only when its has flag is true, so the list can be empty while a
        // wakeup timer is set.
        return AutostartsDefined(
            buildList {
                rStartValue.byAlarms?.takeIf { it.has == true }?.let {
                    // The alarms variant carries a seconds timestamp, converted to milliseconds.
                    add(AutostartByAlarms(mapSecondsToTimestamp((it as RStart.AutostartImpl).value)))
                }
                rStartValue.byBattery?.takeIf { it.has == true }?.let {
                    // Battery thresholds arrive in hundredths of a volt: a value of 1180 becomes
                    // 11.8 volts.
                    add(AutostartByBattery(mapIntToBattery((it as RStart.AutostartImpl).value)))
                }
                rStartValue.byPeriod?.takeIf { it.has == true }?.let {
                    add(
                        when (it) {
                            is RStart.AutostartImpl -> AutostartByPeriod(mapIntToPeriodHour(it.value))
                            is RStart.AutostartMinutes -> AutostartByPeriod(mapIntToPeriodMinute(it.valueMin))
                        }
                    )
                }
                rStartValue.byTemperature?.takeIf { it.has == true }?.let {
                    add(AutostartByTemperature(mapIntToTemperature((it as RStart.AutostartImpl).value)))
                }
            },
            rStartValue.wakeupTimer?.let { TimerImpl(it) } ?: TimerEmpty
        )
    }

/**
 * Each flag is a membership test on the functions set. The arguments are positional, so their
 * order must match the Features, Config, Autostart and Sensors constructors exactly.
 */
internal val Device.supportedFeaturesValue: Features
    get() = Features(
        functions.has(Function.GSM),
        functions.has(Function.GSM_CONTROL),
        functions.has(Function.STATE),
        functions.has(Function.ADV_STATE),
        functions.has(Function.ADV_GUARD),
        functions.has(Function.CONTROLS),
        functions.has(Function.ADV_CONTROLS),
        functions.has(Function.CONTROLS_RESTRICTED),
        functions.has(Function.POSITION),
        functions.has(Function.TRACKING),
        functions.has(Function.EVENTS),
        functions.has(Function.SCORING),
        Features.Config(
            functions.has(Function.INFO),
            functions.has(Function.PUSH),
            functions.has(Function.SHOCK_CFG),
            Features.Autostart(
                functions.has(Function.R_START_CFG),
                functions.has(Function.R_START_BATTERY),
                functions.has(Function.WAKEUPS)
            ),
            functions.has(Function.XML_CFG)
        ),
        Features.Sensors(
            Features.Sensors.Temperature(
                functions.has(Function.ENG_SENSOR),
                functions.has(Function.INT_SENSOR)
            )
        ),
        functions.has(Function.OBD_PARAMS),
        functions.has(Function.BLE_GEN5),
        functions.has(Function.BLE_2),
        functions.has(Function.ICON_HERE),
        functions.has(Function.OFFLESS_HIJACK),
        functions.has(Function.PROLONG_RSTART),
        functions.has(Function.PROLONG_WEBASTO),
        functions.has(Function.SUPER_USER),
        functions.has(Function.REED),
        functions.has(Function.TRUNK),
        functions.has(Function.PARKING_PAY),
        functions.has(Function.PARKING_PAY_AUTO_STOP),
        functions.has(Function.MOTORHOURS_RESET),
        functions.has(Function.SMART_COMFORT),
        functions.has(Function.REMINDERS),
        functions.has(Function.OBD_VBAT_CHART),
        functions.has(Function.GEOFENCES),
        functions.has(Function.VISION),
        functions.has(Function.HIJACK_ALLOWED_WHEN_ENGINE_OFF)
    )

internal val Device.linkDevicesValue: LinkDevices
    get() {
        // Null and empty link lists both give LinkDevicesEmpty, and a missing lowBattery or online
        // flag reads as false.
        val linkDevices = sysExtraState?.linkDevices
        return if (linkDevices.isNullOrEmpty()) {
            LinkDevicesEmpty
        } else {
            LinkDevicesImpl(
                linkDevices.map { linkDevice ->
                    LinkDeviceImpl(
                        linkDevice.lowBattery ?: false,
                        linkDevice.online ?: false,
                        mapSecondsToTimestamp(linkDevice.receivedTs)
                    )
                }
            )
        }
    }

/**
 * Only fuel and mileage count toward emptiness, so an Obd holding just ts or distanceToEmpty is
 * still treated as empty.
 */
private fun Obd.isEmpty(): Boolean {
    return fuelLiters == null &&
        fuelPercent == null &&
        mileage == null
}

/**
 * ts, mayakTemp, heater temperatures and battery type strings are not checked, so a Common
 * carrying only those counts as empty.
 */
private fun Common.isEmpty(): Boolean {
    return ctemp == null &&
        etemp == null &&
        battery == null &&
        batteryAcc == null &&
        batteryBat == null &&
        gpsLvl == null &&
        gsmLvl == null
}
