/*
 * Holds one snapshot of alarm zone and sensor flags. Gson reads each flag from a snake_case JSON
 * key, and a flag whose key is missing stays null. Three summary flags are derived once, at
 * construction, from those fields, and each one reads null differently.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class AlarmState(
        @SerializedName("add_h")
        val addH: Boolean?,
        @SerializedName("add_l")
        val addL: Boolean?,
        @SerializedName("door")
        val door: Boolean?,
        @SerializedName("hbrake")
        val hbrake: Boolean?,
        @SerializedName("hijack")
        val hijack: Boolean?,
        @SerializedName("hood")
        val hood: Boolean?,
        @SerializedName("ign")
        val ign: Boolean?,
        @SerializedName("move")
        val move: Boolean?,
        @SerializedName("pbrake")
        val pbrake: Boolean?,
        @SerializedName("shock_h")
        val shockH: Boolean?,
        @SerializedName("shock_l")
        val shockL: Boolean?,
        @SerializedName("tilt")
        val tilt: Boolean?,
        @SerializedName("trunk")
        val trunk: Boolean?
) {
    /**
     * True only when every field listed here is null. A state that has just door=false is not
     * empty.
     */
    val isEmpty = addH == null &&
            addL == null &&
            door == null &&
            hbrake == null &&
            hijack == null &&
            hood == null &&
            ign == null &&
            pbrake == null &&
            shockH == null &&
            shockL == null &&
            tilt == null &&
            trunk == null

    /**
     * Checks only whether a sensor field is present, not its value, so a state with only
     * tilt=false still counts as having a sensor.
     */
    val hasSensor = shockL != null ||
            shockH != null ||
            tilt != null ||
            move != null ||
            addL != null ||
            addH != null

    /**
     * True when any flag is exactly true, since null and false both count as not triggered. For
     * example, door=false, hood=null, ign=true gives true.
     */
    val hasAlarm = door == true ||
            hood == true ||
            trunk == true ||
            ign == true ||
            hbrake == true ||
            pbrake == true ||
            addH == true ||
            addL == true ||
            shockL == true ||
            shockH == true ||
            tilt == true ||
            move == true ||
            hijack == true
}
