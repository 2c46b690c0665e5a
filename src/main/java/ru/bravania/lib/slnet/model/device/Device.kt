/*
 * Describes a device as parsed from JSON by Gson, with the file's private constants naming the
 * JSON keys such payloads use. Device holds nullable fields that default to null, so a key absent
 * from the JSON leaves its field null. The derived alarm property and the list extension has both
 * treat null as false. merge builds a new Device from this one with copy, taking most values from
 * the given device and rebuilding its nested values and lists with copy and map.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

private const val KEY_LID = "lid"
private const val KEY_DEVICE_ID = "device_id"
private const val KEY_SN = "sn"
private const val KEY_VISION_ID = "vision_id"
private const val KEY_IMEI = "imei"
private const val KEY_PHONE = "telephone"
private const val KEY_CATEGORY = "category"
private const val KEY_TYPE = "type"
private const val KEY_TYPENAME = "typename"
private const val KEY_ALIAS = "alias"
private const val KEY_VISION = "vision"
private const val KEY_CRON = "cron"
private const val KEY_CONTROLS = "controls"
private const val KEY_STATE = "state"
private const val KEY_POSITION = "position"
private const val KEY_PERIOD = "period"
private const val KEY_HAS = "has"
private const val KEY_MILEAGE = "mileage"
private const val KEY_ETEMP = "etemp"
private const val KEY_CTEMP = "ctemp"
private const val KEY_BATTERY = "battery"
private const val KEY_MAX_CURRENT = "max_current"
private const val KEY_CURRENT = "current"
private const val KEY_KEY = "key"
private const val KEY_LIVE_URL = "live_url"
private const val KEY_FUEL_LITRES = "fuel_litres"
private const val KEY_FUEL_PERCENT = "fuel_percent"
private const val KEY_FUEL_CONVERTED = "fuel_converted"
private const val KEY_SYS_EXTRA_STATE = "sys_extra_state"
private const val KEY_CHARGE_STATE = "charge_state"
private const val KEY_TIME_TO_FULL = "time_to_full"
private const val KEY_DISTANCE_TO_EMPTY = "dist_to_empty"

/**
 * A second group of key names. Several share a text with another constant, so one JSON name can
 * stand for different fields in different objects.
 */
private const val KEY_MON_TYPE = "mon_type"
private const val KEY_UA_URL = "ua_url"
private const val KEY_ACTIVE = "active"
private const val KEY_ALARM_STATE = "alarm_state"
private const val KEY_BALANCE = "balance"
private const val KEY_BATTERY_ACC = "battery_acc"
private const val KEY_BATTERY_ACC_TYPE = "battery_acc_type"
private const val KEY_BATTERY_BAT = "battery_bat"
private const val KEY_BATTERY_BAT_TYPE = "battery_bat_type"
/**
 * Same text as KEY_CHARGING; the two names differ only in which object the key is read from.
 */
private const val KEY_BATTERY_CHARGING = "charging"
private const val KEY_BATTERY_TYPE = "battery_type"
private const val KEY_BATTERY_PERCENT = "battery_percents"
private const val KEY_BATTERY_KWTH = "battery_wt"
private const val KEY_BEGIN_TS = "begin_ts"
private const val KEY_CABLE_CONNECTED = "cable"
private const val KEY_CHARGER_ON = "cahrger"
private const val KEY_CHARGING = "charging"
private const val KEY_COMMON = "common"
private const val KEY_CURRENCY = "currency"
private const val KEY_DIRECTION = "dir"
private const val KEY_ELECTRIC_STATUS = "electric_status"
private const val KEY_END_TS = "end_ts"
private const val KEY_EVENT = "event"
private const val KEY_EVENTS = "events"
private const val KEY_EXTRA_LOW_BALANCE = "extra_low_balance"
private const val KEY_R_START = "r_start"
private const val KEY_FUNCTIONS = "functions"
private const val KEY_FW_VERSION = "firmware_version"
private const val KEY_GPS_LVL = "gps_lvl"
private const val KEY_GSM_LVL = "gsm_lvl"
private const val KEY_HAS_TARIFF_OFFER = "has_tariff_offer"
private const val KEY_HEATER_AIR_TEMP = "heater_air_temp"
private const val KEY_HEATER_LIQUID_TEMP = "heater_liquid_temp"
private const val KEY_STATUS = "status"
private const val KEY_INSTANT_POWER_RATE = "instant_power_rate"
private const val KEY_IS_ACTIVE = "is_active"
private const val KEY_IS_MOVE = "is_move"
/**
 * Latitude is read from "y" and longitude from "x" (KEY_LNG below), so the axes are not in lat/lng
 * order.
 */
