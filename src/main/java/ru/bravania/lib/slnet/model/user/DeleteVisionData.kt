/*
 * Gson model carrying only an imei string under JSON key imei.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class DeleteVisionData(
  @SerializedName("imei")
  val imei: String
)
