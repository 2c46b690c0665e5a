package ru.bravania.lib.slnet.model.device

/**
 * Private top-level constants, visible only within State.kt. The string values, not the constant
 * names, are the keys, and several differ from their names, so check the value before reusing one.
 */
private const val KEY_ADD_H = "add_h"
private const val KEY_ADD_L = "add_l"
private const val KEY_ADD_SENS_BPASS = "add_sens_bpass"
private const val KEY_ALARM = "alarm"
private const val KEY_ARM = "arm"
private const val KEY_ARM_AUTH_WAIT = "arm_auth_wait"
private const val KEY_ARM_KEYLESS = "arm_keyless"
private const val KEY_ARM_MOVING_PB = "arm_moving_pb"
private const val KEY_ARM_START = "arm_start"
private const val KEY_ARM_STOP = "arm_stop"
private const val KEY_CALL = "call"
private const val KEY_DISARM_KEYLESS = "disarm_keyless"
private const val KEY_DISARM_TRUNK = "disarm_trunk"
private const val KEY_DOOR = "door"
private const val KEY_DVR = "dvr"
private const val KEY_DVR_TIMER = "dvr_timer"
/**
 * No underscore in this value, unlike most multi-word keys here.
 */
private const val KEY_GET_BALANCE = "getbalance"
private const val KEY_GROUP = "group"
private const val KEY_GSM_CONTROL = "gsm_control"
private const val KEY_HIJACK = "hijack"
private const val KEY_HOOD = "hood"
/**
 * The value "hlock" is singular and abbreviated, despite the plural constant name.
 */
private const val KEY_HOOD_LOCKS = "hlock"
private const val KEY_H_BRAKE = "hbrake"
private const val KEY_H_FREE = "hfree"
private const val KEY_ID = "id"
private const val KEY_IGN = "ign"
private const val KEY_IGN_START = "ign_start"
private const val KEY_IGN_STOP = "ign_stop"
/**
 * The value is "parking_pay_ind", in line with the other parking_pay_* keys rather than with the
 * constant name.
 */
private const val KEY_IN_PARKING_ZONE = "parking_pay_ind"
private const val KEY_KEY = "key"
private const val KEY_LOCK = "lock"
private const val KEY_MODIFIER = "modifier"
/**
 * The value is abbreviated to "motohrs".
 */
private const val KEY_MOTORHOURS = "motohrs"
private const val KEY_MOVE = "move"
private const val KEY_NEUTRAL = "neutral"
private const val KEY_OUT = "out"
private const val KEY_PANIC = "panic"
private const val KEY_PARKING_PAY_AUTO_STOP = "parking_pay_auto_stop"
private const val KEY_PARKING_PAY_CITY = "parking_pay_city"
private const val KEY_PARKING_PAY_TIMER = "parking_pay_timer"
private const val KEY_POKE = "poke"
private const val KEY_POSITION = "position"
private const val KEY_PUSH_MESSAGE = "push_message"
private const val KEY_P_BRAKE = "pbrake"
private const val KEY_REBOOT = "reboot"
private const val KEY_RELAY = "relay"
private const val KEY_RUN = "run"
private const val KEY_R_START = "r_start"
private const val KEY_R_START_TIMER = "r_start_timer"
private const val KEY_SHOCK_BPASS = "shock_bpass"
private const val KEY_SHOCK_H = "shock_h"
private const val KEY_SHOCK_L = "shock_l"
private const val KEY_SMART_COMFORT = "smart_comfort"
private const val KEY_STAY_HOME = "stay_home"
private const val KEY_SUPER_USER = "superuser"
private const val KEY_TILT = "tilt"
private const val KEY_TILT_BPASS = "tilt_bpass"
private const val KEY_TITLE = "title"
private const val KEY_TRUNK = "trunk"
private const val KEY_TS = "ts"
private const val KEY_TYPE = "type"
private const val KEY_UNKNOWN = "unknown"
private const val KEY_UPDATE_INFO = "update_info"
private const val KEY_UPDATE_POSITION = "update_position"
private const val KEY_VALET = "valet"
private const val KEY_VALUE = "value"
private const val KEY_WEBASTO = "webasto"
private const val KEY_WEBASTO_TIMER = "webasto_timer"
