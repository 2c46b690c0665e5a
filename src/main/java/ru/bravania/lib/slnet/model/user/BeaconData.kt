/*
 * Gson model with four required strings under matching JSON keys: name, tel, type and imei.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class BeaconData(
  @SerializedName("name")
  val name: String,
  @SerializedName("tel")
  val tel: String,
  @SerializedName("type")
  val type: String,
  @SerializedName("imei")
  val imei: String
)
