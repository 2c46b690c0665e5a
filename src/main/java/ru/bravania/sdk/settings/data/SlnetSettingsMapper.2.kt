/*
 * Converts device settings between the slnet network model and the SDK domain model, in both
 * directions. Reading paths turn nullable DTO fields into domain variants, with Empty, Disabled or
 * default values for missing or zero codes. Writing paths turn those variants back into the same
 * codes. Autostarts have two readers, default and V6, that differ only in how the temperature code
 * is decoded. The temperature writer tells them apart from the range stored in the domain value.
 * Tariff data is joined per slot from several lists. Only the companion constants are shared, and
 * calls need no order.
 */
package ru.bravania.sdk.settings.data

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.ConnectTariffResponse
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelTankVolumeImpl
import ru.bravania.lib.slnet.model.device.FuelUnitConversion
import ru.bravania.lib.slnet.model.device.General
import ru.bravania.lib.slnet.model.device.RemoteStart
import ru.bravania.lib.slnet.model.device.Sensors
import ru.bravania.lib.slnet.model.device.SpeedSettings
import ru.bravania.lib.slnet.model.device.Tariff
import ru.bravania.lib.slnet.model.device.TariffStatus
import ru.bravania.lib.slnet.model.device.Tariffs
import ru.bravania.lib.slnet.model.device.Timer
import ru.bravania.lib.slnet.model.device.Units
import ru.bravania.sdk.common.util.DateUtil
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.settings.domain.model.ActiveTariff
import ru.bravania.sdk.settings.domain.model.ActiveTariffEmpty
import ru.bravania.sdk.settings.domain.model.ActiveTariffImpl
import ru.bravania.sdk.settings.domain.model.Alarm
import ru.bravania.sdk.settings.domain.model.Autostart
import ru.bravania.sdk.settings.domain.model.AutostartByAlarm
import ru.bravania.sdk.settings.domain.model.AutostartByBattery
import ru.bravania.sdk.settings.domain.model.AutostartByBatteryDisabled
import ru.bravania.sdk.settings.domain.model.AutostartByBatteryEnabled
import ru.bravania.sdk.settings.domain.model.AutostartByTemperature
import ru.bravania.sdk.settings.domain.model.AutostartByTemperatureDisabled
import ru.bravania.sdk.settings.domain.model.AutostartByTemperatureEnabled
import ru.bravania.sdk.settings.domain.model.AutostartDuration
import ru.bravania.sdk.settings.domain.model.AutostartPeriodically
import ru.bravania.sdk.settings.domain.model.AutostartPeriodicallyDisabled
import ru.bravania.sdk.settings.domain.model.AutostartPeriodicallyEnabled
import ru.bravania.sdk.settings.domain.model.CarType
import ru.bravania.sdk.settings.domain.model.ConnectTariffResult
import ru.bravania.sdk.settings.domain.model.ConnectionMethod
import ru.bravania.sdk.settings.domain.model.DailyPaymentImpl
import ru.bravania.sdk.settings.domain.model.DailyPaymentUnknown
import ru.bravania.sdk.settings.domain.model.DayOfWeek
import ru.bravania.sdk.settings.domain.model.EngineRunDuration
import ru.bravania.sdk.settings.domain.model.ErrorCodeEmpty
import ru.bravania.sdk.settings.domain.model.ErrorCodeImpl
import ru.bravania.sdk.settings.domain.model.ErrorDescriptionCode
import ru.bravania.sdk.settings.domain.model.ErrorDescriptionEmpty
import ru.bravania.sdk.settings.domain.model.ErrorDescriptionText
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.settings.domain.model.FuelTankVolumeEmpty
import ru.bravania.sdk.settings.domain.model.PushConfig
import ru.bravania.sdk.settings.domain.model.RequestIdEmpty
import ru.bravania.sdk.settings.domain.model.RequestIdImpl
import ru.bravania.sdk.settings.domain.model.Sensor
import ru.bravania.sdk.settings.domain.model.SensorShockHigh
import ru.bravania.sdk.settings.domain.model.SensorShockLow
import ru.bravania.sdk.settings.domain.model.SensorTilt
import ru.bravania.sdk.settings.domain.model.SimInfo
import ru.bravania.sdk.settings.domain.model.SimInfoEmpty
import ru.bravania.sdk.settings.domain.model.SimInfoImpl
import ru.bravania.sdk.settings.domain.model.SimNumberEmpty
import ru.bravania.sdk.settings.domain.model.SimNumberImpl
import ru.bravania.sdk.settings.domain.model.SimSlotEmpty
import ru.bravania.sdk.settings.domain.model.SimSlotImpl
import ru.bravania.sdk.settings.domain.model.SimSlotNumber
import ru.bravania.sdk.settings.domain.model.SlotTariffsInfo
import ru.bravania.sdk.settings.domain.model.SpeedLimit
import ru.bravania.sdk.settings.domain.model.SupportedTariff
import ru.bravania.sdk.settings.domain.model.TariffConnectingStatus
import ru.bravania.sdk.settings.domain.model.TariffDescriptionUrlEmpty
import ru.bravania.sdk.settings.domain.model.TariffDescriptionUrlImpl
import ru.bravania.sdk.settings.domain.model.TariffStatusEmpty
import ru.bravania.sdk.settings.domain.model.TariffStatusImpl
import ru.bravania.sdk.settings.domain.model.TariffsInfo
import ru.bravania.sdk.settings.domain.model.Time
import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData

