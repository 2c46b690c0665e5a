/*
 * Raw fuel settings as Gson reads them from JSON; both fields stay null when their keys are
 * absent.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class FuelSettingsData(
  @SerializedName("tank_volume") val tankVolume: Int?,
  @SerializedName("units") val units: FuelUnits?
) {

  enum class FuelUnits {
    LITERS,
    PERCENT
  }

}
