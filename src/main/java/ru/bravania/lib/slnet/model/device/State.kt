/*
 * Models a device's reported state as Gson reads it from JSON, with nullable flags, timers and
 * counters, so a key the payload lacks can stay null. Callers look up flags by their JSON key
 * through get, which sends each known key to its field and any other key to a catch-all map.
 * isEmpty tells whether any flag or extra attribute was reported at all, and isHijack turns the
 * hijack flag into a plain Boolean. The key strings also appear as file-private constants.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * File-private JSON key names; the SerializedName annotations and the get lookup below spell the
 * same strings as literals rather than referring to these constants.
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
private const val KEY_GET_BALANCE = "getbalance"
private const val KEY_GROUP = "group"
private const val KEY_GSM_CONTROL = "gsm_control"
private const val KEY_HIJACK = "hijack"
private const val KEY_HOOD = "hood"
private const val KEY_HOOD_LOCKS = "hlock"
private const val KEY_H_BRAKE = "hbrake"
private const val KEY_H_FREE = "hfree"
private const val KEY_ID = "id"
private const val KEY_IGN = "ign"
private const val KEY_IGN_START = "ign_start"
private const val KEY_IGN_STOP = "ign_stop"
private const val KEY_IN_PARKING_ZONE = "parking_pay_ind"
private const val KEY_KEY = "key"
private const val KEY_LOCK = "lock"
private const val KEY_MODIFIER = "modifier"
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

/**
 * The JSON key run fills ign while the key ign fills eng, and get returns them under those same
 * keys, so a caller asking for "run" receives ign. hlock arrives as a map from names to Booleans.
 * otherStateAttributes has no serialized name; it defaults to an empty map when built through the
 * constructor and is the fallback for get and isEmpty.
 */
data class State(

    @SerializedName("add_sens_bpass")
    val addSensBpass: Boolean?,

    @SerializedName("alarm")
    val alarm: Boolean?,

    @SerializedName("arm")
    val arm: Boolean?,

    @SerializedName("arm_auth_wait")
    val armAuthWait: Boolean?,

    @SerializedName("arm_moving_pb")
    val armMovingPb: Boolean?,

    @SerializedName("door")
    val door: Boolean?,

    @SerializedName("hbrake")
    val hBrake: Boolean?,

    @SerializedName("hfree")
    val hFree: Boolean?,

    @SerializedName("hijack")
    val hijack: Boolean?,

    @SerializedName("hood")
    val hood: Boolean?,

    @SerializedName("run")
    val ign: Boolean?,

    @SerializedName("ign")
    val eng: Boolean?,

    @SerializedName("neutral")
    val neutral: Boolean?,

    @SerializedName("out")
    val out: Boolean?,

    @SerializedName("pbrake")
    val pBrake: Boolean?,

    @SerializedName("r_start")
    val rStart: Boolean?,

    @SerializedName("shock_bpass")
    val shockBpass: Boolean?,

    @SerializedName("tilt_bpass")
    val tiltBpass: Boolean?,

    @SerializedName("trunk")
    val trunk: Boolean?,

    @SerializedName("valet")
    val valet: Boolean?,

    @SerializedName("webasto")
    val webasto: Boolean?,

    @SerializedName("r_start_timer")
    val rStartTimer: RStartTimer?,

    @SerializedName("webasto_timer")
    val webastoTimer: Int?,

    @SerializedName("dvr")
    val dvr: Boolean?,

    @SerializedName("dvr_timer")
    val dvrTimer: Int?,

    @SerializedName("parking_pay_ind")
    val inParkingZone: Boolean?,

    @SerializedName("parking_pay_city")
    val parkingPayCity: Boolean?,

    @SerializedName("parking_pay_timer")
    val parkingPayTimer: Int?,

    @SerializedName("parking_pay_auto_stop")
    val parkingPayAutoStop: Boolean?,

    @SerializedName("smart_comfort")
    val smartComfort: Boolean?,

    @SerializedName("motohrs")
    val motorHours: Int?,

    @SerializedName("hlock")
    val hoodLocks: HashMap<String, Boolean>?,

    @SerializedName("superuser")
    val superUser: Boolean?,

    @SerializedName("stay_home")
    val stayHome: Boolean?,

    @SerializedName("relay")
    val relay: Boolean?,

    @SerializedName("ts")
    val ts: Int?, // timestamp

    @Expose(serialize = false, deserialize = false)
    val otherStateAttributes: Map<String, Any> = emptyMap()
) {

    // Lets callers write state["door"]. Each listed key returns its field unchanged, so null means
    // not reported. hlock yields whether the lock map has any entries, ignoring their values:
    // {"front": false} gives true, an empty map gives false, a missing map gives null. Every other
    // key, including ones that have a field here such as smart_comfort or parking_pay_city, is
    // looked up in otherStateAttributes after keeping only Boolean values, so an absent key or a
    // value such as 5 gives null. orEmpty also covers a null map despite the non-null type.
    operator fun get(property: String): Boolean? = when (property) {
        "shock_bpass" -> shockBpass
        "hfree" -> hFree
        "trunk" -> trunk
        "neutral" -> neutral
        "add_sens_bpass" -> addSensBpass
        "arm_auth_wait" -> armAuthWait
        "valet" -> valet
        "dvr" -> dvr
        "arm_moving_pb" -> armMovingPb
        "pbrake" -> pBrake
        "door" -> door
        "hood" -> hood
        "hijack" -> hijack
        "tilt_bpass" -> tiltBpass
        "webasto" -> webasto
        "r_start" -> rStart
        "arm" -> arm
        "stay_home" -> stayHome
        "out" -> out
        "hbrake" -> hBrake
        "alarm" -> alarm
        "run" -> ign
        "ign" -> eng
        "relay" -> relay
        "superuser" -> superUser
        "hlock" -> hoodLocks?.isNotEmpty()
        else -> otherStateAttributes.orEmpty().filterValues { it is Boolean }[property] as? Boolean
    }

    // True only when every flag that get maps directly is null, hoodLocks is null or empty, and
    // otherStateAttributes holds nothing. Timers, parking fields, smartComfort, motorHours,
    // rStartTimer and ts are not checked, so a State whose only value is ts = 100 still counts as
    // empty.
    fun isEmpty(): Boolean = addSensBpass == null
            && alarm == null
            && arm == null
            && armAuthWait == null
            && armMovingPb == null
            && door == null
            && hBrake == null
            && hFree == null
            && hijack == null
            && hood == null
            && eng == null
            && ign == null
            && neutral == null
            && out == null
            && pBrake == null
            && rStart == null
            && shockBpass == null
            && tiltBpass == null
            && trunk == null
            && valet == null
            && webasto == null
            && dvr == null
            && superUser == null
            && stayHome == null
            && relay == null
            && (hoodLocks == null || hoodLocks.isEmpty())
            && otherStateAttributes.isNullOrEmpty()

    // Collapses the nullable flag: null and false both give false, only true gives true.
    fun isHijack() = hijack == true

}