/**
 * Stateless apart from the companion constants, so one instance can serve any number of calls.
 * Overloads of mapToDomain and mapToDTO are chosen by argument type.
 */
internal class SlnetSettingsMapper {

    /**
     * Builds the list in a fixed order: duration, temperature, battery, period, then alarms. Each
     * entry is added only when its field decodes to non-null, so a RemoteStart carrying only
     * warmUp = 2 yields one AutostartDuration(MINUTES_20). A null DTO gives an empty list.
     */
    internal fun mapToDomain(dto: RemoteStart?): List<Autostart> =
            if (dto != null) {
                val result = mutableListOf<Autostart>()

                mapDurationToDomain(dto)?.let {
                    result.add(it)
                }

                mapTemperatureToDomain(dto)?.let {
                    result.add(it)
                }

                mapBatteryToDomain(dto)?.let {
                    result.add(it)
                }

                mapPeriodToDomain(dto)?.let {
                    result.add(it)
                }

                // A present but empty timers list still adds an AutostartByAlarm with no alarms.
                // Timers missing an hour or minute are dropped by the List<Timer> overload.
                dto.timers?.let { timers ->
                    result.add(AutostartByAlarm(alarms = mapToDomain(timers)))
                }

                result
            } else {
                emptyList()
            }

    /**
     * Same assembly as mapToDomain(RemoteStart) except for the temperature reader. A tempStart of
     * 0 is disabled in the default path but an enabled start at 0 here. A tempStart of 41 is
     * disabled here but an enabled 41 in the default path. Battery, period and alarms decode
     * identically in both.
     */
    internal fun mapToDomainV6(dto: RemoteStart?): List<Autostart> =
            if (dto != null) {
                val result = mutableListOf<Autostart>()

                mapDurationToDomainV6(dto)?.let {
                    result.add(it)
                }

                mapTemperatureToDomainV6(dto)?.let {
                    result.add(it)
                }

                mapBatteryToDomain(dto)?.let {
                    result.add(it)
                }

                mapPeriodToDomain(dto)?.let {
                    result.add(it)
                }

                dto.timers?.let { timers ->
                    result.add(AutostartByAlarm(alarms = mapToDomain(timers)))
                }

                result
            } else {
                emptyList()
            }

    /**
     * Adds one sensor per non-null field, in the order heavy shock, light shock, tilt, each with
     * the same fixed 0 and 14 arguments. A null DTO or all-null fields give an empty list.
     */
    internal fun mapToDomain(dto: Sensors?): List<Sensor> =
            mutableListOf<Sensor>().apply {
                dto?.shockHeavy?.let { add(SensorShockHigh(it, 0, 14)) }
                dto?.shockLight?.let { add(SensorShockLow(it, 0, 14)) }
                dto?.tiltSens?.let { add(SensorTilt(it, 0, 14)) }
            }

    /**
     * Folds from a default Sensors(), copying one field per sensor. A later sensor of the same
     * type overwrites an earlier one, and types absent from the list keep whatever Sensors() holds
     * by default.
     */
    internal fun mapToDTO(sensors: List<Sensor>): Sensors =
            sensors.fold(Sensors()) { acc, sensor ->
                when (sensor) {
                    is SensorShockHigh -> acc.copy(shockHeavy = sensor.value)
                    is SensorShockLow -> acc.copy(shockLight = sensor.value)
                    is SensorTilt -> acc.copy(tiltSens = sensor.value)
                }
            }

