/*
 * Turns SDK device data into the wear-side item models and keeps them updated through RxJava
 * Flowables. A caller first gets a placeholder item from getDeviceItem, or an auth-only item from
 * getDeviceItemUndefined. It then passes that item into getCommands, getLastEvent, getTelemetry,
 * getTimers and getCmdState, and each of these returns a copy with one part filled in. Only a
 * DeviceItemSmart gains events, telemetry, timers and command state; the other item kinds come
 * back unchanged from those four methods. Telemetry is built by a chain of fill helpers that
 * append to one list, which is then reordered by the user's visible and hidden type lists. The
 * three date formats and the decimal format are instance state reused by every call.
 */
package ru.bravania.app.wearengine.manager

import io.reactivex.Flowable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt
import ru.bravania.app.wearengine.model.AuthItem
import ru.bravania.app.wearengine.model.Command
import ru.bravania.app.wearengine.model.CommandState
import ru.bravania.app.wearengine.model.Commands
import ru.bravania.app.wearengine.model.DeviceItem
import ru.bravania.app.wearengine.model.DeviceItemLite
import ru.bravania.app.wearengine.model.DeviceItemSmart
import ru.bravania.app.wearengine.model.DeviceItemUndefined
import ru.bravania.app.wearengine.model.ItemTimer
import ru.bravania.app.wearengine.model.Operator
import ru.bravania.app.wearengine.model.SatelliteStrength
import ru.bravania.app.wearengine.model.SignalStrength
import ru.bravania.app.wearengine.model.Telemetry
import ru.bravania.app.wearengine.model.TelemetryItem
import ru.bravania.app.wearengine.model.TelemetryItemType
import ru.bravania.app.wearengine.model.Timers
import ru.bravania.app.wearengine.model.UnitInfo
import ru.bravania.app.wearengine.model.UnitType
import ru.bravania.app.wearengine.model.toUnique
import ru.bravania.app.wearengine.provider.ObdNameProvider
import ru.bravania.app.wearengine.utils.DateUtil
import ru.bravania.app.wearengine.utils.UnitsMapper
import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateOngoing
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.FixedPosition
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.BalanceLow
import ru.bravania.sdk.device.domain.model.BalanceOk
import ru.bravania.sdk.device.domain.model.BalanceValueEmpty
import ru.bravania.sdk.device.domain.model.BalanceValueInt
import ru.bravania.sdk.device.domain.model.BatteryImpl
import ru.bravania.sdk.device.domain.model.BatteryValuePercent
import ru.bravania.sdk.device.domain.model.BatteryValueVolt
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DistanceToEmptyImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryImpl
import ru.bravania.sdk.device.domain.model.ElectricBatteryValuePercent
import ru.bravania.sdk.device.domain.model.ElectricBatteryValueWatt
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.LastEventImpl
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.device.domain.model.TemperatureImpl
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerInfinity
import ru.bravania.sdk.device.domain.model.TimerPending
import ru.bravania.sdk.device.domain.model.Timestamp
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.utils.convertIfNeeded
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemType
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.wearengine.model.Event
import ru.bravania.wearengine.model.EventDescriptionDefined
import ru.bravania.wearengine.model.EventDescriptionEmpty
import ru.bravania.wearengine.model.EventDescriptionUnavailable

/**
 * Has no mutable state besides the formatter fields. Each public method returns copies of the item
 * it receives rather than changing it.
 */
