/*
 * Declares the data operations the demo serves: devices, products, scoring, commands, events, OBD,
 * user, smart comfort, reminders and tracks. Per-device calls take a device id, and a few take a
 * nullable user or device id. SlnetDataHolderImpl answers all of them from bundled raw JSON and
 * keeps edits in memory, so most setters and postCmd change what later getters return. Commands
 * work as a pair: postCmd starts one and getCmdState is polled for it.
 */
package ru.bravania.lib.slnet.demo.data

import com.google.gson.JsonObject
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelSettingsResponse
import ru.bravania.lib.slnet.model.device.Info
import ru.bravania.lib.slnet.model.device.MobileViewResponse
import ru.bravania.lib.slnet.model.device.PushConfig
import ru.bravania.lib.slnet.model.device.Settings
import ru.bravania.lib.slnet.model.device.TariffsResponse
import ru.bravania.lib.slnet.model.event.EventDescriptions
import ru.bravania.lib.slnet.model.event.EventDescriptionsV5
import ru.bravania.lib.slnet.model.event.EventErrorsV5
import ru.bravania.lib.slnet.model.event.EventSourcesV5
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
import ru.bravania.lib.slnet.model.tracksupport.SlicesData
import ru.bravania.lib.slnet.model.tracksupport.TrackData
import ru.bravania.lib.slnet.model.user.TokenData
import ru.bravania.lib.slnet.model.user.UserIdResponse

interface SlnetDataHolder {

    /**
     * In SlnetDataHolderImpl this must follow obtainSlices, whose date range chooses the day or
     * week track and the date the nodes are moved to.
     */
    fun obtainTracks(deviceId: Long, request: TrackData): GetTracksResponse

    /**
     * The begin and end dates choose between a one-day and a multi-day set of slices; a span of
     * one day or less counts as one day.
     */
    fun obtainSlices(deviceId: Long, slicesData: SlicesData): GetSlicesResponse

    fun addToken(userId: Long?, data: TokenData): None

    fun getReminders(deviceId: Long): GetRemindersResponse

    /**
     * body.offset is compared with each reminder's archive time, and body.limit caps how many are
     * returned.
     */
    fun getArchivedReminders(deviceId: Long, body: GetRemindersRequest): GetArchivedRemindersResponse

    fun getReminder(deviceId: Long, reminderId: String): GetReminderResponse

    /**
     * Answered from completed reminders only; a missing or null read flag counts as unread.
     */
    fun hasUnreadReminders(deviceId: Long): UnreadRemindersResponse

    // region Device
    fun getDevices(): List<Device>

    /**
     * groupInterval must be day or month; any other value fails in SlnetDataHolderImpl.
     */
    fun getDrivingHistory(deviceId: Long, data: InputDrivingHistory): DrivingHistory

    fun getDeviceById(deviceId: Long): Device

    fun getDeviceInfoById(deviceId: Long): Info

    fun setDeviceInfoById(deviceId: Long, info: Info)

    fun getPushConfigById(deviceId: Long): PushConfig

    fun setPushConfigById(deviceId: Long, pushConfig: PushConfig)

    fun getSettingsById(deviceId: Long): Settings

    /**
     * Stored for the current app language only; the other language keeps its own copy.
     */
    fun setSettingsById(deviceId: Long, settings: Settings)

    fun getMobileViewById(deviceId: Long): MobileViewResponse

    fun getTariffsByDeviceId(deviceId: Long): TariffsResponse

    fun getFuelSettings(deviceId: Long): FuelSettingsResponse

    /**
     * Returns the given settings wrapped in a response; the implementation keeps no copy of them.
     */
    fun setFuelSettings(deviceId: Long, settings: FuelSettingsData): FuelSettingsResponse
    // endregion

    // region Products
    fun getProducts(userId: Long?): Products

    fun getProductsHash(userId: Long?): Products
    // endregion

    // region Scoring
    fun getScoring(deviceId: Long, data: InputDay): Scoring
    // endregion

    // region Commands
    fun getCmdOrder(deviceId: Long, key: String): JsonObject

    /**
     * Only the key android_cmd_order yields stored data; any other key yields an empty JSON
     * object.
     */
    fun getCmdLibrary(deviceId: Long): CmdLibraryResponse

    /**
     * Returns the InProgress state at once; completion is seen only by polling getCmdState.
     */
    fun postCmd(deviceId: Long, input: CmdInput): CmdState

    /**
     * A Completed result is reported once per command, and the demo then applies the command to
     * the device's state and last event.
     */
    fun getCmdState(deviceId: Long, cmdId: String): CmdState
    // endregion

    // region Events
    @Deprecated("")
    fun getEvents(deviceId: Long, period: Period): Events

    @Deprecated("")
    fun getEventsV5(deviceId: Long, period: Period): EventsV5

    /**
     * Event timestamps are moved so that the newest recorded day falls on today before the period
     * filter runs.
     */
    fun getEventsV6(deviceId: Long, period: Period): EventsV6
    // endregion

    // region OBD
    fun getObdData(deviceId: Long, data: ObdInput): ObdDataResponse

    /**
     * A null or unknown id fails in SlnetDataHolderImpl.
     */
    fun getObdParams(deviceId: Long?): ObdParams

    fun getObdErrors(deviceId: Long): ObdErrors

    fun requestObdErrors(deviceId: Long?): ObdErrorsRequested
    // endregion

    // region User
    fun getUserIdResponse(): UserIdResponse
    // endregion

    // region Smart Comfort
    fun getSupportedSmartComfortOptions(deviceId: Long): SmartComfortOptionsResponse

    /**
     * Options are matched by id; options missing from the body stay as they were.
     */
    fun putSmartComfortOptions(deviceId: Long, body: SmartComfortOptionsRequest)

    fun getSmartComfortOptionsLibrary(): SmartComfortOptionsLibraryResponse
    // endregion

    @Deprecated("")
    fun getDescriptions(): EventDescriptions

    /**
     * SlnetDataHolderImpl returns the full description set for the app language.
     */
    fun getDescriptionV5(eventType: Int): EventDescriptionsV5

    fun getError(errorId: Int): EventErrorsV5

    fun getSource(sourceId: Int): EventSourcesV5
}