    /**
     * Folds from RemoteStart(), so only warmUp, tempStart, batteryStart, periodStart and timers
     * come from the list. Battery min/max and all other fields keep the RemoteStart() defaults.
     * Among duplicates of one type, the last one wins.
     */
    internal fun mapToDTO(autostarts: List<Autostart>): RemoteStart =
            autostarts.fold(RemoteStart()) { acc, autostart ->
                when (autostart) {
                    is AutostartDuration -> acc.copy(warmUp = mapDurationToDTO(autostart))
                    is AutostartByTemperature -> acc.copy(tempStart = mapTemperatureToDTO(autostart))
                    is AutostartByBattery -> acc.copy(batteryStart = mapBatteryToDTO(autostart))
                    is AutostartPeriodically -> acc.copy(periodStart = mapPeriodToDTO(autostart))
                    is AutostartByAlarm -> acc.copy(timers = autostart.alarms.map { mapToDTO(it) })
                }
            }

    /**
     * Each missing General field becomes an empty string and a null simInfo becomes SimInfoEmpty.
     * A null dto therefore still yields a complete AboutImpl whose only real data are typename and
     * serial.
     */
    internal fun mapToDomain(dto: General?, typename: String, serial: String): AboutImpl = AboutImpl(
            number = dto?.tel ?: "",
            number2 = mapSimInfoToDomain(dto?.simInfo),
            name = dto?.name ?: "",
            typename = typename,
            imei = dto?.imei ?: "",
            version = dto?.fwVersion ?: "",
            vin = dto?.vin ?: "",
            serialNumber = serial
    )

    /**
     * Keeps only the timers for which the single-timer overload returns non-null, that is, those
     * with both hour and minute.
     */
    internal fun mapToDomain(dto: List<Timer>): List<Alarm> = dto.mapNotNull { mapToDomain(it) }

    /**
     * Returns null when hour or min is absent. Week codes 1..7 map to Monday..Sunday, so wday [1,
     * 0, 7] gives MONDAY and SUNDAY. Any other non-zero code throws IllegalArgumentException,
     * which propagates through the list overload and both RemoteStart readers. A null active flag
     * reads as disabled.
     */
    internal fun mapToDomain(dto: Timer): Alarm? {
        val time = if (dto.hour != null && dto.min != null) {
            Time(hourOfDay = dto.hour!!, minuteOfHour = dto.min!!)
        } else null

        if (time == null) return null

        // 0 marks an unused week day slot
        val daysOfWeek = dto.wday.filter { it != 0 }.map { weekDay ->
            when (weekDay) {
                1 -> DayOfWeek.MONDAY
                2 -> DayOfWeek.TUESDAY
                3 -> DayOfWeek.WEDNESDAY
                4 -> DayOfWeek.THURSDAY
                5 -> DayOfWeek.FRIDAY
                6 -> DayOfWeek.SATURDAY
                7 -> DayOfWeek.SUNDAY
                else -> throw IllegalArgumentException("[AlarmRepository.mapToDomain] Unexpected weekDay: $weekDay")
            }
        }

        return Alarm(time, daysOfWeek, dto.active ?: false)
    }

    /**
     * Writes only the chosen days, using the same 1..7 codes and no 0 placeholders, so [MONDAY,
     * SUNDAY] becomes wday [1, 7]. Reading that back gives the same days.
     */
    internal fun mapToDTO(alarm: Alarm): Timer =
            Timer(
                    active = alarm.enabled,
                    hour = alarm.time.hourOfDay,
                    min = alarm.time.minuteOfHour,
                    wday = alarm.daysOfWeek.map {
                        when (it) {
                            DayOfWeek.MONDAY -> 1
                            DayOfWeek.TUESDAY -> 2
                            DayOfWeek.WEDNESDAY -> 3
                            DayOfWeek.THURSDAY -> 4
                            DayOfWeek.FRIDAY -> 5
                            DayOfWeek.SATURDAY -> 6
                            DayOfWeek.SUNDAY -> 7
                        }
                    }
            )

