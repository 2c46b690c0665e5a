/*
 * Holds shared parsing pieces for the SL API model: a date formatter fixed to English and GMT, a
 * parser that turns one track point JSON object into a Node, and the private key and alias strings
 * of the API's JSON. parseNode keeps no state, and every field it reads is optional. The node type
 * decides whether the result is a StopNode or a plain DataNode.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ru.bravania.lib.slnet.model.track.DataNode
import ru.bravania.lib.slnet.model.track.Node
import ru.bravania.lib.slnet.model.track.StopNode

private const val ZERO_SECONDS: Long = 0L

/**
 * Seconds in one day: 24 * 60 * 60 = 86400, held as an Int.
 */
private const val DAY_SECONDS = 24 * 60 * 60

/**
 * [DateFormat] SL API date string formatter.
 */
internal val SL_API_DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    .apply { timeZone = TimeZone.getTimeZone("GMT-0") }

/**
 * Builds a Node from one track point. If any of the keys "y", "x", "t", "s" or "i" is absent, its
 * field is left null instead of failing.
 */
internal fun parseNode(json: JsonElement): Node {
    // Gson throws IllegalStateException when the element is not a JSON object, so callers must
    // pass a single point object, not an array.
    val obj = json.asJsonObject

    // The node's x is read from the "y" key and its y from the "x" key; keep this pairing when
    // adding fields or writing tests.
    val x = if (obj.has("y")) obj["y"].asDouble else null
    val y = if (obj.has("x")) obj["x"].asDouble else null

    // "t" holds whole seconds since the epoch and is scaled to milliseconds for Date, so t = 1600
    // gives Date(1600000).
    val ts = if (obj.has("t")) Date(TimeUnit.SECONDS.toMillis(obj["t"].asLong)) else null
    val speed = if (obj.has("s")) obj["s"].asInt else null
    val index = if (obj.has("i")) obj["i"].asInt else null

    // An unknown type name gives null.
    val type = if (obj.has("type")) obj["type"].asString.let { name -> Node.Type.values().firstOrNull { it.name == name } } else null
    // Only Node.Type.STOP yields a StopNode, which carries the type and the optional
    // "waiting_time". Every other case, a null type included, yields a DataNode, which takes no
    // type, so the type value is dropped there.
    return if (type == Node.Type.STOP) StopNode(
        x, y, ts, speed, index,
        type,
        if (obj.has("waiting_time")) obj["waiting_time"].asInt else null
    ) else DataNode(x, y, ts, speed, index)
}

/**
 * Top-level JSON keys; "superuser", "ble" and "position" also appear below as ALIAS_ constants
 * with the same strings.
 */
private const val KEY_SUPER_USER = "superuser"
private const val KEY_BLE = "ble"
private const val KEY_POSITION = "position"

private const val ALIAS_ADV_STATE = "adv_state"

/**
 * Several alias strings differ from their constant names, such as ALIAS_TRUNK = "trunk_sharing",
 * ALIAS_R_START_CFG = "rstart_cfg" and ALIAS_HIJACK_ALLOWED_WHEN_ENGINE_OFF = "on_run_ahjack", so
 * search by the string when tracing JSON.
 */
private const val ALIAS_SCORING = "scoring"
private const val ALIAS_ADV_GUARD = "adv_guard"
private const val ALIAS_REMINDERS = "reminders"
private const val ALIAS_ADV_CONTROLS = "adv_controls"
private const val ALIAS_TRACKING = "tracking"
private const val ALIAS_EVENTS = "events"
private const val ALIAS_OBD_PARAMS = "obd_params"
private const val ALIAS_VISION = "vision"
private const val ALIAS_PUSH = "push"
private const val ALIAS_STATE = "state"
private const val ALIAS_POSITION = "position"
private const val ALIAS_MON_CFG = "mon_cfg"
private const val ALIAS_MOTORHOURS_RESET = "motorhours_reset"
private const val ALIAS_REED = "reed"
private const val ALIAS_BLE = "ble"
private const val ALIAS_BLE2 = "ble2"
private const val ALIAS_BLE_GEN5 = "ble_gen5"
private const val ALIAS_INT_SENSOR = "int_sensor"
private const val ALIAS_ENG_SENSOR = "eng_sensor"
private const val ALIAS_OBD_VBAT_CHART = "obd_vbat_chart"
private const val ALIAS_CONTROLS = "controls"
private const val ALIAS_CONTROLS_RESTRICTED = "controls_restricted"
private const val ALIAS_WAKEUPS = "wakeups"
private const val ALIAS_OFFLESS_HIJACK = "offless_hijack"
private const val ALIAS_R_START_CFG = "rstart_cfg"
private const val ALIAS_H_FREE = "hfree"
private const val ALIAS_WEBASTO_CFG = "webasto_cfg"
private const val ALIAS_INFO = "info"
private const val ALIAS_SUPER_USER = "superuser"
private const val ALIAS_XML_CFG = "xml_cfg"
private const val ALIAS_HIJACK_ALLOWED_WHEN_ENGINE_OFF = "on_run_ahjack"
private const val ALIAS_BATTERY_START = "battery_start"
private const val ALIAS_PROLONG_WEBASTO = "prolong_webasto"
private const val ALIAS_PROLONG_RSTART = "prolong_rstart"
private const val ALIAS_GSM = "gsm"
private const val ALIAS_GSM_CONTROL = "gsm_control"
private const val ALIAS_TRUNK = "trunk_sharing"
private const val ALIAS_SHOCK_CFG = "shock_cfg"
private const val ALIAS_SMART_COMFORT = "smart_comfort"
private const val ALIAS_PARKING_PAY = "parking_pay"
private const val ALIAS_PARKING_PAY_AUTO_STOP = "parking_pay_auto_stop"
private const val ALIAS_ICON_HERE = "icon_here"
private const val ALIAS_GEOFENCES = "geofences"


