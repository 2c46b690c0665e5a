package ru.bravania.app.wearengine.manager

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.functions.Function9
import ru.bravania.app.wearengine.model.DeviceItem
import ru.bravania.app.wearengine.model.DeviceItemUndefined
import ru.bravania.app.wearengine.model.WearItemCommand
import ru.bravania.app.wearengine.provider.ObdNameProvider
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.User
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.CmdRows
import ru.bravania.sdk.cmd.domain.model.CmdState
import ru.bravania.sdk.cmd.domain.model.CmdStateRow
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.history.domain.model.EventsRow
import ru.bravania.sdk.history.domain.model.LastEventRow
import ru.bravania.sdk.history.domain.model.Timers
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.UnitsData
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypes
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemType

class DeviceManagerImpl(
    private val authInteractor: AuthInteractor,
    private val cmdInteractor: CmdInteractor,
    private val historyInteractor: HistoryInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val settingsInteractor: SettingsInteractor,
    private val telemetryInteractor: TelemetryInteractor,
    private val timeProvider: TimeProvider
) : DeviceManager {

    /**
     * A new stream is built on every read. The user counts as signed in when not anonymous, and
     * user.loading is reported as cloud configuration progress.
     */
    override val deviceItemUndefined: Flowable<DeviceItemUndefined>
        get() = authInteractor.user.map { user ->
            DeviceItemUndefined(
                cloudConfigurationProgress = user.loading,
                isUserSignedIn = !user.isAnonymous
            )
        }

    override fun getDeviceItem(
        device: Device,
        deviceType: DeviceWearItemType
    ): Flowable<DeviceItem> {
        // combineLatest emits nothing until all nine sources have emitted at least once. After
        // that it rebuilds the whole item whenever any one of them emits. An error from any source
        // ends the stream.
        return Flowable.combineLatest<
                UnitsData,
                FuelSettings,
                Timers,
                User,
                EventsRow,
                Telemetry,
                TelemetryTypes,
                CmdStateRow,
                CmdRows,
                DeviceItem
                >(
            settingsInteractor.getUnitsData(device.id),
            settingsInteractor.getFuelSettings(device.id),
            historyInteractor.getTimers(device),
            authInteractor.user,
            historyInteractor.getLastEventsRow(device),
            telemetryInteractor.getTelemetry(device),
            telemetryInteractor.getTelemetryTypes(device),
            cmdInteractor.getCmdStateRow(device),
            cmdInteractor.getCmdRows(device.id),
            Function9 { units, fuelSettings, timers, user, eventsRow, telemetry, telemetryTypes, cmdStateRow, cmdRows ->
                val obdName = obdNameProvider.getObdName(
                    timerName = eventsRow.eventRu,
                    hasRemoteStart = deviceType == DeviceWearItemType.BLH2 || deviceType == DeviceWearItemType.BLM
                )
                val outdoorTemperature = obdNameProvider.getOutdoorTemperature(
                    telemetry = telemetry,
                    units = units,
                    telemetryTypes = telemetryTypes
                )
                val indoorTemperature = obdNameProvider.getIndoorTemperature(
                    telemetry = telemetry,
                    units = units,
                    telemetryTypes = telemetryTypes
                )
                val isCommandClickable = obdNameProvider.isCommandClickable(
                    cmdStateRow = cmdStateRow
                )
                val battery = obdNameProvider.obdBattery(
                    telemetry = telemetry,
                    units = units,
                    telemetryTypes = telemetryTypes,
                    deviceType = deviceType
                )
                // Shifts the event time from the event's time zone to the user's, as getLastEvent
                // does.
                val lastEventDateText = obdNameProvider.getLastEventDateText(
                    eventDateMillis = eventsRow.datetime,
                    userTimeZoneMillis = user.timeZoneMillis,
                    eventTimeZoneMillis = eventsRow.timeZoneMillis
                )
                // isDeviceActive and getDeviceItemState read the same inputs. getLastEvent later
                // overwrites isActive using the event code alone.
                val isDeviceActive = obdNameProvider.isDeviceActive(
                    deviceType = deviceType,
                    timers = timers,
                    telemetry = telemetry,
                    lastEventCode = eventsRow.eventCode
                )
                val deviceItemState = obdNameProvider.getDeviceItemState(
                    deviceType = deviceType,
                    timers = timers,
                    telemetry = telemetry,
                    lastEventCode = eventsRow.eventCode
                )
                val engineIcon = obdNameProvider.getEngineIcon(
                    timers = timers,
                    telemetry = telemetry,
                    lastEventCode = eventsRow.eventCode
                )
                // Rows are chosen by the same deviceType that sets hasRemoteStart above, so BLH2
                // and BLM always get the two-command list.
                val commands = getCommands(cmdRows, deviceType)
                // The autorun icon is derived from the label text, not from the row itself.
                val autorunValue = cmdRows.autorunCmdRow.getValueLabel()
                val autorunIcon = obdNameProvider.getAutorunIcon(autorunValue)
                // valueIn1 holds the indoor temperature and valueIn2 the outdoor one. runTime and
                // guardTime are narrowed to Int with toInt().
                DeviceItem(
                    id = device.id,
                    isActive = isDeviceActive,
                    modemType = device.modem.type,
                    name = device.name,
                    state = deviceItemState,
                    voltage = battery,
                    autorunValue = autorunValue,
                    lastEventName = eventsRow.eventRu,
                    alarmSeverity = obdNameProvider.getAlarmSeverity(eventsRow.eventCode),
                    lastEventDateText = lastEventDateText,
                    icon = deviceType,
                    obdName = obdName,
                    runTime = timers.runTimer.toInt(),
                    guardTime = timers.guardTimer.toInt(),
                    engineIcon = engineIcon,
                    valueIn1 = indoorTemperature,
                    valueIn2 = outdoorTemperature,
                    autorunIconRes = autorunIcon,
                    isCommandClickable = isCommandClickable,
                    commandsList = commands
                )
            }
        )
    }

    /**
     * isCommandClickable is false only while the state is SENDING or EXEC. Any other state makes
     * the item clickable again.
     */
    override fun getCmdState(
        deviceItem: DeviceItem
    ): Flowable<DeviceItem> {
        return cmdInteractor.getCmdState(id = deviceItem.id)
            .map { cmdState ->
                deviceItem.copy(isCommandClickable = cmdState !in listOf(CmdState.SENDING, CmdState.EXEC))
            }
    }

    /**
     * The device type is rebuilt from modemType here, whereas getTelemetry uses the stored icon.
     * Both feed the same row-to-label mapping.
     */
    override fun getCommands(
        deviceItem: DeviceItem,
        device: Device
    ): Flowable<DeviceItem> {
        return cmdInteractor.getCmdRows(deviceId = device.id)
            .map { cmdRows ->
                deviceItem.copy(
                    commandsList = getCommands(
                        cmdRows = cmdRows,
                        deviceType = deviceItem.modemType.toDeviceWearItemType()
                    )
                )
            }
    }

    override fun getLastEvent(
        deviceItem: DeviceItem
    ): Flowable<DeviceItem> {
        // Converts the event timestamp into the user's time zone. With an event zone of +3 h
        // (10,800,000 ms) and a user zone of +5 h (18,000,000 ms), the text shows datetime +
        // 7,200,000 ms, two hours later. The text is also rebuilt when the user emits, so a time
        // zone change takes effect without a new event.
        return Flowable.combineLatest<
                EventsRow,
                User,
                DeviceItem
                >(
            historyInteractor.getLastEventRow(id = deviceItem.id),
            authInteractor.user,
            BiFunction { lastEventRow, user ->
                val lastEventDateText = timeProvider.getDateTimeText(
                    timestampMillis = lastEventRow.datetime
                        .plus(user.timeZoneMillis)
                        .minus(lastEventRow.timeZoneMillis)
                )
                deviceItem.copy(
                    alarmSeverity = obdNameProvider.getAlarmSeverity(code = lastEventRow.code),
                    lastEventName = lastEventRow.eventRu,
                    isActive = obdNameProvider.isActive(code = lastEventRow.code),
                    lastEventDateText = lastEventDateText
                )
            }
        )
    }

    override fun getTelemetry(
        deviceItem: DeviceItem
    ): Flowable<DeviceItem> {
        // The icon is wrapped in just() so it acts as a constant source that emits once. The
        // combination still waits for a first value from each of the four live sources.
        return Flowable.combineLatest<
                Telemetry,
                LastEventRow,
                DeviceWearItemType,
                TelemetryTypes,
                UnitsData,
                DeviceItem>(
            telemetryInteractor.getLastTelemetry(deviceItem.id),
            historyInteractor.getLastEventRow(id = deviceItem.id),
            Flowable.just(deviceItem.icon),
            telemetryInteractor.getTelemetryTypes(id = deviceItem.id),
            settingsInteractor.getUnits(id = deviceItem.id),
            Function5 { telemetry, lastEventRow, deviceType, telemetryTypes, units ->
                val obdName = obdNameProvider.getObdName(
                    timerName = lastEventRow.eventRu,
                    hasRemoteStart = deviceType == DeviceWearItemType.BLH2 || deviceType == DeviceWearItemType.BLM
                )
                // Timers are not among these sources, so a default Timers() is passed. runTime and
                // guardTime are updated only by getTimers.
                val engineIcon = obdNameProvider.getEngineIcon(
                    timers = Timers(),
                    telemetry = telemetry,
                    lastEventCode = lastEventRow.code
                )
                val outdoorTemperature = obdNameProvider.getOutdoorTemperature(
                    telemetry = telemetry,
                    units = units,
                    telemetryTypes = telemetryTypes
                )
                val indoorTemperature = obdNameProvider.getIndoorTemperature(
                    telemetry = telemetry,
                    units = units,
                    telemetryTypes = telemetryTypes
                )
                val battery = obdNameProvider.obdBattery(
                    telemetry = telemetry,
                    units = units,
                    telemetryTypes = telemetryTypes,
                    deviceType = deviceType
                )
                // Only the OBD name, engine icon, temperatures and voltage change here. Every
                // other field keeps its value from the given item.
                deviceItem.copy(
                    obdName = obdName,
                    engineIcon = engineIcon,
                    valueIn1 = indoorTemperature,
                    valueIn2 = outdoorTemperature,
                    voltage = battery
                )
            }
        )
    }

    override fun getTimers(
        deviceItem: DeviceItem
    ): Flowable<DeviceItem> {
        // Only runTime and guardTime change. Every other field keeps its value from the item
        // passed in.
        return historyInteractor.getTimers(id = deviceItem.id)
            .map { timers ->
                deviceItem.copy(
                    runTime = timers.runTimer.toInt(),
                    guardTime = timers.guardTimer.toInt()
                )
            }
    }

    /**
     * Labels are matched to rows by position. BLH2 and BLM use rows one and two as poke and ign,
     * and their third and fourth rows are never read. Every other type uses rows one to four as
     * hijack, valet, poke and arm.
     */
    private fun getCommands(
        cmdRows: CmdRows,
        deviceType: DeviceWearItemType
    ): List<WearItemCommand> {
        return when (deviceType) {
            DeviceWearItemType.BLH2,
            DeviceWearItemType.BLM -> {
                listOf(
                    obdNameProvider.getWearItemCommand(
                        commandRow = cmdRows.firstCmdRow,
                        label = POKE
                    ),
                    obdNameProvider.getWearItemCommand(
                        commandRow = cmdRows.secondCmdRow,
                        label = IGN
                    )
                )
            }

            else -> {
                listOf(
                    obdNameProvider.getWearItemCommand(
                        commandRow = cmdRows.firstCmdRow,
                        label = HIJACK
                    ),
                    obdNameProvider.getWearItemCommand(
                        commandRow = cmdRows.secondCmdRow,
                        label = VALET
                    ),
                    obdNameProvider.getWearItemCommand(
                        commandRow = cmdRows.thirdCmdRow,
                        label = POKE
                    ),
                    obdNameProvider.getWearItemCommand(
                        commandRow = cmdRows.fourthCmdRow,
                        label = ARM
                    )
                )
            }
        }
    }
}

private const val TAG = "DeviceManager"

private const val BATTERY_THRESHOLD_VOLT = 11.5

private const val BATTERY_THRESHOLD_PERCENT = 33

private const val MAX_COMMANDS = 2

private const val INFINITY = "∞"

private const val EMPTY = ""

/**
 * Command labels handed to getWearItemCommand. Their pairing with rows is fixed in getCommands.
 */
private const val HIJACK = "hijack"

private const val VALET = "valet"

private const val POKE = "poke"

private const val ARM = "arm"

private const val IGN = "ign"

private const val DAY_MONTH_YEAR_PATTERN = "dd.MM.yyyy"

private const val DAY_MONTH_HOUR_MINUTE_PATTERN = "dd.MM HH:mm"

private const val HOUR_MINUTE_PATTERN = "HH:mm"
