/*
 * Gson begin and end Long pair; unlike TrunkLinkExpirationData, neither value is nullable.
 */
package ru.bravania.lib.slnet.model.trunk

import com.google.gson.annotations.SerializedName

data class TrunkLinkExpiration(
  @SerializedName("begin")
  val begin: Long,
  @SerializedName("end")
  val end: Long
)
