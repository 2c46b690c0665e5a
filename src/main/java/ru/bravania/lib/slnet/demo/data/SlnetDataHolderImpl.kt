/*
 * Serves the demo's whole SlnetDataHolder contract from JSON raw resources instead of a network.
 * Each fixture set is parsed lazily on first use through readDataMap, which keys it by the file's
 * device_id. Most sets are moved forward so that their timestamps land on today, relative to
 * currentTimestamp, which is captured once when the holder is built. Locale-dependent data has
 * separate Russian and English maps, chosen per call by the app language. Writes replace entries
 * in these in-memory maps, so completed commands and smart comfort edits change later device
 * reads. obtainTracks depends on the range remembered by the last obtainSlices call.
 */
package ru.bravania.lib.slnet.demo.data

import androidx.annotation.RawRes
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import ru.bravania.lib.slnet.demo.R
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.lib.slnet.model.cmd.CmdStatus
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.GetDeviceResponse
import ru.bravania.lib.slnet.model.device.Info
import ru.bravania.lib.slnet.model.device.MobileViewResponse
import ru.bravania.lib.slnet.model.device.PushConfig
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.SmartComfortOption
import ru.bravania.lib.slnet.model.device.SmartComfortOptionModifier
import ru.bravania.lib.slnet.model.device.State
import ru.bravania.lib.slnet.model.device.TariffsResponse
import ru.bravania.lib.slnet.model.event.Event
import ru.bravania.lib.slnet.model.event.EventDescriptions
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
import ru.bravania.lib.slnet.model.event.EventV5
import ru.bravania.lib.slnet.model.event.EventV6
import ru.bravania.lib.slnet.model.event.Events
import ru.bravania.lib.slnet.model.event.EventsV5
import ru.bravania.lib.slnet.model.event.EventsV6
import ru.bravania.lib.slnet.model.event.Period
import ru.bravania.lib.slnet.model.obd.ObdDataResponse
import ru.bravania.lib.slnet.model.obd.ObdErrors
import ru.bravania.lib.slnet.model.obd.ObdErrorsRequested
import ru.bravania.lib.slnet.model.obd.ObdInput
import ru.bravania.lib.slnet.model.obd.ObdParams
import ru.bravania.lib.slnet.model.products.Products
import ru.bravania.lib.slnet.model.reminders.GetArchivedRemindersResponse
import ru.bravania.lib.slnet.model.reminders.GetReminderResponse
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersResponse
import ru.bravania.lib.slnet.model.reminders.UnreadRemindersResponse
import ru.bravania.lib.slnet.model.scoring.DrivingHistory
import ru.bravania.lib.slnet.model.scoring.InputDay
import ru.bravania.lib.slnet.model.scoring.InputDrivingHistory
import ru.bravania.lib.slnet.model.scoring.Scoring
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsLibraryResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsResponse
import ru.bravania.lib.slnet.model.tracksupport.GetSlicesResponse
import ru.bravania.lib.slnet.model.tracksupport.GetTracksResponse
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.lib.slnet.model.tracksupport.SlicesData
import ru.bravania.lib.slnet.model.tracksupport.TrackData
import ru.bravania.lib.slnet.model.user.TokenData
import ru.bravania.lib.slnet.model.user.UserIdResponse
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.TimeProvider

private const val ARM = "arm"
private const val ARM_START = "arm_start"
private const val ARM_STOP = "arm_stop"
private const val TRUNK = "trunk"
private const val IGN = "ign"
private const val IGN_START = "ign_start"
private const val IGN_STOP = "ign_stop"

/**
 * Event types written into the device's last event by applyCmdState when a command completes; for
 * the arm, ign and trunk keys, the command's target value picks one code of each pair.
 */
private const val EVENT_CODE_ARMED = 1_090
private const val EVENT_CODE_DISARMED = 1_089
private const val EVENT_CODE_TRUNK_OPENED = 1_110
private const val EVENT_CODE_TRUNK_CLOSED = 1_109
private const val EVENT_CODE_ENGINE_STARTED = 601
private const val EVENT_CODE_ENGINE_STOPPED = 602

private const val RU = "ru"
/**
 * Passed as offsets to the OBD and scoring builders; for scoring histories this sets how many days
 * before today begin lands, for example 365 for the year view.
 */
private const val WEEK_DAY_COUNT = 7
private const val MONTH_DAY_COUNT = 30
private const val YEAR_DAY_COUNT = 365
/**
 * Number of 30-day months by which each OBD response's dataLimit is moved back from today, that is
 * 60 days.
 */
private const val OFFSET_OBD_DATA = 2
private const val GROUP_INTERVAL_DAY = "day"
private const val GROUP_INTERVAL_MONTH = "month"
/**
 * Seconds per unit: a week is 604,800 seconds and a month here is fixed at 2,592,000 seconds (30
 * days), whatever the calendar month's length.
 */
private const val ONE_HOUR_INTERVAL = 3_600
private const val ONE_MINUTE_INTERVAL = 60
private const val ONE_DAY_INTERVAL = 86_400L
private const val ONE_WEEK_INTERVAL = 7 * ONE_DAY_INTERVAL
private const val ONE_MONTH_INTERVAL = 30 * ONE_DAY_INTERVAL

/**
 * Both overloads return whole days from from to to. For example, 36 hours gives ceil(1.5) = 2, and
 * zero gives 0. A negative 36 hours gives -1, because ceil of -1.5 is -1.
 */
private fun diffInDays(from: Date, to: Date): Int =
	diffInDays(from.time, to.time)

// Number of days between two millisecond timestamps, rounded up
private fun diffInDays(from: Long, to: Long): Int =
	ceil((to - from) / 1000f / 60f / 60f / 24f).toInt()

/**
 * Moves an event by whole calendar days so that it sits at or just after start, keeping its
 * wall-clock time. Example: an event 2.5 days before start gives diffInDays ceil(2.5) = 3, so it
 * moves three days forward and lands half a day after start.
 */
private fun Event.adjustDate(start: Long): Event {
	// Event timestamps are in seconds; a missing one stops with an error.
	val eventTs = this.timestamp?.toLong() ?: error("eventTs cannot be null")
	val eventTsMillis = TimeUnit.SECONDS.toMillis(eventTs)
	val diffInDays = diffInDays(eventTsMillis, start)
	val calendar = Calendar.getInstance().also { it.time = Date(eventTsMillis) }
	calendar.add(Calendar.DAY_OF_MONTH, diffInDays)
	return copy(timestamp = TimeUnit.MILLISECONDS.toSeconds(calendar.time.time))
}

