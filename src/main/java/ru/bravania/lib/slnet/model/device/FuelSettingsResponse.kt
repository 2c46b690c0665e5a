/*
 * Wraps fuel settings under the JSON "data" key; null when that key is missing.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class FuelSettingsResponse(
  @SerializedName("data") val data: FuelSettingsData?
)