/**
 * SlnetCmdInfoAdapter reads this same "url" string as a literal.
 */
private const val KEY_URL = "url"

private const val KEY_PUSH_MESSAGE = "push_message"

/**
 * SlnetCmdInputAdapter writes the mapped target value under this same "value" string, as a
 * literal.
 */
private const val KEY_VALUE = "value"
private const val KEY_NO_REPLY = "no_reply"
private const val KEY_ATTR = "attribute"
private const val KEY_STATUS = "status"
private const val KEY_ALARM = "alarm"
private const val KEY_OUT = "out"
private const val KEY_LIMIT = "limit"
private const val KEY_HAS = "has"
private const val KEY_R_START = "r_start"
private const val KEY_HOOD = "hood"
private const val KEY_KEY = "key"
private const val KEY_NOW = "now"
private const val KEY_RUN = "run"
private const val KEY_COMMANDS = "commands"
private const val KEY_VARIABLES = "variables"
private const val KEY_CODE = "code"
private const val KEY_REBOOT = "reboot"

private const val KEY_VALUE_MIN = "value_min"

private const val KEY_UPDATE_INFO = "update_info"
private const val KEY_UPDATE_POSITION = "update_position"

private const val KEY_VALET = "valet"
private const val KEY_DEVICE_ID = "device_id"
private const val KEY_IGN_START = "ign_start"
private const val KEY_OFFSET = "offset"
private const val KEY_IGN_STOP = "ign_stop"

private const val KEY_ARM = "arm"
private const val KEY_DISARM_KEYLESS = "disarm_keyless"
private const val KEY_DISARM_TRUNK = "disarm_trunk"
private const val KEY_ARM_KEYLESS = "arm_keyless"
private const val KEY_CALL = "call"
private const val KEY_HIJACK = "hijack"
private const val KEY_PANIC = "panic"
private const val KEY_MOVE = "move"
private const val KEY_TITLE = "title"
private const val KEY_LOCALIZED_TITLE = "localized_title"
private const val KEY_IGN = "ign"
private const val KEY_DVR = "dvr"
private const val KEY_LOCK = "lock"
private const val KEY_DOOR = "door"
private const val KEY_SMS = "sms"
/**
 * This is the same "type" string that parseNode and SlnetCmdInputAdapter use as literals, and
 * KEY_GALLERY_TYPE repeats it.
 */
private const val KEY_TYPE = "type"
private const val KEY_GSM_CONTROL = "gsm_control"
private const val KEY_TS = "ts"
/**
 * Key of the numeric target value inside "attribute", "sms" and "ble" entries read by
 * SlnetCmdInfoAdapter.
 */
private const val KEY_TARGET_VALUE = "target_value"
private const val KEY_CMD_ID = "cmd_id"
private const val KEY_POKE = "poke"
/**
 * The name and the string differ: "button" is the key SlnetCmdInfoAdapter reads into
 * CmdInfo.position.
 */
private const val KEY_CMD_POSITION = "button"

private const val KEY_NEUTRAL = "neutral"
private const val KEY_TIME_START = "time_start"
private const val KEY_TIME_STOP = "time_stop"
private const val KEY_R_START_TIMER = "r_start_timer"
/**
 * Unlike the snake_case keys around it, this string is camelCase, so it must be matched exactly as
 * written.
 */
private const val KEY_DVR_TIMER = "dvrTimer"
private const val KEY_WEBASTO_TIMER = "webasto_timer"
private const val KEY_TRUNK = "trunk"
private const val KEY_WEBASTO = "webasto"
private const val KEY_H_BRAKE = "hbrake"
private const val KEY_H_FREE = "hfree"
private const val KEY_P_BRAKE = "pbrake"

private const val KEY_ARM_MOVING_PB = "arm_moving_pb"
private const val KEY_TILT_BPASS = "tilt_bpass"
private const val KEY_SHOCK_BPASS = "shock_bpass"
private const val KEY_ADD_SENS_BPASS = "add_sens_bpass"
private const val KEY_ARM_START = "arm_start"
private const val KEY_ARM_STOP = "arm_stop"
private const val KEY_ARM_AUTH_WAIT = "arm_auth_wait"

/**
 * The string has no separator between its words, unlike most keys here.
 */
private const val KEY_GET_BALANCE = "getbalance"

private const val KEY_GALLERY_END_TS = "end_ts"
private const val KEY_GALLERY_START_TS = "start_ts"

private const val KEY_GALLERY_TYPE = "type"
