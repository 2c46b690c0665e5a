package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the payload reads as null rather than false.
 * otherStateAttributes defaults to an empty map.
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

    // Keys are the JSON names, not the property names, so "run" returns ign and "ign" returns eng.
    // "hlock" is true when any hood lock entry exists, whatever its value. Any other key is looked
    // up in otherStateAttributes; a missing or non-Boolean value gives null.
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
        else -> otherStateAttributes.filterValues { it is Boolean }[property] as? Boolean
    }

    // Only the Boolean flags, hood locks and extra attributes count here. A state carrying just
    // timers, parking fields, smartComfort, motorHours or ts is still reported as empty. An empty
    // hoodLocks map counts the same as a missing one.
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
            && otherStateAttributes.isEmpty()

    // A null hijack flag counts as not hijacked.
    fun isHijack() = hijack == true

}