    /**
     * Each flag is true only when the DTO value is exactly 1. Every other value reads as false.
     */
    internal fun mapToDomain(dto: ru.bravania.lib.slnet.model.device.PushConfig): PushConfig =
            PushConfig(
                    alarm = dto.alarm == 1,
                    arbOff = dto.arbOff == 1,
                    arbOn = dto.arbOn == 1,
                    armOff = dto.armOff == 1,
                    armOn = dto.armOn == 1,
                    balance = dto.balance == 1,
                    common = dto.common == 1,
                    ignOff = dto.ignOff == 1,
                    ignOn = dto.ignOn == 1,
                    outOff = dto.outOff == 1,
                    outOn = dto.outOn == 1,
                    smartPush = dto.smartPush == 1,
                    controlChannel = dto.controlChannel == 1,
                    parkingPay = dto.parkingPay == 1,
                    reed = dto.reed == 1,
                    reminders = dto.reminders == 1,
                    geofences = dto.geofences == 1
            )

    /**
     * Writes 1 for true and 0 for false. A read-then-write round trip therefore turns any non-1
     * code the device sent into 0.
     */
    internal fun mapToDTO(config: PushConfig): ru.bravania.lib.slnet.model.device.PushConfig =
            ru.bravania.lib.slnet.model.device.PushConfig(
                    armOn = if (config.armOn) 1 else 0,
                    armOff = if (config.armOff) 1 else 0,
                    arbOn = if (config.arbOn) 1 else 0,
                    arbOff = if (config.arbOff) 1 else 0,
                    reed = if (config.reed) 1 else 0,
                    ignOn = if (config.ignOn) 1 else 0,
                    ignOff = if (config.ignOff) 1 else 0,
                    outOn = if (config.outOn) 1 else 0,
                    outOff = if (config.outOff) 1 else 0,
                    reminders = if (config.reminders) 1 else 0,
                    geofences = if (config.geofences) 1 else 0,
                    common = if (config.common) 1 else 0,
                    smartPush = if (config.smartPush) 1 else 0,
                    controlChannel = if (config.controlChannel) 1 else 0,
                    parkingPay = if (config.parkingPay) 1 else 0,
                    alarm = if (config.alarm) 1 else 0,
                    balance = if (config.balance) 1 else 0
            )

    /**
     * Copies both speed thresholds unchanged.
     */
    internal fun mapToDomain(mobileViewSettings: SpeedSettings): SpeedLimit =
            SpeedLimit(
                    speedAboveAvg = mobileViewSettings.speedAboveAvg,
                    overSpeed = mobileViewSettings.overSpeed
            )

    /**
     * Codes 1 to 4 map to 10, 20 and 30 minutes and infinite. A missing warmUp gives null. Any
     * other code is logged as a warning, reported through SLog.report, and also gives null, so no
     * duration entry appears in the list.
     */
    private fun mapDurationToDomain(dto: RemoteStart): AutostartDuration? =
            when (val duration = dto.warmUp) {
                null -> null
                1 -> AutostartDuration(EngineRunDuration.MINUTES_10)
                2 -> AutostartDuration(EngineRunDuration.MINUTES_20)
                3 -> AutostartDuration(EngineRunDuration.MINUTES_30)
                4 -> AutostartDuration(EngineRunDuration.INFINITE)
                else -> {
                    SLog.w(TAG, "[mapDurationToDomain] unexpected duration (Ok for 6th gen devices): %s", duration)
                    SLog.report(IllegalArgumentException("[$TAG.mapDurationToDomain] unexpected duration: $duration"))
                    null
                }
            }

    /**
     * Uses the same codes and the same log-and-skip handling as mapDurationToDomain. This is the
     * duration reader behind mapToDomainV6.
     */
    private fun mapDurationToDomainV6(dto: RemoteStart): AutostartDuration? =
            when (val duration = dto.warmUp) {
                null -> null
                1 -> AutostartDuration(EngineRunDuration.MINUTES_10)
                2 -> AutostartDuration(EngineRunDuration.MINUTES_20)
                3 -> AutostartDuration(EngineRunDuration.MINUTES_30)
                4 -> AutostartDuration(EngineRunDuration.INFINITE)
                else -> {
                    SLog.w(TAG, "[mapDurationToDomain] unexpected duration (Ok for 6th gen devices): %s", duration)
                    SLog.report(IllegalArgumentException("[$TAG.mapDurationToDomain] unexpected duration: $duration"))
                    null
                }
            }

    /**
     * Inverse of the duration readers, e.g. MINUTES_20 writes 2, and reading 2 back gives
     * MINUTES_20 again.
     */
    internal fun mapDurationToDTO(autostart: AutostartDuration): Int = when (autostart.duration) {
        EngineRunDuration.MINUTES_10 -> 1
        EngineRunDuration.MINUTES_20 -> 2
        EngineRunDuration.MINUTES_30 -> 3
        EngineRunDuration.INFINITE -> 4
    }

