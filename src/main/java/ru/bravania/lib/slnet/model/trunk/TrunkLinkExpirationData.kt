/*
 * Nullable begin and end Long values, read by Gson under the same keys.
 */
package ru.bravania.lib.slnet.model.trunk

import com.google.gson.annotations.SerializedName

data class TrunkLinkExpirationData(
  @SerializedName("begin")
  val begin: Long?,
  @SerializedName("end")
  val end: Long?
)