private const val ZERO = 0
private const val KEY_ANDROID_CMD_ORDER = "android_cmd_order"
private const val DEVICE_ID = "device_id"

/**
 * Resets this Calendar to local midnight of the given millisecond instant and returns that
 * midnight in seconds. The receiver is left changed, so callers must set it again before reusing
 * it.
 */
private fun Calendar.getDayStartTimestampSeconds(timestamp: Long): Long {
	val ts = timestamp.let {
		setTimeInMillis(it)
		set(Calendar.HOUR_OF_DAY, ZERO)
		set(Calendar.MINUTE, ZERO)
		set(Calendar.SECOND, ZERO)
		set(Calendar.MILLISECOND, ZERO)
		TimeUnit.MILLISECONDS.toSeconds(timeInMillis)
	}
	return ts
}

/**
 * @param gson json parser
 * @param reader which provide methods to read files from raw directory
 * @param timeProvider provides actual current timestamp
 * @param localeManager which provides locale set in app
 */
class SlnetDataHolderImpl @Inject constructor(
    private val gson: Gson,
    private val reader: SlnetDataReader,
    private val timeProvider: TimeProvider,
    private val localeManager: LocaleManager,
) : SlnetDataHolder {

    /* user */

    private val auth by lazy { readData<UserIdResponse>(R.raw.auth) }

    /* devices */

    private val devicesRu: MutableMap<Long, GetDeviceResponse> by lazy {
        // Russian device fixtures, keyed by device_id. Their timestamps are moved to today once,
        // on first access. getCmdState and putSmartComfortOptions later replace entries here while
        // the language is Russian.
        readDataMap<GetDeviceResponse>(
            R.raw.device_data_m13v2_ru,
            R.raw.device_data_s96v2_ru,
            R.raw.device_data_a93_ru
        )
            .createDeviceTimestampRelativeToday()
    }

    /**
     * English counterpart of devicesRu; each map is edited on its own, so a change made under one
     * language is not seen under the other.
     */
    private val devicesEn: MutableMap<Long, GetDeviceResponse> by lazy {
        readDataMap<GetDeviceResponse>(
            R.raw.device_data_m13v2_en,
            R.raw.device_data_s96v2_en,
            R.raw.device_data_a93_en
        )
            .createDeviceTimestampRelativeToday()
    }

    /**
     * Both language maps read the same m13v2 settings file but parse it into separate objects, so
     * setSettingsById changes only one of them.
     */
    private val settingsRu: MutableMap<Long, Settings> by lazy {
        readDataMap<Settings>(
            R.raw.device_m13v2_settings,
            R.raw.device_s96v2_settings_ru,
            R.raw.device_a93_settings_ru
        )
    }

    private val settingsEn: MutableMap<Long, Settings> by lazy {
        readDataMap<Settings>(
            R.raw.device_m13v2_settings,
            R.raw.device_s96v2_settings_en,
            R.raw.device_a93_settings_en
        )
    }

    /**
     * Shared by both languages; setPushConfigById replaces entries in place.
     */
    private val pushConfig: MutableMap<Long, PushConfig> by lazy {
        readDataMap<PushConfig>(
            R.raw.push_cfg_m13v2,
            R.raw.push_cfg_s96v2,
            R.raw.push_cfg_a93
        )
    }

    private val deviceInfo: MutableMap<Long, Info> by lazy {
        readDataMap<Info>(
            R.raw.device_m13v2_info,
            R.raw.device_s96v2_info,
            R.raw.device_a93_info
        )
    }

    /**
     * Command libraries per device and language, returned unchanged by getCmdLibrary.
     */
    private val ctrlsLibraryRu: MutableMap<Long, CmdLibraryResponse> by lazy {
        readDataMap<CmdLibraryResponse>(
            R.raw.ctrls_library_m13v2_ru,
            R.raw.ctrls_library_s96v2_ru,
            R.raw.ctrls_library_a93_ru
        )
    }

    private val ctrlsLibraryEn: MutableMap<Long, CmdLibraryResponse> by lazy {
        readDataMap<CmdLibraryResponse>(
            R.raw.ctrls_library_m13v2_en,
            R.raw.ctrls_library_s96v2_en,
            R.raw.ctrls_library_a93_en
        )
    }




    private val mobileView by lazy {
        readDataMap<MobileViewResponse>(
            R.raw.mobile_view_m13v2,
            R.raw.mobile_view_s96v2,
            R.raw.mobile_view_a93
        )
    }

    /* events */

    @Deprecated("")
    private val eventsToday by lazy {
        // Used only by getEvents, for requests spanning one day or less; eventsWeek serves longer
        // ones.
        readDataMap<Events>(
            R.raw.events_today_m13v2,
            R.raw.events_today_s96v2,
            R.raw.events_today_a93
        )
    }

    @Deprecated("")
    private val eventsWeek by lazy {
        readDataMap<Events>(
            R.raw.events_week_m13v2,
            R.raw.events_week_s96v2,
            R.raw.events_week_a93
        )
    }

    @Deprecated("")
    private val eventsDescriptionsRu by lazy { readData<EventDescriptions>(R.raw.events_description_ru) }

    @Deprecated("")
    private val eventsDescriptionsEn by lazy { readData<EventDescriptions>(R.raw.events_description_en) }

    /**
     * Kept with their recorded timestamps; getEventsV5 re-dates a fresh copy on every call, so the
     * stored list is never shifted.
     */
    private val eventsV5 by lazy {
        readDataMap<EventsV5>(
            R.raw.events_v5_m13v2,
            R.raw.events_v5_s96v2,
            R.raw.events_v5_a93
        )
    }

    /**
     * Besides getEventsV6, this set also supplies the newest event that getDeviceById compares
     * with the device's own last event.
     */
    private val eventsV6 by lazy {
        readDataMap<EventsV6>(
            R.raw.events_v6_m13v2,
            R.raw.events_v6_s96v2,
            R.raw.events_v6_a93
        )
    }

    /**
     * Each pair is chosen per call by the app language; only the language "ru" picks the Russian
     * file.
     */
    private val eventsSourcesEn by lazy { readData<EventSourcesV5>(R.raw.events_v5_source_en) }
    private val eventsSourcesRu by lazy { readData<EventSourcesV5>(R.raw.events_v5_source_ru) }
    private val eventsErrorsEn by lazy { readData<EventErrorsV5>(R.raw.events_v5_error_en) }
    private val eventsErrorsRu by lazy { readData<EventErrorsV5>(R.raw.events_v5_error_ru) }
    private val eventsDescriptionsEnV5 by lazy {
        readData<EventDescriptionsV5>(
            R.raw.events_v5_description_en
        )
    }
    private val eventsDescriptionsRuV5 by lazy {
        readData<EventDescriptionsV5>(
            R.raw.events_v5_description_ru
        )
    }

    /* slices & track */

    private val tracksToday by lazy {
        // Track sets for one day or less and for longer ranges, picked in obtainTracks; their node
        // dates are shifted in place on each request.
        readDataMap<GetTracksResponse>(
            R.raw.track_today_m13v2,
            R.raw.track_today_s96v2,
            R.raw.track_today_a93
        )
    }

    private val tracksWeek by lazy {
        readDataMap<GetTracksResponse>(
            R.raw.track_week_m13v2,
            R.raw.track_week_s96v2,
            R.raw.track_week_a93
        )
    }

    /**
     * Slice sets chosen by obtainSlices with the same one-day cutoff as the tracks.
     */
    private val slicesToday by lazy {
        readDataMap<GetSlicesResponse>(
            R.raw.slices_today_m13v2,
            R.raw.slices_today_s96v2,
            R.raw.slices_today_a93
        )
    }

    private val slicesWeek by lazy {
        readDataMap<GetSlicesResponse>(
            R.raw.slices_week_m13v2,
            R.raw.slices_week_s96v2,
            R.raw.slices_week_a93
        )
    }

    /* cmd order */

    private val cmdOrder by lazy {
        // Returned as raw JSON objects for the android_cmd_order key.
        readDataMap<JsonObject>(
            R.raw.cmd_order_m13v2,
            R.raw.cmd_order_s96v2,
            R.raw.cmd_order_a93
        )
    }

    /* obd */

    private val obdParams by lazy {
        // Only the s96v2 and a93 files are loaded here, so lookups for any other device id fail in
        // getObdParams.
        readDataMap<ObdParams>(
            R.raw.obd_params_s96v2,
            R.raw.obd_params_a93
        ).createObdParamsTimestampRelativeToday()
    }

    private val obdErrors by lazy {
        readDataMap<ObdErrors>(
            R.raw.obd_errors_a93,
            R.raw.obd_errors_s96v2
        ).createObdErrorsTimestampRelativeToday()
    }

    /**
     * Answers requestObdErrors as stored, with no timestamp changes.
     */
    private val obdCntrr by lazy {
        readDataMap<ObdErrorsRequested>(
            R.raw.obd_cntrr_s96v2,
            R.raw.obd_cntrr_a93
        )
    }

    /**
     * Week chart data: entries are re-dated so that the last one falls on today and each earlier
     * one a day before it.
     */
    private val obdWeekData by lazy {
        readDataMap<ObdDataResponse>(
            R.raw.obd_data_week_s96v2
        ).createObdDataTimestampRelativeToday(OffsetType.DAY, WEEK_DAY_COUNT)
    }

    /**
     * Month chart data, re-dated the same way as the week set.
     */
    private val obdMonthData by lazy {
        readDataMap<ObdDataResponse>(
            R.raw.obd_data_month_s96v2
        ).createObdDataTimestampRelativeToday(OffsetType.DAY, MONTH_DAY_COUNT)
    }

    /* drivingScore */

    private val drivingScore by lazy {
        // The single scoring day is moved to today, keeping its time of day.
        readDataMap<Scoring>(
            R.raw.driving_score_s96v2
        )
            .mapValues { (_, value) -> value.copy(day = value.day.createTimestampRelativeToday()) }
    }

    /**
     * Daily scores for the week view: the last score lands on today, and begin is placed 7 days
     * back.
     */
    private val drivingScoreHistoryWeek by lazy {
        readDataMap<DrivingHistory>(
            R.raw.driving_score_history_week_s96v2
        ).createScoringTimestampRelativeToday(OffsetType.DAY, WEEK_DAY_COUNT)
    }

    /**
     * The same layout, spanning 30 days.
     */
    private val drivingScoreHistoryMonth by lazy {
        readDataMap<DrivingHistory>(
            R.raw.driving_score_history_month_s96v2
        ).createScoringTimestampRelativeToday(OffsetType.DAY, MONTH_DAY_COUNT)
    }

    /**
     * Monthly scores for the year view: scores step back one calendar month each from the first of
     * the current month, and begin moves 365 days back.
     */
    private val drivingScoreHistoryYear by lazy {
        readDataMap<DrivingHistory>(
            R.raw.driving_score_history_year_s96v2
        ).createScoringTimestampRelativeToday(OffsetType.MONTH, YEAR_DAY_COUNT)
    }

    /* reminders */

    private val reminders by lazy {
        // Active and completed reminders get dates around today; the archived ones below keep
        // their fixture dates.
        readDataMap<GetRemindersResponse>(
            R.raw.reminders_s96v2_ru
        ).createRemindersTimestampRelativeToday()
    }

    private val archivedReminders by lazy {
        readDataMap<GetArchivedRemindersResponse>(
            R.raw.reminders_archived_s96v2_ru
        )
    }

    /* smart-comfort */

    private val smartComfortOptions by lazy {
        // Mutable store that putSmartComfortOptions overwrites and applyCmdState reads to decide
        // the smartComfort flag.
        readDataMap<SmartComfortOptionsResponse>(
            R.raw.supported_smart_comfort_options_m13v2,
            R.raw.supported_smart_comfort_options_s96v2,
            R.raw.supported_smart_comfort_options_a93
        )
    }

    private val smartComfortOptionsLibraryEn by lazy {
        readData<SmartComfortOptionsLibraryResponse>(R.raw.smart_comfort_options_library_en)
    }

    private val smartComfortOptionsLibraryRu by lazy {
        readData<SmartComfortOptionsLibraryResponse>(R.raw.smart_comfort_options_library_ru)
    }

    /* products */

    private val productsHash by lazy {
        // A fixed response returned for any user id, as is products below.
        readData<Products>(R.raw.products_hash)
    }

    private val products by lazy {
        readData<Products>(R.raw.products)
    }

    /* tariffs */

    private val tariffs by lazy {
        // One tariff set serves every device id.
        readData<TariffsResponse>(R.raw.tariffs)
    }

    /* obtain slices */

    private val slicesDataRef = AtomicReference<SlicesData>()

    /* fuel */

    private val fuelSettings by lazy {
        // Returned by getFuelSettings for every device; setFuelSettings does not replace it.
        readData<FuelSettingsData>(R.raw.fuel_settings)
    }

    /* local values */

    private val currentTimestamp = timeProvider.now

    /**
     * Holds command tasks across calls; pending commands live as long as this holder.
     */
    private val cmdManager = SlnetCmdManager()

    /* interface methods */

    override fun getUserIdResponse(): UserIdResponse {
        return auth
    }

    override fun getDevices(): List<Device> {
        // Values come from the current language's device map in map order; entries whose device is
        // null are left out.
        val devices = if (localeManager.getLanguage() == "ru") devicesRu.values else devicesEn.values
        return devices.mapNotNull { it.device }.toList()
    }

    override fun addToken(userId: Long?, data: TokenData): None {
        // Accepts the token without storing it.
        return None
    }

    override fun getDeviceById(deviceId: Long): Device {
        val devices = if (localeManager.getLanguage() == "ru") devicesRu else devicesEn
        // The device's stored last event is compared with the newest v6 event. A device with no v6
        // events fails even when its own data exists.
        return devices[deviceId]
            ?.device
            ?.let { device ->
                val lastEvent = eventsV6[deviceId]
                    ?.events
                    ?.maxByOrNull { checkNotNull(it.timestamp) { "No timestamp for event: $it" } }
                    ?: error("No event for device: $device")
                // the newest of the device's own last event and the latest v6 event wins
                val newLastEvent = if ((device.lastEvent?.eventTs ?: 0L) > (lastEvent.timestamp ?: 0L)) {
                    // The device's event is kept as is when its eventTs is newer. Missing
                    // timestamps compare as 0, and ties go to the v6 branch.
                    device.lastEvent
                } else {
                    // The v6 event's id becomes the type, and its timestamp is moved to today. If
                    // the device has no last event, this stays null because there is nothing to
                    // copy.
                    device.lastEvent?.copy(
                        type = lastEvent.eventId,
                        eventTs = lastEvent.timestamp.createTimestampRelativeToday()
                    )
                }
                device.copy(lastEvent = newLastEvent)
            }
            ?: error("device not found by deviceId=$deviceId")
    }

    override fun getSettingsById(deviceId: Long): Settings {
        // Reads the current language's map; a missing entry fails.
        return (if (localeManager.getLanguage() == "ru") settingsRu[deviceId] else settingsEn[deviceId])
            ?: error("settings not found by deviceId=$deviceId")
    }

    override fun setSettingsById(deviceId: Long, settings: Settings) {
        if (localeManager.getLanguage() == "ru") {
            settingsRu[deviceId] = settings
        } else {
            settingsEn[deviceId] = settings
        }
    }

    override fun getPushConfigById(deviceId: Long): PushConfig {
        return pushConfig[deviceId]
            ?: error("pushConfig not found by deviceId=$deviceId")
    }

    override fun setPushConfigById(deviceId: Long, pushConfig: PushConfig) {
        // this. is needed because the parameter shadows the field.
        this.pushConfig[deviceId] = pushConfig
    }

    override fun getDeviceInfoById(deviceId: Long): Info {
        return deviceInfo[deviceId]
            ?: error("deviceInfo not found for deviceId=$deviceId")
    }

    override fun setDeviceInfoById(deviceId: Long, info: Info) {
        deviceInfo[deviceId] = info
    }

    override fun getTariffsByDeviceId(deviceId: Long): TariffsResponse {
        return tariffs
    }

    override fun getMobileViewById(deviceId: Long): MobileViewResponse {
        return mobileView[deviceId]
            ?: error("mobileView not found by deviceId=$deviceId")
    }

    override fun postCmd(deviceId: Long, input: CmdInput): CmdState {
        return cmdManager.postCmd(deviceId, input)
    }

    override fun getCmdState(deviceId: Long, cmdId: String): CmdState {
        // Only a Completed status changes the device. SlnetCmdManager drops the task once it
        // reports Completed, so the device update runs once per command and later polls return
        // NoData.
        val cmd = cmdManager.getCmdState(deviceId, cmdId)
        val devices = if (localeManager.getLanguage() == "ru") devicesRu else devicesEn
        when (cmd.status) {
            CmdStatus.Completed -> {
                // The device is rebuilt with applyCmdState and stored back for the current
                // language only. A missing device fails even though the command itself completed.
                devices[deviceId]
                    ?.device
                    ?.let { applyCmdState(it, cmd) }
                    ?.let { devices[deviceId] = GetDeviceResponse(it) }
                    ?: error("no device found: $deviceId")
            }

            else -> {}
        }
        return cmd
    }

    override fun getCmdLibrary(deviceId: Long): CmdLibraryResponse {
        return (if (localeManager.getLanguage() == "ru") ctrlsLibraryRu[deviceId] else ctrlsLibraryEn[deviceId])
            ?: error("ctrlsLibrary not found by deviceId=$deviceId")
    }

    override fun getEvents(deviceId: Long, period: Period): Events {
        val beginTimestamp = TimeUnit.SECONDS.toMillis(period.start.toLong())
        val endTimestamp = TimeUnit.SECONDS.toMillis(period.end.toLong())
        // A span of at most one day selects the today set. For example, exactly 86,400 seconds
        // gives ceil(1.0) = 1, while 86,401 seconds counts as 2 days and selects the week set.
        // Each event is then moved relative to the period start.
        return (if (diffInDays(beginTimestamp, endTimestamp) <= 1) eventsToday[deviceId] else eventsWeek[deviceId])
            ?.run {
                Events(
                    events = events?.map {
                        it.adjustDate(beginTimestamp)
                    }
                )
            }
            ?: error("events not found by deviceId=$deviceId")
    }

    override fun getEventsV5(deviceId: Long, period: Period): EventsV5 {
        // Works on a fresh day-bucket map, newest day first, so the stored fixtures stay
        // untouched.
        return divideEventsByDays(deviceId)
            .also { map ->
                // every day bucket is moved so that the newest day becomes today
                val keys = map.keys.toList()
                keys.forEachIndexed { idx, key ->
                    map[key] = map[key]?.map { event ->
                        val timestamp = event.timestamp
                            ?: error("timestamp not found for event: ${event.eventId}")
                        val currentKey = keys[idx]
                        // Days between this bucket and the newest one. With keys 19,500, 19,499
                        // and 19,497 the offsets are 0, 1 and 3, so gaps between recorded days are
                        // kept and the newest day lands on today.
                        val dayOffset = abs(keys.first() - currentKey)
                        event.copy(
                            timestamp = timestamp.createTimestampRelativeToday(OffsetType.DAY, dayOffset)
                        )
                    } ?: emptyList()
                }
            }.values
            .fold(emptyList<EventV5>()) { acc, events -> acc + events }
            .filter {
                val timestamp = it.timestamp ?: error("timestamp not found for event=${it.eventId}")
                // Filtering happens after re-dating, and both period bounds are inclusive.
                timestamp in period.start..period.end
            }
            .let { EventsV5(it) }
    }

    override fun getEventsV6(deviceId: Long, period: Period): EventsV6 {
        // Applies the same re-dating and inclusive period filter as getEventsV5, over the v6
        // fixtures.
        return divideEventsByDaysV6(deviceId)
            .also { map ->
                // every day bucket is moved so that the newest day becomes today
                val keys = map.keys.toList()
                keys.forEachIndexed { idx, key ->
                    map[key] = map[key]?.map { event ->
                        val timestamp = event.timestamp
                            ?: error("timestamp not found for event: ${event.eventId}")
                        val currentKey = keys[idx]
                        val dayOffset = abs(keys.first() - currentKey)
                        event.copy(
                            timestamp = timestamp.createTimestampRelativeToday(OffsetType.DAY, dayOffset)
                        )
                    } ?: emptyList()
                }
            }.values
            .fold(emptyList<EventV6>()) { acc, events -> acc + events }
            .filter {
                val timestamp = it.timestamp ?: error("timestamp not found for event=${it.eventId}")
                timestamp in period.start..period.end
            }
            .let { EventsV6(it) }
    }

    override fun getDescriptions(): EventDescriptions {
        return if (localeManager.getLanguage() == "ru") eventsDescriptionsRu else eventsDescriptionsEn
    }

    /**
     * Returns the whole description set for the app language.
     */
    override fun getDescriptionV5(eventType: Int): EventDescriptionsV5 {
        return getDescriptionsV5()
    }

    private fun getDescriptionsV5(): EventDescriptionsV5 {
        return if (localeManager.getLanguage() == "ru") eventsDescriptionsRuV5 else eventsDescriptionsEnV5
    }

    override fun getSource(sourceId: Int): EventSourcesV5 {
        return if (localeManager.getLanguage() == "ru") eventsSourcesRu else eventsSourcesEn
    }

    override fun getError(errorId: Int): EventErrorsV5 {
        return if (localeManager.getLanguage() == "ru") eventsErrorsRu else eventsErrorsEn
    }

    override fun getCmdOrder(deviceId: Long, key: String): JsonObject {
        // Any key other than android_cmd_order gets an empty object rather than an error.
        return when (key) {
            "android_cmd_order" -> {
                cmdOrder[deviceId] ?: error("cmdOrder not found for deviceId=$deviceId")
            }
            else -> JsonObject()
        }
    }

    override fun obtainSlices(deviceId: Long, slicesData: SlicesData): GetSlicesResponse {
        // Remembered for obtainTracks, which reads this range instead of taking its own; the last
        // call wins.
        slicesDataRef.set(slicesData)
        val beginDate = checkNotNull(slicesData.beginDate) { "beginDate is null" }
        val endDate = checkNotNull(slicesData.endDate) { "endDate is null" }
        // A span of up to one day, by the rounded-up day count, selects the today slices.
        return (if (diffInDays(beginDate, endDate) <= 1) slicesToday[deviceId] else slicesWeek[deviceId])
            ?: error("slices not found by deviceId=$deviceId")
    }

    override fun obtainTracks(deviceId: Long, request: TrackData): GetTracksResponse {
        // Fails unless obtainSlices ran earlier on this holder.
        val slicesData = checkNotNull(slicesDataRef.get()) {
            "slicesData not provided by 'obtainTracks' method"
        }
        val beginDate = checkNotNull(slicesData.beginDate) { "beginDate is null" }
        val endDate = checkNotNull(slicesData.endDate) { "endDate is null" }
        // Nodes are re-dated by adjustDate, which changes the node objects themselves, so the
        // cached track fixtures keep the shifted dates for later calls.
        return (if (diffInDays(beginDate, endDate) <= 1) tracksToday[deviceId] else tracksWeek[deviceId])
            ?.let { response ->
                response.copy(
                    slices = response.slices.map { slice ->
                        slice.copy(
                            nodes = slice.nodes.map { node -> node.adjustDate(slicesData.beginDate) }
                        )
                    }
                )
            }
            ?: error("track not found by deviceId=$deviceId")
    }

    override fun getObdParams(deviceId: Long?): ObdParams {
        // The map has Long keys, so a null id finds nothing and fails.
        return obdParams[deviceId]
            ?: error("obdParams not found by deviceId=$deviceId")
    }

    override fun getObdErrors(deviceId: Long): ObdErrors {
        return obdErrors[deviceId]
            ?: error("obdErrors not found by deviceId=$deviceId")
    }

    override fun getObdData(deviceId: Long, data: ObdInput): ObdDataResponse {
        // The chart's week runs from midnight seven days back to now, so up to eight days get the week data.
        return when (data.end - data.begin > 60 * 60 * 24 * 8) {
            // Eight days is 691,200 seconds. A 7-day span of 604,800 seconds stays with the week
            // set, while anything longer than 691,200 goes to the month set.
            false -> obdWeekData
            true -> obdMonthData
        }[deviceId]
            ?: error("obdData not found by deviceId=$deviceId")
    }

    override fun requestObdErrors(deviceId: Long?): ObdErrorsRequested {
        return obdCntrr[deviceId]
            ?: error("obdCntrr not found by deviceId=$deviceId")
    }

    override fun getScoring(deviceId: Long, data: InputDay): Scoring {
        return drivingScore[deviceId]
            ?: error("drivingScore not found by deviceId=$deviceId")
    }

    override fun getDrivingHistory(deviceId: Long, data: InputDrivingHistory): DrivingHistory {
        // The value day picks the week history for spans up to 604,800 seconds and the month
        // history beyond that; the value month picks the year history.
        return when (data.groupInterval) {
            "day" -> when (data.end - data.begin > ONE_WEEK_INTERVAL) {
                false -> checkNotNull(drivingScoreHistoryWeek[deviceId]) { "drivingScoreHistory not found by deviceId=$deviceId" }
                true -> checkNotNull(drivingScoreHistoryMonth[deviceId]) { "drivingScoreHistory not found by deviceId=$deviceId" }
            }

            "month" -> {
                checkNotNull(drivingScoreHistoryYear[deviceId]) { "drivingScoreHistory not found by deviceId=$deviceId" }
            }

            else -> {
                error("unexpected groupInterval")
            }
        }.let {
            val begin = data.begin
            val end = data.end
            // The response echoes the requested begin and end and keeps only scores whose ts lies
            // inside them, both ends inclusive. Scores without a ts are dropped, and a null list
            // stays null.
            it.copy(
                begin = begin,
                end = end,
                scores = it.scores?.filter { score ->
                    LongRange(data.begin, data.end).contains(score.ts ?: return@filter false)
                }
            )
        }
    }

    override fun getReminders(deviceId: Long): GetRemindersResponse {
        return reminders[deviceId]
            ?: error("reminders not found by deviceId=$deviceId")
    }

    override fun getReminder(deviceId: Long, reminderId: String): GetReminderResponse {
        // Active reminders are searched first, then completed ones; the first id match wins.
        reminders[deviceId]
            ?.data
            ?.active
            ?.find { it.id == reminderId }
            ?.let { return GetReminderResponse(it) }
        reminders[deviceId]
            ?.data
            ?.completed
            ?.find { it.id == reminderId }
            ?.let { return GetReminderResponse(it) }
        error("reminder with id=$reminderId not found by deviceId=$deviceId")
    }

    override fun getArchivedReminders(deviceId: Long, body: GetRemindersRequest): GetArchivedRemindersResponse {
        // Leading reminders archived after body.offset are skipped, then at most body.limit are
        // returned. Example: archivedAt values 300, 200, 100 with offset 200 and limit 1 give only
        // 200. dropWhile stops at the first kept item, so a missing archivedAt fails only while
        // still dropping.
        return archivedReminders[deviceId]
            ?.let { response ->
                response.copy(
                    data = response
                        .data
                        ?.dropWhile { reminder ->
                            (reminder.archivedAt ?: error("archivedAt param not found")) > body.offset
                        }
                        ?.take(body.limit)
                )
            }
            ?: error("archivedReminders not found by deviceId=$deviceId")
    }

    override fun hasUnreadReminders(deviceId: Long): UnreadRemindersResponse {
        // Only completed reminders are checked; a missing device or list reports no unread
        // reminders.
        return UnreadRemindersResponse(
            hasUnread = reminders[deviceId]
                ?.data
                ?.completed
                ?.find { it.isRead != true } != null
        )
    }

    override fun getSupportedSmartComfortOptions(deviceId: Long): SmartComfortOptionsResponse {
        return smartComfortOptions[deviceId]
            ?: error("smartComfortOptions not found by deviceId=$deviceId")
    }

    override fun putSmartComfortOptions(deviceId: Long, body: SmartComfortOptionsRequest) {
        // Matching request options replace enabled by id. A request modifier value updates the
        // option's existing modifier, while a request without one clears the modifier. Unmatched
        // options are kept.
        val options = getSupportedSmartComfortOptions(deviceId)
            .run {
                copy(
                    smartComfortOptions = smartComfortOptions?.map { option ->
                        body.comfortOptions
                            .find { it.id == option.id }
                            ?.let { request ->
                                option.copy(
                                    enabled = request.enabled,
                                    modifier = request.modifier?.value
                                        ?.let { value -> option.modifier?.copy(value = value) }
                                )
                            }
                            ?: option
                    } ?: emptyList()
                )
            }
        // Must be stored before applySmartComfortState, which reads this store back to merge the
        // options.
        smartComfortOptions[deviceId] = options
        val devices = if (localeManager.getLanguage() == "ru") devicesRu else devicesEn
        // The device update goes to the current language's map only.
        devices[deviceId]
            ?.device
            ?.let { device ->
                devices[deviceId] = GetDeviceResponse(device.applySmartComfortState(options))
            }
            ?: error("no device found: $deviceId")
    }

    override fun getSmartComfortOptionsLibrary(): SmartComfortOptionsLibraryResponse {
        return if (localeManager.getLanguage() == "ru") smartComfortOptionsLibraryRu else smartComfortOptionsLibraryEn
    }

    override fun getProductsHash(userId: Long?): Products {
        return productsHash
    }

    override fun getProducts(userId: Long?): Products {
        return products
    }

    override fun getFuelSettings(deviceId: Long): FuelSettingsResponse {
        return FuelSettingsResponse(fuelSettings)
    }

    override fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): FuelSettingsResponse {
        return FuelSettingsResponse(settings)
    }

    /* difficult methods */

    private fun applyCmdState(device: Device, cmd: CmdState): Device {
        // Null when the command carries no device id or the option list is null; ign_start then
        // stores that null as smartComfort.
        val hasSmartComfortOptionEnabled = cmd.deviceId?.let { deviceId ->
            getSupportedSmartComfortOptions(deviceId).smartComfortOptions?.any { it.enabled == true }
        }
        val state: State? = device.state?.let { state ->
            val value = cmd.targetValue
            // The start and stop keys set fixed values, while arm, ign and trunk copy the target
            // value, so a null target stores null. Ignition also sets eng. For example, ign with
            // target true and one enabled option gives smartComfort true.
            when (cmd.cmdKey) {
                "arm_start" -> state.copy(arm = true)
                "arm_stop" -> state.copy(arm = false)
                "ign_start" -> state.copy(ign = true, eng = true, smartComfort = hasSmartComfortOptionEnabled)
                "ign_stop" -> state.copy(ign = false, eng = false, smartComfort = false)
                "arm" -> state.copy(arm = value)
                "ign" -> state.copy(ign = value, eng = value, smartComfort = if (value == true) hasSmartComfortOptionEnabled else false)
                "trunk" -> state.copy(trunk = value)
                else -> state
            }
        }
        getDescriptionsV5()
        // Known keys replace the last event's type and set its time to now in seconds; a device
        // without a last event keeps none.
        val events = device.lastEvent?.let { event ->
            val value = cmd.targetValue
            when (cmd.cmdKey) {
                "arm" -> event.copy(
                    type = if (value == true) EVENT_CODE_ARMED else EVENT_CODE_DISARMED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                "ign" -> event.copy(
                    type = if (value == true) EVENT_CODE_ENGINE_STARTED else EVENT_CODE_ENGINE_STOPPED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                "trunk" -> event.copy(
                    type = if (value == true) EVENT_CODE_TRUNK_OPENED else EVENT_CODE_TRUNK_CLOSED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                "arm_start" -> event.copy(
                    type = EVENT_CODE_ARMED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                "arm_stop" -> event.copy(
                    type = EVENT_CODE_DISARMED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                "ign_start" -> event.copy(
                    type = EVENT_CODE_ENGINE_STARTED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                "ign_stop" -> event.copy(
                    type = EVENT_CODE_ENGINE_STOPPED,
                    eventTs = TimeUnit.MILLISECONDS.toSeconds(timeProvider.now)
                )

                else -> event
            }
        } ?: device.lastEvent

        // State and lastEvent are replaced together; a null state stays null.
        return device.copy(lastEvent = events, state = state)
    }

    private fun Device.applySmartComfortState(smartComfortOptions: SmartComfortOptionsResponse): Device {
        val deviceId = checkNotNull(id) { "no deviceId found" }
        val existedOptions = getSupportedSmartComfortOptions(deviceId).smartComfortOptions ?: emptyList()
        val newOptions = smartComfortOptions.smartComfortOptions ?: emptyList()
        // New options replace stored ones with the same id, and stored options missing from the
        // new list are kept. With stored A, B and new B', C the result is A, B', C.
        val fullOptions = existedOptions.filter { item -> newOptions.find { it.id == item.id } == null } + newOptions
        val state = state?.copy(
            smartComfort = fullOptions.any { it.enabled == true }
        )

        // Only enabled options reach the device, copied into device-side types together with their
        // modifier.
        val newComfortOptions = fullOptions
            .filter { it.enabled == true }
            .map { SmartComfortOption(id = it.id, modifier = it.modifier?.let { modifier -> SmartComfortOptionModifier(modifier.type, modifier.value) }, group = it.group) }

        return copy(
            smartComfortOptions = newComfortOptions,
            state = state
        )
    }

    /**
     * Buckets events by day while walking them newest first, so the LinkedHashMap's keys run from
     * the newest day down and each bucket keeps newest-first order.
     */
    private fun divideEventsByDays(deviceId: Long): LinkedHashMap<Int, List<EventV5>> {
        return (eventsV5[deviceId]
            ?: error("events not found by deviceId=$deviceId"))
            .run {
                val map = LinkedHashMap<Int, List<EventV5>>()

                events?.sortedByDescending { event -> event.timestamp }
                    ?.forEach { event ->
                        val timestamp = event.timestamp
                            ?: error("timestamp not found for event: ${event.eventId}")
                        // Whole days since the epoch in UTC: 172,800 and 259,199 both give day 2.
                        // Bucket edges therefore fall at UTC midnight, while re-dating later uses
                        // local time.
                        val dayNumber = (timestamp / ONE_DAY_INTERVAL).toInt()
                        map[dayNumber]
                            ?.let { day -> map.put(dayNumber, day + listOf(event)) }
                            ?: map.put(dayNumber, listOf(event))
                    }

                map
            }
    }

    /**
     * V6 counterpart of divideEventsByDays, with the same ordering rules.
     */
    private fun divideEventsByDaysV6(deviceId: Long): LinkedHashMap<Int, List<EventV6>> {
        return (eventsV6[deviceId]
            ?: error("events not found by deviceId=$deviceId"))
            .run {
                val map = LinkedHashMap<Int, List<EventV6>>()

                events?.sortedByDescending { event -> event.timestamp }
                    ?.forEach { event ->
                        val timestamp = event.timestamp
                            ?: error("timestamp not found for event: ${event.eventId}")
                        val dayNumber = (timestamp / ONE_DAY_INTERVAL).toInt()
                        map[dayNumber]
                            ?.let { day -> map.put(dayNumber, day + listOf(event)) }
                            ?: map.put(dayNumber, listOf(event))
                    }

                map
            }
    }

    /* complex private methods */

    private fun Map<Long, ObdDataResponse>.createObdDataTimestampRelativeToday(offsetType: OffsetType, offset: Int): MutableMap<Long, ObdDataResponse> {
        // Builds a new mutable map so the result can be looked up by device like the other
        // fixtures.
        val map = mutableMapOf<Long, ObdDataResponse>()
        forEach { entry ->
            map[entry.key] = if (offsetType == OffsetType.MONTH) {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = currentTimestamp
                }
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                // Month mode: entries take the first of successive months, starting with the
                // current month at the current time of day and going back one month per entry. An
                // entry's beginTs and endTs get the same value, because the calendar steps back
                // only after endTs is read.
                entry.value.copy(
                    data = entry.value.data?.map {
                        it.copy(
                            beginTs = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis),
                            endTs = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis).also {
                                calendar.add(Calendar.MONTH, -1)
                                calendar.set(Calendar.DAY_OF_MONTH, 1)
                            }
                        )
                    },
                    dataLimit = entry.value.dataLimit.createTimestampRelativeToday(OffsetType.MONTH, OFFSET_OBD_DATA)
                )
            } else {
                // Day mode: the last entry moves to today and each earlier one a day further back,
                // keeping its time of day; with 7 entries, index 0 lands 6 days before today.
                entry.value.copy(
                    data = entry.value.data?.mapIndexed { index, obdData ->
                        obdData.copy(
                            beginTs = obdData.beginTs.createTimestampRelativeToday(offsetType, offset = (entry.value.data?.lastIndex ?: 0) - index),
                            endTs = obdData.endTs.createTimestampRelativeToday(offsetType, offset = (entry.value.data?.lastIndex ?: 0) - index)
                        )
                    },
                    dataLimit = entry.value.dataLimit.createTimestampRelativeToday(OffsetType.MONTH, OFFSET_OBD_DATA)
                )
            }
        }
        return map
    }

    /**
     * Moves the mileage, fuel and errors readings to today; absent readings stay absent.
     */
    private fun Map<Long, ObdParams>.createObdParamsTimestampRelativeToday(): MutableMap<Long, ObdParams> {
        val map = mutableMapOf<Long, ObdParams>()
        forEach { entry ->
            map[entry.key] = entry.value
                .copy(
                    obdParams = entry.value
                        .obdParams
                        ?.copy(
                            mileage = entry.value.obdParams?.mileage
                                ?.copy(ts = entry.value.obdParams?.mileage?.ts.createTimestampRelativeToday()),
                            fuel = entry.value.obdParams?.fuel
                                ?.copy(ts = entry.value.obdParams?.fuel?.ts.createTimestampRelativeToday()),
                            errors = entry.value.obdParams?.errors
                                ?.copy(ts = entry.value.obdParams?.errors?.ts.createTimestampRelativeToday()),
                        )
                )
        }
        return map
    }

    /**
     * Every error's time moves to today, keeping its time of day.
     */
    private fun Map<Long, ObdErrors>.createObdErrorsTimestampRelativeToday(): MutableMap<Long, ObdErrors> {
        val map = mutableMapOf<Long, ObdErrors>()
        forEach { entry ->
            map[entry.key] = entry.value.copy(
                errors = entry.value.errors?.map {
                    it.copy(errorTs = it.errorTs.createTimestampRelativeToday())
                }
            )
        }
        return map
    }

    /**
     * Activity, position, common, balance, OBD and state times move to today; the Int ts of state
     * goes through Long and back.
     */
    private fun Map<Long, GetDeviceResponse>.createDeviceTimestampRelativeToday(): MutableMap<Long, GetDeviceResponse> {
        val map = mutableMapOf<Long, GetDeviceResponse>()
        forEach { entry ->
            map[entry.key] = entry.value.copy(
                device = entry.value.device?.copy(
                    tsActivity = entry.value
                        .device
                        ?.tsActivity
                        .createTimestampRelativeToday(),
                    position = entry.value
                        .device
                        ?.position
                        ?.copy(ts = entry.value.device?.position?.ts.createTimestampRelativeToday()),
                    common = entry.value
                        .device
                        ?.common
                        ?.copy(ts = entry.value.device?.common?.ts.createTimestampRelativeToday()),
                    balance = entry.value
                        .device
                        ?.balance
                        ?.map { it.copy(ts = it.ts.createTimestampRelativeToday()) },
                    obd = entry.value
                        .device
                        ?.obd
                        ?.copy(ts = entry.value.device?.obd?.ts.createTimestampRelativeToday()),
                    state = entry
                        .value
                        .device
                        ?.state
                        ?.copy(
                            ts = entry
                                .value
                                .device
                                ?.state
                                ?.ts
                                ?.toLong()
                                .createTimestampRelativeToday()
                                .toInt()
                        )
                )
            )
        }
        return map
    }

    /**
     * Uses the same two modes as the OBD builder; in both, begin moves offset days back and end
     * moves to today.
     */
    private fun Map<Long, DrivingHistory>.createScoringTimestampRelativeToday(offsetType: OffsetType, offset: Int): MutableMap<Long, DrivingHistory> {
        val map = mutableMapOf<Long, DrivingHistory>()
        forEach { entry ->
            map[entry.key] = if (offsetType == OffsetType.MONTH) {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = currentTimestamp
                }
                calendar.set(Calendar.DAY_OF_MONTH, 1)

                // Scores get the first of the current month, then the first of each earlier month,
                // at the current time of day.
                entry.value.copy(
                    begin = entry.value.begin.createTimestampRelativeToday(OffsetType.DAY, offset),
                    end = entry.value.end.createTimestampRelativeToday(),
                    scores = entry
                        .value
                        .scores
                        ?.map { score ->
                            score.copy(
                                ts = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis).also {
                                    calendar.add(Calendar.MONTH, -1)
                                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                                }
                            )
                        }
                )
            } else {
                // The last score lands on today and each earlier one a day further back.
                entry.value.copy(
                    begin = entry.value.begin.createTimestampRelativeToday(OffsetType.DAY, offset),
                    end = entry.value.end.createTimestampRelativeToday(),
                    scores = entry
                        .value
                        .scores
                        ?.mapIndexed { index, score ->
                            score.copy(
                                ts = score.ts.createTimestampRelativeToday(offsetType, (entry.value.scores?.lastIndex ?: 0) - index)
                            )

                        }
                )
            }
        }
        return map
    }

    // Keeps the time of day of this timestamp (seconds) but moves it to today's date minus the given offset.
    private fun Long?.createTimestampRelativeToday(offsetType: OffsetType = OffsetType.DAY, offset: Int = 0): Long {
        // Example: if currentTimestamp falls on a local day whose midnight is D seconds, a source
        // time of 14:35:50 with offset 2 in DAY mode gives D - 172,800 + 52,500. Seconds and the
        // source date are dropped. A null source counts as 0, the epoch in the local zone.
        val calendar = Calendar.getInstance()
        val dayStart = calendar.getDayStartTimestampSeconds(currentTimestamp)
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(this ?: 0L)
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        return dayStart - when (offsetType) {
            OffsetType.DAY -> ONE_DAY_INTERVAL * offset
            OffsetType.MONTH -> ONE_MONTH_INTERVAL * offset
        } + hours * ONE_HOUR_INTERVAL + minutes * ONE_MINUTE_INTERVAL
    }

    /**
     * Only reminders with both dates set are moved: start becomes now minus 604,800 seconds and
     * target now plus 2,592,000 seconds; the rest keep their fixture dates.
     */
    private fun Map<Long, GetRemindersResponse>.createRemindersTimestampRelativeToday(): MutableMap<Long, GetRemindersResponse> {
        val map = mutableMapOf<Long, GetRemindersResponse>()
        forEach { entry ->
            map[entry.key] = entry.value.copy(
                data = entry.value.data?.copy(
                    active = entry.value.data?.active?.map {
                        if (it.startDate != null && it.targetDate != null) {
                            it.copy(
                                startDate = TimeUnit.MILLISECONDS.toSeconds(currentTimestamp) - TimeUnit.DAYS.toSeconds(7),
                                targetDate = TimeUnit.MILLISECONDS.toSeconds(currentTimestamp) + TimeUnit.DAYS.toSeconds(30)
                            )
                        } else it
                    },
                    completed = entry.value.data?.completed?.map {
                        if (it.startDate != null && it.targetDate != null) {
                            it.copy(
                                startDate = TimeUnit.MILLISECONDS.toSeconds(currentTimestamp) - TimeUnit.DAYS.toSeconds(7),
                                targetDate = TimeUnit.MILLISECONDS.toSeconds(currentTimestamp) + TimeUnit.DAYS.toSeconds(30)
                            )
                        } else it
                    }
                )
            )
        }
        return map
    }

    /**
     * Uses the same day-shift rule as Event.adjustDate, but writes the new date into this node and
     * returns the same instance.
     */
    private fun NodeSupport.adjustDate(beginDate: Date?): NodeSupport {
        val nodeDate = date
        check(beginDate != null) { "beginDate cannot be null" }
        check(nodeDate != null) { "nodeDate cannot be null" }
        val diffInDays = diffInDays(nodeDate, beginDate)
        val calendar = Calendar
            .getInstance()
            .apply { time = nodeDate }
        calendar.add(Calendar.DAY_OF_MONTH, diffInDays)
        date = calendar.time
        return this
    }

    /* private methods */

    private inline fun <reified T> readDataMap(@RawRes vararg resIds: Int): MutableMap<Long, T> {
        // Folds the resources into one map keyed by each file's device_id, parsing each file into
        // T with Gson; the reified T supplies the class.
        return resIds
            .fold(mutableMapOf<Long, T>()) { acc, resId ->
                val jsonElement = reader.read(resId)
                // Each resource must be a JSON object with a device_id member, or this line
                // throws. When two resources share an id, the later one stays in the map.
                val key = jsonElement.asJsonObject.get("device_id").asLong
                acc[key] = gson.fromJson(jsonElement, T::class.java)
                acc
            }
    }

    private inline fun <reified T> readData(@RawRes resId: Int): T {
        // Parses one resource with no key lookup, for data shared by all devices.
        val jsonElement = reader.read(resId)
        return gson.fromJson(jsonElement, T::class.java)
    }
}