    /**
     * A missing tempStart gives null. Code 0 gives the disabled variant with default -9, and every
     * other value becomes the enabled temperature. Both variants carry the range -27..-3. Its
     * minValue differs from -40, so mapTemperatureToDTO writes 0 for disabled.
     */
    private fun mapTemperatureToDomain(dto: RemoteStart): AutostartByTemperature? =
            when (val temperature = dto.tempStart) {
                null -> null
                0 -> AutostartByTemperatureDisabled(defValue = -9, minValue = -27, maxValue = -3)
                else -> AutostartByTemperatureEnabled(temperature = temperature, minValue = -27, maxValue = -3)
            }

    // 6th gen devices report a disabled temperature start as 41
    private fun mapTemperatureToDomainV6(dto: RemoteStart): AutostartByTemperature? =
            when (val temperature = dto.tempStart) {
                // Both variants here carry the range -40..10, and that -40 minValue is what makes
                // the writer choose 41. In this path a tempStart of 0 is an enabled start at 0.
                null -> null
                41 -> AutostartByTemperatureDisabled(defValue = -9, minValue = -40, maxValue = 10)
                else -> AutostartByTemperatureEnabled(temperature = temperature, minValue = -40, maxValue = 10)
            }

    /**
     * A disabled temperature start is written as 0, or as 41 when it was read with the 6th gen range.
     */
    internal fun mapTemperatureToDTO(autostart: AutostartByTemperature): Int = when (autostart) {
        is AutostartByTemperatureDisabled -> if (autostart.minValue == -40) 41 else 0
        is AutostartByTemperatureEnabled -> autostart.temperature
    }

    /**
     * A missing batteryStart gives null. Missing min and max fall back to 11.7 and 12.3
     * independently. Example: batteryStart 12.0, min 11.5, max null gives Enabled(12.0, 11.5,
     * 12.3).
     */
    private fun mapBatteryToDomain(dto: RemoteStart): AutostartByBattery? =
            when (val battery = dto.batteryStart) {
                null -> null
                else -> {
                    val batteryMin = dto.batteryStartMin ?: BATTERY_MIN_DEFAULT
                    val batteryMax = dto.batteryStartMax ?: BATTERY_MAX_DEFAULT

                    // An exact float match with 0.0f marks disabled. The disabled variant then
                    // takes BATTERY_DEFAULT, 11.9, in place of the stored 0.
                    if (battery == 0.0f) {
                        AutostartByBatteryDisabled(BATTERY_DEFAULT, batteryMin, batteryMax)
                    } else {
                        AutostartByBatteryEnabled(battery, batteryMin, batteryMax)
                    }
                }
            }

    /**
     * Disabled writes 0.0f, the value mapBatteryToDomain reads as disabled. The min and max bounds
     * are not written back.
     */
    internal fun mapBatteryToDTO(autostart: AutostartByBattery): Float = when (autostart) {
        is AutostartByBatteryDisabled -> 0.0f
        is AutostartByBatteryEnabled -> autostart.voltage
    }

    /**
     * Code 0 gives the disabled variant with the fixed arguments 8, 2 and 24. Every other value
     * becomes the enabled period, with the same 2 and 24.
     */
    private fun mapPeriodToDomain(dto: RemoteStart): AutostartPeriodically? =
            when (val period = dto.periodStart) {
                null -> null
                0 -> AutostartPeriodicallyDisabled(8, 2, 24)
                else -> AutostartPeriodicallyEnabled(period, 2, 24)
            }

    /**
     * Disabled writes 0, matching the reader. An enabled period is written as its periodInHours.
     */
    internal fun mapPeriodToDTO(autostart: AutostartPeriodically): Int = when (autostart) {
        is AutostartPeriodicallyDisabled -> 0
        is AutostartPeriodicallyEnabled -> autostart.periodInHours
    }

    // distance codes: 0 - km, 1 - miles converted, 2 - miles, 3 - km converted
    internal fun mapToDomain(units: Units): UnitsData {
        // One distance code feeds two separate lookups, one for the unit and one for the
        // conversion flag. For example, 1 gives ML with conversion and 3 gives KM with conversion.
        // A code outside 0..3 throws IllegalStateException from the first lookup.
        val distance = units.distance

        val unit = when (distance) {
            0, 3 -> Unit.KM
            1, 2 -> Unit.ML
            else -> throw IllegalStateException("unexpected distance: ${units.distance}")
        }

        val conversion = when (distance) {
            0, 2 -> false
            1, 3 -> true
            else -> throw IllegalStateException("unexpected distance: ${units.distance}")
        }

        return UnitsData(unit, conversion)
    }