private const val KEY_LAT = "y"
private const val KEY_LINK_DEVICES = "link_devices"
private const val KEY_LNG = "x"
private const val KEY_LOW_BATTERY = "low_battery"
private const val KEY_MAX_LIMIT_KWTH = "max_limit_kwth"
private const val KEY_MAX_LIMIT_PERCENT = "max_limit_percent"
private const val KEY_MAYAK_TEMP = "mayak_temp"
private const val KEY_MOTORHOURS_RESET_TS = "motohours_reset_ts"
private const val KEY_M_PHONES = "m_phones"
private const val KEY_OBD = "obd"
private const val KEY_ONLINE = "online"
private const val KEY_OPERATOR = "operator"
private const val KEY_OPTION_EXPIRES_TS = "option_expires_ts"
private const val KEY_PARTNERS = "partners"
private const val KEY_PORTS = "ports"
private const val KEY_PORT_NUMBER = "port"
private const val KEY_PORT_ERROR = "error"
/**
 * Radius uses the single-letter key "r", as speed uses "s" (KEY_SPEED).
 */
private const val KEY_RADIUS = "r"
private const val KEY_RECEIVED_TS = "received_ts"
private const val KEY_REED_LIST = "reed_list"
private const val KEY_REED_ALARM = "alarm"
private const val KEY_REED_NUM = "num"
private const val KEY_REED_NAME = "name"
/**
 * Same text as KEY_STATE. Inside a reed entry, "state" names that entry's own state, not the
 * device-level state.
 */
private const val KEY_REED_STATE = "state"
/**
 * Same text as KEY_TEMPERATURE; the reed prefix only marks which object carries the key.
 */
private const val KEY_REED_TEMP = "temp"
private const val KEY_REED_VOLTAGE = "voltage"
private const val KEY_REED_STATE_CONNECT = "connect"
private const val KEY_REED_STATE_OPEN = "open"
private const val KEY_REED_STATE_MOVE = "move"
private const val KEY_REGISTRATION_PLATE = "registration_plate"
private const val KEY_REG_TS = "reg_ts"
private const val KEY_REMAIN = "remained"
private const val KEY_SAT_QTY = "sat_qty"
private const val KEY_SIM_NUMBER = "number"
private const val KEY_SLOT = "slot"
private const val KEY_SMART_COMFORT_OPTIONS = "comfort_options"
private const val KEY_SOH_PERCENTS = "soh_percents"
private const val KEY_SOH_KWTH = "soh_kwth"
private const val KEY_SPEED = "s"
private const val KEY_STANDBY = "standby"
private const val KEY_TEMPERATURE = "temp"
private const val KEY_TIMESTAMP = "timestamp"
private const val KEY_TS = "ts"
private const val KEY_TS_ACTIVITY = "activity_ts"
private const val KEY_UPDATE_TS = "update_ts"
private const val KEY_URL_PAYMENT = "url_payment"
private const val KEY_VALUE = "value"
private const val KEY_VALUE_MIN = "value_min"
private const val KEY_WAKEUP_TS = "wakeup_ts"
/**
 * SIM state codes are integers, not key names: 1 for low balance and 2 for normal.
 */
