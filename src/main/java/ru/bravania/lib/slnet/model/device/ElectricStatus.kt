/*
 * Holds a device's battery and charging state as Gson reads it from JSON; each field is nullable
 * and stays null when its key is missing.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ElectricStatus(
  @SerializedName("battery_percents") val batteryPercent: Int?,
  @SerializedName("battery_wt") val batteryKwth: Int?,
  @SerializedName("charging") val charging: Boolean?,
  @SerializedName("soh_percents") val healthPercentage: Int?,
  @SerializedName("soh_kwth") val healthKwth: Int?,
  @SerializedName("instant_power_rate") val instantPowerRate: Int?,
  @SerializedName("charge_state") val chargeState: ChargeState?
)