    /**
     * Inverse of mapToDomain(Units): KM with conversion writes 3 and ML without it writes 2. Each
     * code 0..3 therefore survives a round trip. The initial 0 is either overwritten or the else
     * branch throws.
     */
    internal fun mapToDTO(unitsData: UnitsData): Units {
        var distance = 0

        when (unitsData.distance) {
            Unit.KM -> distance = if (unitsData.needsConversion) 3 else 0
            Unit.ML -> distance = if (unitsData.needsConversion) 1 else 2
            else -> throw IllegalStateException("unexpected distance: ${unitsData.distance}")
        }

        return Units(distance = distance)
    }

    /**
     * Groups each list by slot and reads only the first entry per slot. For active tariffs it
     * reads only the first tariff of that entry. Tariffs and connection methods both come from the
     * same first supported entry of a slot.
     */
    internal fun mapToDomain(tariffs: Tariffs): TariffsInfo {
        val activeTariffs = (tariffs.active ?: emptyList())
                .groupBy { it.slot }
                .mapValues { (_, tariffs) -> tariffs.firstOrNull()?.tariffs?.firstOrNull()?.mapToActiveTariff() ?: ActiveTariffEmpty }

        val supportedTariffs = (tariffs.supported ?: emptyList())
                .groupBy { it.slot }
                .mapValues { (_, tariffs) -> (tariffs.firstOrNull()?.tariffs ?: emptyList()).mapNotNull { it.mapToSupportedTariffOrNull() } }

        val connectionMethods = (tariffs.supported ?: emptyList())
                .groupBy { it.slot }
                .mapValues { (_, tariffs) -> (tariffs.firstOrNull()?.connectionMethods ?: emptyList()).mapNotNull { it.mapToConnectionMethodOrNull() } }

        val tariffStatuses = (tariffs.statuses ?: emptyList())
                .groupBy(TariffStatus::slot)
                .mapValues { (_, tariffs) -> tariffs.firstOrNull()?.mapToDomain() }

        // Uniting the key sets lists each slot once, in order of first appearance: active, then
        // supported, then statuses. A slot known to one list only still gets a SlotTariffsInfo,
        // with the rest filled by ActiveTariffEmpty, empty lists or TariffStatusEmpty.
        return (activeTariffs.keys + supportedTariffs.keys + connectionMethods.keys + tariffStatuses.keys)
                .map {
                    SlotTariffsInfo(
                            slot = it,
                            activeTariff = activeTariffs[it] ?: ActiveTariffEmpty,
                            supportedTariffs = supportedTariffs[it] ?: emptyList(),
                            connectionMethods = connectionMethods[it] ?: emptyList(),
                            tariffStatus = tariffStatuses[it] ?: TariffStatusEmpty
                    )
                }
                .let { TariffsInfo(it) }
    }

    /**
     * Needs both start and end seconds. If either is missing or getLocalDate returns null, the
     * whole tariff becomes ActiveTariffEmpty rather than a partial one.
     */
    private fun Tariff.mapToActiveTariff(): ActiveTariff {
        val startSeconds = startDate ?: return ActiveTariffEmpty
        val startDate = getLocalDate(startSeconds)
        if (startDate == null) return ActiveTariffEmpty

        val endSeconds = endDate ?: return ActiveTariffEmpty
        val expireDate = getLocalDate(endSeconds)
        if (expireDate == null) return ActiveTariffEmpty

        return ActiveTariffImpl(
                tariffId = id,
                startedAt = startDate,
                expiredAt = expireDate
        )
    }

    // Converts UTC seconds to the local midnight of that day
    private fun getLocalDate(seconds: Long): Date? {
        // Worked case: 3600 seconds in a zone at UTC-5 gives 3,600,000 plus an offset of
        // -18,000,000 ms. That is a negative instant, so the UTC fields land on the day before the
        // UTC date, which is the local date.
        val utcMs = TimeUnit.SECONDS.toMillis(seconds)
        val tzId = TimeZone.getDefault()
        val tzOffset = tzId.getOffset(utcMs)
        val localMs = utcMs + tzOffset
        val date = Date(localMs)

        // Reading the already shifted instant in UTC is required. Reading it in the default zone
        // would apply the offset twice.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = date

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // The month passed is Calendar's zero-based value.
        return DateUtil.midnight(year, month, day)
    }

