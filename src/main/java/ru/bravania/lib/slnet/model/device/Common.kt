/*
 * Holds a device's shared status readings as Gson reads them from JSON, mapping each snake_case
 * key to a nullable property.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null; only ts and motorHoursResetTs have no
 * default, so Kotlin code building one must pass them.
 */
data class Common(
    @SerializedName("gps_lvl") val gpsLvl: Int? = null,
    @SerializedName("gsm_lvl") val gsmLvl: Int? = null,
    @SerializedName("ctemp") val ctemp: Int? = null,
    @SerializedName("etemp") val etemp: Int? = null,
    @SerializedName("heater_air_temp") val heaterAirTemp: Int? = null,
    @SerializedName("heater_liquid_temp") val heaterLiquidTemp: Int? = null,
    @SerializedName("mayak_temp") val mayakTemp: Int? = null,
    @SerializedName("battery") val battery: String? = null,
    @SerializedName("battery_type") val batteryType: String? = null,
    @SerializedName("battery_acc") val batteryAcc: String? = null,
    @SerializedName("battery_acc_type") val batteryAccType: String? = null,
    @SerializedName("battery_bat") val batteryBat: String? = null,
    @SerializedName("battery_bat_type") val batteryBatType: String? = null,
    @SerializedName("ts") val ts: Long?,
    @SerializedName("motohours_reset_ts") val motorHoursResetTs: Long?,
)
