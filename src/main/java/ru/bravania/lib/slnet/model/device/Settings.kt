/*
 * Gson model of a device's settings, split into nullable sections; the shock_sens key fills the
 * sensors field.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("general") val general: General?,
    @SerializedName("remote_start") val remoteStart: RemoteStart?,
    @SerializedName("webasto") val webasto: Webasto?,
    @SerializedName("monitoring") val monitoring: Monitoring?,
    @SerializedName("shock_sens") val sensors: Sensors?,
)