    /**
     * A tariff missing name, code or price is dropped by the caller's mapNotNull. A missing
     * description becomes an empty string.
     */
    private fun Tariff.mapToSupportedTariffOrNull(): SupportedTariff? {
        val name = name ?: return null
        val code = code ?: return null
        val price = price ?: return null

        return SupportedTariff(
                tariffId = id,
                name = name,
                code = code,
                description = description ?: "",
                price = price
        )
    }

    /**
     * Only the exact lowercase strings "url" and "sms" are recognised. Any other method is
     * skipped.
     */
    private fun String.mapToConnectionMethodOrNull(): ConnectionMethod? {
        return when (this) {
            "url" -> ConnectionMethod.API
            "sms" -> ConnectionMethod.SMS
            else -> null
        }
    }

    /**
     * A missing tariff id becomes an empty string and a missing status becomes NONE. Each other
     * null field becomes its Empty or Unknown variant. The error here is wrapped as
     * ErrorDescriptionCode, while connect results use ErrorDescriptionText.
     */
    private fun TariffStatus.mapToDomain(): TariffStatusImpl {
        return TariffStatusImpl(
                tariffId = tariffId ?: "",
                status = (status ?: "").toTariffConnectingStatus(),
                errorDescription = errorDescription?.let { ErrorDescriptionCode(it) } ?: ErrorDescriptionEmpty,
                dailyPayment = dailyPayment?.let { DailyPaymentImpl(it) } ?: DailyPaymentUnknown,
                tariffDescriptionUrl = tariffDescriptionUrl?.let { TariffDescriptionUrlImpl(it) } ?: TariffDescriptionUrlEmpty
        )
    }

    /**
     * errorResult wins when both results are present, and code and codestring are taken only
     * alongside it. A plain result therefore yields ErrorCodeEmpty and ErrorDescriptionEmpty. When
     * both results are null, IllegalArgumentException is thrown.
     */
    fun mapToDomain(response: ConnectTariffResponse): ConnectTariffResult {
        val result = response.errorResult ?: response.result ?: throw IllegalArgumentException("Missing field: result")
        val errorCode = if (response.errorResult != null) response.code else null
        val description = if (response.errorResult != null) response.codestring else null
        return mapToDomain(result, errorCode, description)
    }

    /**
     * Can be called directly with a result alone; the null defaults produce ErrorCodeEmpty and
     * ErrorDescriptionEmpty.
     */
    fun mapToDomain(
            result: ru.bravania.lib.slnet.model.device.ConnectTariffResult,
            errorCode: Int? = null,
            errorDescription: String? = null,
    ): ConnectTariffResult {
        return ConnectTariffResult(
                slot = result.slot,
                tariffId = result.tariffId ?: "",
                status = (result.status ?: "").toTariffConnectingStatus(),
                requestId = result.requestId?.let(::RequestIdImpl) ?: RequestIdEmpty,
                errorCode = errorCode?.let(::ErrorCodeImpl) ?: ErrorCodeEmpty,
                errorDescription = errorDescription?.let(::ErrorDescriptionText) ?: ErrorDescriptionEmpty,
        )
    }

    /**
     * Matches case-insensitively through lowercase(), so "Pending" gives PENDING. Unknown strings
     * and the empty string substituted for a missing status give NONE, the same as "none".
     */
    private fun String.toTariffConnectingStatus(): TariffConnectingStatus =
            when (lowercase()) {
                "none" -> TariffConnectingStatus.NONE
                "pending" -> TariffConnectingStatus.PENDING
                "success" -> TariffConnectingStatus.SUCCESS
                "error" -> TariffConnectingStatus.ERROR
                else -> TariffConnectingStatus.NONE
            }

    /**
     * A null list gives SimInfoEmpty, while a present list, even an empty one, gives SimInfoImpl.
     * Each missing number or slot becomes its Empty variant.
     */
    internal fun mapSimInfoToDomain(simInfo: List<ru.bravania.lib.slnet.model.device.SimInfo>?): SimInfo =
            simInfo?.let {
                val result = it.map { simSlot ->
                    SimSlotNumber(
                            number = simSlot.number?.let(::SimNumberImpl) ?: SimNumberEmpty,
                            slot = simSlot.slot?.let(::SimSlotImpl) ?: SimSlotEmpty
                    )
                }
                SimInfoImpl(result)
            } ?: SimInfoEmpty

