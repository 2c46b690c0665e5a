package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for targetPhone is "tel", not "target_phone".
 */
data class HereData(
  @SerializedName("name")
  val name: String,
  @SerializedName("tel")
  val targetPhone: String, // номер того с кем делимся
  @SerializedName("type")
  val type: String,
  @SerializedName("owner_phone")
  val ownerPhone: String // номер того у кого позаимствовали
)