internal class DeviceManagerImpl(
        private val authInteractor: AuthInteractor,
        private val cmdInteractor: CmdInteractor,
        private val historyInteractor: HistoryInteractor,
        private val obdNameProvider: ObdNameProvider,
        private val settingsInteractor: SettingsInteractor,
        private val telemetryInteractor: TelemetryInteractor,
        private val timeProvider: TimeProvider,
) : DeviceManager {

    /**
     * Used for timestamps that fall on the current day, giving hours and minutes only. All three
     * date formats use the default locale read when the manager is created.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Used for dates in the current year that are not today, giving day, month and time without
     * the year.
     */
    private val currentYearDateFormat = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault())
    /**
     * Used for dates in other years, giving day, month and four-digit year with no time of day.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Truncates rather than rounds, keeps at most one fractional digit and drops a zero fraction,
     * so 12.79 becomes 12.7 and 87.0 becomes 87. The decimal separator follows the default locale.
     * Both battery helpers share it.
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("##.#").apply {
            roundingMode = RoundingMode.DOWN
        }
    }

    /**
     * Maps each authentication state from the auth interactor to an item that carries only that
     * state, so it emits as often as the auth state stream does.
     */
    override fun getDeviceItemUndefined(): Flowable<DeviceItemUndefined> {
        return authInteractor.state
                .map {
                    when (it) {
                        is Authenticated -> AuthItem.AUTHENTICATED
                        is Unauthenticated -> AuthItem.UNAUTHENTICATED
                    }
                }
                .map { authItem -> DeviceItemUndefined(authItem) }
    }

    /**
     * Emits exactly one placeholder item for the given wearable kind, which the later get* methods
     * fill in. Any other deviceType throws IllegalStateException at call time rather than as a
     * stream error, because the when is evaluated before Flowable.just is called.
     */
    override fun getDeviceItem(
            device: Device,
            deviceType: DeviceWearItemType,
    ): Flowable<DeviceItem> {
        return Flowable.just(
                when (deviceType) {
                    DeviceWearItemType.LITE_WEARABLE -> {
                        // Each state field becomes its enum constant name, or an empty string when
                        // the state is not a DeviceStateImpl or the field is null. The engine lock
                        // defaults to false in the same way. The command list starts empty, and
                        // the enabled flag is the inverse of controlsRestricted.
                        DeviceItemLite(
                                id = device.id,
                                device.status is StatusOnline,
                                name = device.name,
                                guard = ((device.state as? DeviceStateImpl)?.guard?.name ?: ""),
                                doors = ((device.state as? DeviceStateImpl)?.doors?.name ?: ""),
                                hood = ((device.state as? DeviceStateImpl)?.hood?.name ?: ""),
                                trunk = ((device.state as? DeviceStateImpl)?.trunk?.name ?: ""),
                                engine = ((device.state as? DeviceStateImpl)?.engine?.name
                                        ?: ""),
                                commands = Commands(
                                        !device.supportedFeatures.controlsRestricted,
                                        emptyList()
                                ),
                                mode = ((device.state as? DeviceStateImpl)?.mode?.name ?: ""),
                                isEngineLock = (device.state as? DeviceStateImpl)
                                        ?.engineLock
                                        ?: false
                        )
                    }
                    DeviceWearItemType.SMART_WEARABLE -> {
                        // Everything except the id, online flag, device and updated time is a
                        // neutral placeholder: no command, not loading, not succeeded, not failed,
                        // an empty event and default timers.
                        DeviceItemSmart(
                                cmdState = CommandState(null, false, false, false),
                                deviceId = device.id,
                                isOnline = device.status is StatusOnline,
                                commands = Commands(
                                        !device.supportedFeatures.controlsRestricted,
                                        emptyList()
                                ),
                                telemetry = emptyList(),
                                event = Event(
                                        "",
                                        EventDescriptionEmpty
                                ),
                                timers = Timers(),
                                device = device,
                                updatedTime = getUpdatedTime(device.timestamp)
                        )
                    }
                    else -> throw IllegalStateException("deviceType is undefined")
                }
        )
    }

    /**
     * Uses the device timestamp when it is a TimestampImpl and otherwise the current time from
     * timeProvider, so a device without a timestamp shows as updated just now.
     */
    private fun getUpdatedTime(deviceTimestamp: Timestamp): String {
        val date: Date = if (deviceTimestamp is TimestampImpl) {
            deviceTimestamp.date
        } else {
            Date(timeProvider.now)
        }
        // Order matters: a date that is today is also in the same year, so the today check must
        // come first to get the short hours-and-minutes form.
        return when {
            DateUtil.isToday(date) -> timeFormat.format(date)
            DateUtil.isSameYear(date) -> currentYearDateFormat.format(date)
            else -> dateFormat.format(date)
        }
    }

    /**
     * Re-emits on every command list the interactor gives for this device. The list is filtered by
     * device state, reduced to wear commands and cut to its first two entries, then copied into
     * the item. An item that is neither smart nor lite makes the map throw, and RxJava delivers
     * that to the subscriber as an error.
     */
    override fun getCommands(
            item: DeviceItem,
            device: Device,
    ): Flowable<DeviceItem> {
        return cmdInteractor.getCommands(device.id)
                .map { mapToWear(filterCommands(it, device), device).take(2) }
                .doOnNext { SLog.v("DeviceManager", "[getCommands] commands: %s", it) }
                .map { commands ->
                    when (item) {
                        is DeviceItemSmart -> item.copy(commands = item.commands.copy(commands = commands))
                        is DeviceItemLite -> item.copy(commands = item.commands.copy(commands = commands))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
    }

    /**
     * Removes the commands that must not be offered in the device's current state. Controls equal
     * to false, or a state that is not a DeviceStateImpl, both give an empty list.
     */
    private fun filterCommands(
            commands: ru.bravania.sdk.cmd.domain.model.Commands,
            device: Device,
    ): ru.bravania.sdk.cmd.domain.model.Commands {
        if (device.supportedFeatures.controls == false) {
            return commands.copy(commands = emptyList())

        }
        val state = device.state
        if (state !is DeviceStateImpl) {
            return commands.copy(commands = emptyList())
        }
        // In valet mode only the commands keyed valet and call remain.
        if (state.mode == Mode.VALET) {
            return commands.copy(commands = commands.commands.filter { it.key == "valet" || it.key == "call" })
        }
        // In hijack mode only call remains when switching hijack off is restricted; otherwise only
        // hijack remains.
        if (state.mode == Mode.HIJACK) {
            return if (device.supportedFeatures.hijackOffRestricted == true) {
                commands.copy(commands = commands.commands.filter { it.key == "call" })
            } else {
                commands.copy(commands = commands.commands.filter { it.key == "hijack" })
            }
        }
        // In any other mode, a command stays if it has a fixed position or a non-empty name.
        return commands.copy(commands =
        commands.commands.filter {
            it.position is FixedPosition || it.name.isNotEmpty()
        }
        )
    }

    /**
     * Applies a second, mode-based key filter after filterCommands and keeps only key and name.
     * Traced together with filterCommands, valet mode ends with just the valet command. Hijack
     * mode with restricted switch-off ends with an empty list. Regular mode ends with whichever of
     * arm, ign and poke passed the first filter, and any other mode keeps everything.
     */
    private fun mapToWear(
            commands: ru.bravania.sdk.cmd.domain.model.Commands,
            device: Device,
    ): List<Command> {
        val state = device.state
        // Without a detailed state no mode is known, so no command is offered.
        if (state !is DeviceStateImpl) {
            return emptyList()
        }
        return commands.commands
                .filter {
                    when (state.mode) {
                        Mode.REGULAR -> it.key == "arm" || it.key == "ign" || it.key == "poke"
                        Mode.HIJACK -> it.key == "hijack"
                        Mode.VALET -> it.key == "valet"
                        else -> true
                    }
                }
                .map { command ->
                    Command(
                            command.key,
                            command.name
                    )
                }
    }

    /**
     * Only a smart item whose device has a LastEventImpl triggers a description lookup; anything
     * else is re-emitted unchanged. The lookup resolves once, so this stream emits at most one
     * item.
     */
    override fun getLastEvent(item: DeviceItem): Flowable<DeviceItem> {
        if (item is DeviceItemSmart) {
            val eventDescription = item.device.lastEvent as? LastEventImpl
            if (eventDescription != null) {
                // Same recency-based formatting as getUpdatedTime, except that a missing timestamp
                // gives an empty string instead of the current time.
                val timestamp = when (val eventTimestamp = eventDescription.timestamp) {
                    is TimestampImpl -> {
                        val date = eventTimestamp.date
                        when {
                            DateUtil.isToday(date) -> timeFormat.format(date)
                            DateUtil.isSameYear(date) -> currentYearDateFormat.format(date)
                            else -> dateFormat.format(date)
                        }
                    }
                    is TimestampEmpty -> ""
                }
                // A failed lookup still gives an event with its time and an unavailable
                // description, so an error from the history interactor does not reach the
                // subscriber.
                return historyInteractor.getDescription(eventDescription.type)
                        .map { description -> Event(timestamp, EventDescriptionDefined(description)) }
                        .onErrorReturn { Event(timestamp, EventDescriptionUnavailable) }
                        .doOnSuccess { SLog.v("DeviceManager", "[getLastEvent] event: %s", it) }
                        .map<DeviceItem> { event ->
                            item.copy(event = event)
                        }
                        .toFlowable()
            }
        }
        return Flowable.just(item)
    }

    /**
     * For a smart item, combines the telemetry snapshot held by the device with the live type
     * order, units and fuel settings. It emits only after each source has emitted once, then again
     * whenever any of them changes. The telemetry values come from the item's device and do not
     * refresh here; only their ordering and formatting do.
     */
    override fun getTelemetry(item: DeviceItem): Flowable<DeviceItem> {
        if (item is DeviceItemSmart) {
            return Flowable.combineLatest(
                    Flowable.just(item.device.telemetry),
                    telemetryInteractor.observeTelemetry(item.device.id),
                    settingsInteractor.observeUnits(item.device.id),
                    settingsInteractor.getFuelSettings(item.device.id),
                    { telemetry, telemetryTypes, unitsData, fuelSettings ->
                        TelemetryCombinedData(telemetry, telemetryTypes, unitsData, fuelSettings)
                    }
            ).map { (telemetry, telemetryTypes, unitsData, fuelSettings) ->
                when (telemetry) {
                    is TelemetryImpl -> {
                        // Maps each hidden type's toUnique() key to its position in the user's
                        // list. Both sides of every later lookup go through toUnique().
                        val hidden = telemetryTypes.hidden
                                .mapIndexed { index, telemetryTypeWrapper ->
                                    telemetryTypeWrapper.type.toUnique() to index
                                }
                                .toMap()

                        // Visible types get the same key-to-position map, and these indices set
                        // the display order.
                        val visible = telemetryTypes.visible
                                .mapIndexed { index, telemetryTypeWrapper ->
                                    telemetryTypeWrapper.type.toUnique() to index
                                }
                                .toMap()

                        // Unit settings become the target unit and conversion flag that
                        // convertedUnit reads.
                        val info: UnitInfo = UnitsMapper.mapToView(unitsData)

                        val items = mapTelemetryToItems(
                                telemetry,
                                info,
                                fuelSettings,
                                telemetry.fuelConversion
                        )

                        // Items whose key is in the hidden list are collected only so they can be
                        // removed from the default group below.
                        val filteredHidden = items.filter { hidden.containsKey(it.type.toUnique()) }
                                .sortedBy { hidden[it.type.toUnique()] ?: Int.MAX_VALUE }
                        // Visible items are ordered by their index in the visible list; the
                        // MAX_VALUE fallback is not reached because of the filter just before it.
                        val filteredVisible = items.filter { visible.containsKey(it.type.toUnique()) }
                                .sortedBy { visible[it.type.toUnique()] ?: Int.MAX_VALUE }

                        // Сначала видимые в заданном порядке, затем остальные (которые нельзя скрыть)
                        val default = items.minus(filteredHidden.toSet())
                                .minus(filteredVisible.toSet())

                        // Hidden items are dropped, visible ones come first in the user's order,
                        // and the rest follow in fill order. For example, with Fuel then Mileage
                        // visible, GPS hidden and Temperature, Mileage, Fuel, GPS filled, the
                        // result is Fuel, Mileage, Temperature. A type in both lists still shows,
                        // as a visible item.
                        val sorted = filteredVisible + default

                        SLog.v("DeviceManager", "[getTelemetry] telemetry: %s", sorted)

                        // Each entry becomes a wear item whose type is the toString() of the
                        // telemetry type. It carries the display text and the optional extra, such
                        // as a strength or operator name.
                        item.copy(telemetry = sorted.map { telemetry: Telemetry ->
                            TelemetryItem(
                                    telemetry.type.toString(),
                                    telemetry.text,
                                    telemetry.optional
                            )
                        })
                    }
                    is TelemetryEmpty -> {
                        // Empty telemetry leaves the placeholder list as it was.
                        item
                    }
                    else -> {
                        // Any other telemetry subtype throws inside map, which ends the stream
                        // with an error.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Flowable.just(item)
    }

    /**
     * Builds the display entries. Each helper appends at most one entry, and only when its value
     * is present; fillBalance is the exception and may add several.
     */
    private fun mapTelemetryToItems(
            telemetry: TelemetryImpl,
            unitInfo: UnitInfo,
            fuelSettings: FuelSettings,
            fuelConversion: FuelConversion,
    ): List<Telemetry> {
        val telemetryList = mutableListOf<Telemetry>()
        // This call order fixes the default display order: cabin, engine, car battery, device
        // battery, mileage, fuel, electric battery, GPS, GSM, balances, motor hours.
        fillCabin(telemetry, telemetryList)
        fillEngine(telemetry, telemetryList)
        fillCarBattery(telemetry, telemetryList)
        fillDeviceBattery(telemetry, telemetryList)
        fillMileage(telemetry, unitInfo, telemetryList)
        fillFuel(telemetry, unitInfo, fuelSettings, fuelConversion, telemetryList)
        fillElectricBattery(telemetry, unitInfo, telemetryList)
        fillGps(telemetry, telemetryList)
        fillGsm(telemetry, telemetryList)
        fillBalance(telemetry, telemetryList)
        fillMotorHours(telemetry, telemetryList)
        return telemetryList
    }

    /**
     * Adds the cabin temperature only when it is a TemperatureImpl; any other temperature kind
     * adds nothing, and fillEngine does the same for the engine.
     */
    private fun fillCabin(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        (telemetry.cabin as? TemperatureImpl)?.let {
            out.add(
                    Telemetry(
                            TelemetryItemType.Temperature,
                            obdNameProvider.formatTemp(it.value)
                    )
            )
        }
    }

    private fun fillEngine(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        (telemetry.engine as? TemperatureImpl)?.let {
            out.add(
                    Telemetry(
                            TelemetryItemType.EngineTemperature,
                            obdNameProvider.formatTemp(it.value)
                    )
            )
        }
    }

    /**
     * Percent readings at or below 33 and voltage readings at or below 11.5 are marked low. So 33
     * gives the low type and 34 the ok type, while 11.5 volts is low and 12.6 is ok. Values go
     * through the truncating decimal format, so 12.68 volts shows as 12.6.
     */
    private fun fillCarBattery(
            telemetry: TelemetryImpl,
            out: MutableList<Telemetry>,
    ) {
        (telemetry.carBattery as? BatteryImpl)?.let {
            out.add(
                    when (val value = it.value) {
                        is BatteryValuePercent -> Telemetry(
                                if (value.value <= 33) {
                                    TelemetryItemType.CarBatteryPercentLow
                                } else {
                                    TelemetryItemType.CarBatteryPercentOk
                                },
                                obdNameProvider.formatPercent(decimalFormat.format(value.value))
                        )
                        is BatteryValueVolt -> Telemetry(
                                if (value.value <= 11.5) {
                                    TelemetryItemType.CarBatteryVoltLow
                                } else {
                                    TelemetryItemType.CarBatteryVoltOk
                                },
                                obdNameProvider.formatVoltage(decimalFormat.format(value.value))
                        )
                    }
            )
        }
    }

    /**
     * Uses the same thresholds and formatting as fillCarBattery, but with the device battery
     * types.
     */
    private fun fillDeviceBattery(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        (telemetry.deviceBattery as? BatteryImpl)?.let {
            out.add(
                    when (val value = it.value) {
                        is BatteryValuePercent -> Telemetry(
                                if (value.value <= 33) {
                                    TelemetryItemType.DeviceBatteryPercentLow
                                } else {
                                    TelemetryItemType.DeviceBatteryPercentOk
                                },
                                obdNameProvider.formatPercent(decimalFormat.format(value.value))
                        )
                        is BatteryValueVolt -> Telemetry(
                                if (value.value <= 11.5) {
                                    TelemetryItemType.DeviceBatteryVoltLow
                                } else {
                                    TelemetryItemType.DeviceBatteryVoltOk
                                },
                                obdNameProvider.formatVoltage(decimalFormat.format(value.value))
                        )
                    }
            )
        }
    }


    /**
     * Adds the mileage, converted and formatted for the chosen unit.
     */
    private fun fillMileage(
            telemetry: TelemetryImpl,
            unitInfo: UnitInfo,
            out: MutableList<Telemetry>,
    ) {
        (telemetry.mileage as? MileageImpl)?.let {
            out.add(
                    Telemetry(
                            TelemetryItemType.Mileage,
                            convertedUnit(it.mileage, unitInfo)
                    )
            )
        }
    }

    /**
     * Picks the formatter by target unit and converts only when unitInfo.convert is set. For
     * kilometres the value is divided by 0.62137119, so 100 becomes 161; for miles it is
     * multiplied, so 100 becomes 62. Both results are rounded to the nearest integer. fillFuel
     * also uses this for distance to empty.
     */
    private fun convertedUnit(
            mileage: Int,
            unitInfo: UnitInfo,
    ) = when (unitInfo.unit == UnitType.KM) {
        true -> when (unitInfo.convert) {
            true -> obdNameProvider.formatMileageKm(
                    (mileage / 0.62137119).roundToInt())
            false -> obdNameProvider.formatMileageKm(mileage)
        }
        false -> when (unitInfo.convert) {
            true -> obdNameProvider.formatMileageMl(
                    ((mileage) * 0.62137119).roundToInt())
            false -> obdNameProvider.formatMileageMl(mileage)
        }
    }

    /**
     * With no fuel readings, the entry falls back to distance to empty, still under the Fuel type
     * but formatted as a distance. With no distance either, nothing is added.
     */
    private fun fillFuel(
            telemetry: TelemetryImpl,
            unitInfo: UnitInfo,
            fuelSettings: FuelSettings,
            fuelConversion: FuelConversion,
            out: MutableList<Telemetry>,
    ) {
        val distance = (telemetry.distanceToEmpty as? DistanceToEmptyImpl)?.let {
            convertedUnit(it.value, unitInfo)
        }
        when {
            telemetry.fuel.isEmpty() -> {
                if (distance != null) {
                    out.add(
                            Telemetry(TelemetryItemType.Fuel, distance)
                    )
                }
            }
            else -> {
                // The fuel collection goes through convertIfNeeded with the conversion and
                // settings. A null result adds no entry, and liters and percent each get their own
                // formatter.
                telemetry.fuel.convertIfNeeded(fuelConversion, fuelSettings)?.let { fuel ->
                    out.add(
                            Telemetry(TelemetryItemType.Fuel, when (fuel) {
                                is FuelLiters -> obdNameProvider.formatLiters(fuel.liters)
                                is FuelPercent -> obdNameProvider.formatPercent(fuel.percent.toString())
                            })
                    )
                }
            }
        }
    }

    /**
     * The charging flag chooses between the charging and not-charging variants of the percent or
     * watt type. The value reaches the formatter without the decimal format.
     */
    private fun fillElectricBattery(
            telemetry: TelemetryImpl,
            unitInfo: UnitInfo,
            out: MutableList<Telemetry>,
    ) {
        (telemetry.electricBattery as? ElectricBatteryImpl)?.let {
            out.add(
                    when (val value = it.value) {
                        is ElectricBatteryValuePercent -> Telemetry(
                                if (it.isCharging) {
                                    TelemetryItemType.ElectricBatteryPercentCharging
                                } else {
                                    TelemetryItemType.ElectricBatteryPercentNotCharging
                                },
                                obdNameProvider.formatPercent(value.value)
                        )
                        is ElectricBatteryValueWatt -> Telemetry(
                                if (it.isCharging) {
                                    TelemetryItemType.ElectricBatteryWattCharging
                                } else {
                                    TelemetryItemType.ElectricBatteryWattNotCharging
                                },
                                obdNameProvider.formatKilowatts(value.value)
                        )
                    }
            )
        }
    }

    /**
     * Adds the satellite count as text. The mapped strength appears both inside the item type and,
     * as its name, in the optional field.
     */
    private fun fillGps(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        (telemetry.gps as? SatelliteCountImpl)?.let {
            out.add(
                    Telemetry(
                            TelemetryItemType.GPS(mapToWear(it.strength)),
                            it.value.toString(),
                            mapToWear(it.strength).name)
            )
        }
    }

    /**
     * Maps each SDK satellite strength to the wear constant of the same name. The when lists every
     * constant without an else, so a constant added to the SDK enum needs a branch here.
     */
    private fun mapToWear(strength: ru.bravania.sdk.device.domain.model.SatelliteStrength): SatelliteStrength {
        return when (strength) {
            ru.bravania.sdk.device.domain.model.SatelliteStrength.DISABLED -> SatelliteStrength.DISABLED
            ru.bravania.sdk.device.domain.model.SatelliteStrength.BAD -> SatelliteStrength.BAD
            ru.bravania.sdk.device.domain.model.SatelliteStrength.POOR -> SatelliteStrength.POOR
            ru.bravania.sdk.device.domain.model.SatelliteStrength.GOOD -> SatelliteStrength.GOOD
            ru.bravania.sdk.device.domain.model.SatelliteStrength.GREAT -> SatelliteStrength.GREAT
        }
    }

    /**
     * Same as fillGps, but for the cellular signal level and its strength.
     */
    private fun fillGsm(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        (telemetry.gsm as? SignalLevelImpl)?.let {
            out.add(
                    Telemetry(
                            TelemetryItemType.GSM(mapToWear(it.strength)),
                            it.value.toString(),
                            mapToWear(it.strength).name)
            )
        }
    }

    /**
     * Maps the SDK signal strength to the wear constant of the same name. This enum also has
     * MODERATE, which the satellite mapping lacks.
     */
    private fun mapToWear(strength: ru.bravania.sdk.device.domain.model.SignalStrength): SignalStrength {
        return when (strength) {
            ru.bravania.sdk.device.domain.model.SignalStrength.DISABLED -> SignalStrength.DISABLED
            ru.bravania.sdk.device.domain.model.SignalStrength.BAD -> SignalStrength.BAD
            ru.bravania.sdk.device.domain.model.SignalStrength.POOR -> SignalStrength.POOR
            ru.bravania.sdk.device.domain.model.SignalStrength.MODERATE -> SignalStrength.MODERATE
            ru.bravania.sdk.device.domain.model.SignalStrength.GOOD -> SignalStrength.GOOD
            ru.bravania.sdk.device.domain.model.SignalStrength.GREAT -> SignalStrength.GREAT
        }
    }

    /**
     * Adds engine hours; the formatter receives the minutes field unchanged.
     */
    private fun fillMotorHours(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        (telemetry.motorHours as? MotorHoursImpl)?.let {
            out.add(
                    Telemetry(
                            TelemetryItemType.MotorHours,
                            obdNameProvider.formatHours(it.minutes)
                    )
            )
        }
    }

    /**
     * Adds one entry per balance whose value is a BalanceValueInt and skips balances without a
     * number, so asText's empty branch is never reached from here. The operator name goes into the
     * optional field.
     */
    private fun fillBalance(telemetry: TelemetryImpl, out: MutableList<Telemetry>) {
        val balance = telemetry.balance
                .filter { it.value is BalanceValueInt }
                .map { balance ->
                    val type = mapToType(balance)
                    Telemetry(
                            type,
                            text = asText(balance),
                            optional = type.operator.name
                    )
                }
        out.addAll(balance)
    }

    /**
     * Chooses the item type from the balance level (low or ok) and its slot (active or stand-by).
     * An UNEXPECTED type throws IllegalStateException through error(). Because this runs inside
     * the getTelemetry map, that ends the stream with an error.
     */
    private fun mapToType(balance: Balance): TelemetryItemType.Balance = when (balance) {
        is BalanceLow -> {
            when (balance.type) {
                Balance.Type.ACTIVE -> TelemetryItemType.BalanceActiveLow(mapToWear(balance.operator))
                Balance.Type.STAND_BY -> TelemetryItemType.BalanceStandByLow(mapToWear(balance.operator))
                Balance.Type.UNEXPECTED -> error("Unexpected balance type")
            }
        }
        is BalanceOk -> {
            when (balance.type) {
                Balance.Type.ACTIVE -> TelemetryItemType.BalanceActiveOk(mapToWear(balance.operator))
                Balance.Type.STAND_BY -> TelemetryItemType.BalanceStandByOk(mapToWear(balance.operator))
                Balance.Type.UNEXPECTED -> error("Unexpected balance type")
            }
        }
    }

    /**
     * Maps each SDK operator constant to the wear constant of the same name.
     */
    private fun mapToWear(operator: Balance.Operator): Operator {
        return when (operator) {
            Balance.Operator.MEGAFON -> Operator.MEGAFON
            Balance.Operator.MTS -> Operator.MTS
            Balance.Operator.TELE2 -> Operator.TELE2
            Balance.Operator.BEELINE -> Operator.BEELINE
            Balance.Operator.UNDEFINED -> Operator.UNDEFINED
        }
    }

    /**
     * Formats the integer balance together with its currency; an empty value gives an empty
     * string.
     */
    private fun asText(balance: Balance) = when (balance.value) {
        is BalanceValueEmpty -> ""
        is BalanceValueInt -> obdNameProvider.formatBalance(
                (balance.value as BalanceValueInt).value,
                balance.currency
        )
    }

    /**
     * For a smart item whose device has a DeviceStateImpl, turns the four device timers into wear
     * timers and emits one copied item. Otherwise it re-emits the item unchanged.
     */
    override fun getTimers(item: DeviceItem): Flowable<DeviceItem> {
        if (item is DeviceItemSmart) {
            val deviceState = item.device.state as? DeviceStateImpl
            if (deviceState != null) {
                // Autostart differs from the other three timers in two ways. A TimerImpl with zero
                // or negative seconds gives false, and TimerInfinity carries the text ∞. Positive
                // seconds pass through, so 90 seconds gives ItemTimer(true, 90).
                val timerAutostart = when (val autostartTimer = deviceState.autostartTimer) {
                    is TimerEmpty -> ItemTimer(false)
                    is TimerPending -> ItemTimer(true)
                    is TimerImpl -> {
                        if (autostartTimer.seconds > 0) {
                            ItemTimer(true, autostartTimer.seconds)
                        } else {
                            ItemTimer(false)
                        }
                    }
                    is TimerInfinity -> ItemTimer(true, text = "∞")
                }
                // For webasto, DVR and parking, a TimerImpl without positive seconds and a
                // TimerInfinity both give ItemTimer(true) with no seconds. Only TimerEmpty gives
                // false.
                val timerWebasto = when (val webastoTimer = deviceState.webastoTimer) {
                    is TimerEmpty -> ItemTimer(false)
                    is TimerPending -> ItemTimer(true)
                    is TimerImpl -> {
                        if (webastoTimer.seconds > 0) {
                            ItemTimer(true, webastoTimer.seconds)
                        } else {
                            ItemTimer(true)
                        }
                    }
                    is TimerInfinity -> ItemTimer(true)
                }
                val timerDvr = when (val dvr = deviceState.dvr) {
                    is TimerEmpty -> ItemTimer(false)
                    is TimerPending -> ItemTimer(true)
                    is TimerImpl -> {
                        if (dvr.seconds > 0) {
                            ItemTimer(true, dvr.seconds)
                        } else {
                            ItemTimer(true)
                        }
                    }
                    is TimerInfinity -> ItemTimer(true)
                }
                val timerParking = when (val parkingPayTimer = deviceState.parkingPayTimer) {
                    is TimerEmpty -> ItemTimer(false)
                    is TimerPending -> ItemTimer(true)
                    is TimerImpl -> {
                        if (parkingPayTimer.seconds > 0) {
                            ItemTimer(true, parkingPayTimer.seconds)
                        } else {
                            ItemTimer(true)
                        }
                    }
                    is TimerInfinity -> ItemTimer(true)
                }
                // The four timers are passed to Timers.copy by position. They must stay in the
                // order autostart, webasto, dvr, parking to match its first four parameters.
                return Flowable.just(
                        item.copy(
                                timers = item.timers.copy(
                                        timerAutostart,
                                        timerWebasto,
                                        timerDvr,
                                        timerParking
                                )
                        )
                )
            }
        }
        return Flowable.just(item)
    }

    /**
     * Watches the interactor's per-device command state map and, on every emission, copies this
     * device's entry into the item. Failed, ongoing and completed each set exactly one of failed,
     * loading and success, together with the command. With no entry for the device, the original
     * item is emitted, so the command state goes back to the one the item was created with.
     */
    override fun getCmdState(item: DeviceItem): Flowable<DeviceItem> {
        if (item is DeviceItemSmart) {
            return cmdInteractor.getCmdState()
                    .map { state ->
                        when (val cmdState = state[item.deviceId]) {
                            is CmdStateFailed -> {
                                item.copy(
                                        cmdState = item.cmdState.copy(
                                                command = mapToWear(cmdState.task.cmd),
                                                loading = false,
                                                success = false,
                                                failed = true
                                        )
                                )
                            }
                            is CmdStateOngoing -> {
                                item.copy(
                                        cmdState = item.cmdState.copy(
                                                command = mapToWear(cmdState.task.cmd),
                                                loading = true,
                                                success = false,
                                                failed = false
                                        )
                                )
                            }
                            is CmdStateCompleted -> {
                                item.copy(
                                        cmdState = item.cmdState.copy(
                                                command = mapToWear(cmdState.task.cmd),
                                                loading = false,
                                                success = true,
                                                failed = false
                                        )
                                )
                            }
                            else -> {
                                item
                            }
                        }
                    }
        }
        return Flowable.just(item)
    }

    /**
     * Keeps only the key and name of the tracked command for display.
     */
    private fun mapToWear(cmd: Cmd): Command {
        return Command(
                cmd.key,
                cmd.name
        )
    }
}