    /**
     * Returns null for anything other than SimInfoImpl. An empty number is written as "" and an
     * empty slot as null.
     */
    internal fun mapSimInfoToDTO(simInfo: SimInfo): List<ru.bravania.lib.slnet.model.device.SimInfo>? =
            (simInfo as? SimInfoImpl)?.simList?.map {
                ru.bravania.lib.slnet.model.device.SimInfo(
                        number = (it.number as? SimNumberImpl)?.number ?: "",
                        slot = (it.slot as? SimSlotImpl)?.slot
                )
            }

    /**
     * A missing number becomes an empty string.
     */
    internal fun mapCarNumberToDomain(carNumber: String?) = carNumber ?: ""

    /**
     * Matches enum constant names after uppercasing, so "car" gives CAR. A null category becomes
     * "", which valueOf rejects. Any rejected name falls back to CAR through the catch.
     */
    internal fun mapCarCategoryToDomain(category: String?): CarType =
            try {
                CarType.valueOf(category?.uppercase() ?: "")
            } catch (e: Throwable) {
                CarType.CAR
            }

    /**
     * UNKNOWN is written as "car"; every other type is written as its lowercase constant name,
     * which mapCarCategoryToDomain reads back.
     */
    internal fun mapCarCategoryToDTO(carType: CarType) =
            when (carType) {
                CarType.UNKNOWN -> CarType.CAR
                else -> carType
            }.name.lowercase()

    /**
     * A tank volume that is not the DTO FuelTankVolumeImpl becomes FuelTankVolumeEmpty.
     */
    internal fun mapFuelSettingsToDomain(fuelSettings: ru.bravania.lib.slnet.model.device.FuelSettings): FuelSettings =
            FuelSettings(
                    maxValue = (fuelSettings.tankVolume as? FuelTankVolumeImpl)?.let { ru.bravania.sdk.settings.domain.model.FuelTankVolumeImpl(it.value) } ?: FuelTankVolumeEmpty,
                    units = mapFuelSettingsUnitsToDomain(fuelSettings.fuelUnitConversion)
            )

    /**
     * Maps the three conversion modes one to one.
     */
    private fun mapFuelSettingsUnitsToDomain(units: FuelUnitConversion) =
            when (units) {
                FuelUnitConversion.NO_CONVERSION -> FuelSettingsConversionUnits.NO_CONVERSION
                FuelUnitConversion.PERCENT_TO_LITERS -> FuelSettingsConversionUnits.PERCENT_TO_LITERS
                FuelUnitConversion.LITERS_TO_PERCENT -> FuelSettingsConversionUnits.LITERS_TO_PERCENT
            }

    /**
     * An empty tank volume writes a null maxValue.
     */
    internal fun mapFuelSettingsToData(settings: FuelSettings) =
            FuelSettingsData(
                    maxValue = (settings.maxValue as? ru.bravania.sdk.settings.domain.model.FuelTankVolumeImpl)?.value,
                    fuelUnits = settings.units.let(::mapFuelSettingsUnitsToData)
            )

    /**
     * Only the target unit is sent: LITERS_TO_PERCENT writes PERCENT and PERCENT_TO_LITERS writes
     * LITERS. NO_CONVERSION writes null, so no unit is sent.
     */
    private fun mapFuelSettingsUnitsToData(units: FuelSettingsConversionUnits): FuelSettingsData.FuelUnits? =
            when (units) {
                FuelSettingsConversionUnits.LITERS_TO_PERCENT -> FuelSettingsData.FuelUnits.PERCENT
                FuelSettingsConversionUnits.PERCENT_TO_LITERS -> FuelSettingsData.FuelUnits.LITERS
                FuelSettingsConversionUnits.NO_CONVERSION -> null
            }

    /**
     * TAG prefixes log output. The battery constants are the disabled default voltage and the
     * bounds used when the device omits batteryStartMin or batteryStartMax.
     */
    companion object {
        private const val TAG = "SlnetSettingsMapper"
        private const val BATTERY_DEFAULT = 11.9f
        private const val BATTERY_MIN_DEFAULT = 11.7f
        private const val BATTERY_MAX_DEFAULT = 12.3f
    }
}