private const val SIM_STATE_LOW_BALANCE = 1
private const val SIM_STATE_NORMAL = 2
private const val KEY_GAIN = "distance_gain"

/**
 * A single Partner instance built once for the file and reused wherever this partner is compared
 * or passed.
 */
private val PARTNER_ARKAN = Partner("arkan")

/**
 * Null-safe check that the function list contains [function].
 */
fun List<Function>?.has(function: Function?): Boolean =
  if (function != null) {
    // A null receiver list gives false instead of throwing. For example, null.has(f) is false,
    // while listOf(f).has(f) is true.
    this?.contains(function) ?: false
  } else {
    // A null function is never reported as present, even when the list itself is non-null.
    false
  }

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use. The JSON key "device_id" fills id, "telephone" fills phone and "event" fills
 * lastEvent. Any key missing from the payload leaves its field null, so callers must handle null
 * throughout.
 */
data class Device(
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("telephone")
    val phone: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("sn")
    val sn: String? = null,
    @SerializedName("typename")
    val typename: String? = null,
    @SerializedName("device_id")
    val id: Long? = null,
    @SerializedName("activity_ts")
    val tsActivity: Long? = null,
    @SerializedName("firmware_version")
    val fwVersion: String? = null,
    @SerializedName("position")
    val position: Position? = null,
    @SerializedName("common")
    val common: Common? = null,
    @SerializedName("balance")
    val balance: List<Balance>? = null,
    @SerializedName("obd")
    val obd: Obd? = null,
    @SerializedName("reed_list")
    val reedList: List<Reed>? = null,
    @SerializedName("state")
    val state: State? = null,
    @SerializedName("alarm_state")
    val alarmState: AlarmState? = null,
    @SerializedName("functions")
    val functions: List<Function>? = null,
    @SerializedName("event")
    val lastEvent: LastEvent? = null,
    @SerializedName("ua_url")
    val uaUrl: String? = null,
    @SerializedName("electric_status")
    val electricStatus: ElectricStatus? = null,
    @SerializedName("comfort_options")
    val smartComfortOptions: List<SmartComfortOption>? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("registration_plate")
    val registrationPlate: String? = null,
    @SerializedName("m_phones")
    val mPhones: List<String>? = null,
    @SerializedName("r_start")
    val rStart: RStart? = null,
    @SerializedName("sys_extra_state")
    val sysExtraState: SysExtraState? = null,
    @SerializedName("vision")
    val vision: Vision? = null
) {

    // True when either source reports an alarm. A null state or null alarmState counts as no
    // alarm. For example, state.alarm = null with alarmState.hasAlarm = true gives true, and both
    // null gives false.
    val alarm: Boolean
        get() = state?.alarm == true || alarmState?.hasAlarm == true

    // Takes data from the given device but keeps this device's functions, electric status and system extra state
    fun merge(it: Device): Device = copy(
        alias = it.alias,
        type = it.type,
        phone = it.phone,
        status = it.status,
        sn = it.sn,
        typename = it.typename,
        id = it.id,
        tsActivity = it.tsActivity,
        fwVersion = it.fwVersion,
        position = it.position?.copy(),
        common = it.common?.copy(),
        balance = it.balance?.map(Balance::copy),
        obd = it.obd?.copy(),
        reedList = it.reedList?.map(Reed::copy),
        state = it.state?.copy(),
        alarmState = it.alarmState?.copy(),
        lastEvent = it.lastEvent?.copy(),
        uaUrl = it.uaUrl,
        smartComfortOptions = it.smartComfortOptions?.map(SmartComfortOption::copy),
        category = it.category,
        registrationPlate = it.registrationPlate,
        mPhones = it.mPhones?.toList(),
        rStart = it.rStart?.copy(),
        vision = it.vision?.copy()
    )
}
