/*
 * Gson model of shock and tilt sensor values, read from the shock_sens key that Settings maps to
 * its sensors field.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Sensors(
    @SerializedName("shock_light") val shockLight: Int? = null,
    @SerializedName("shock_heavy") val shockHeavy: Int? = null,
    @SerializedName("tilt_sens") val tiltSens: Int? = null,
)
