/*
 * Gson model of a trunk link; JSON key ref fills link, and all three fields are nullable.
 */
package ru.bravania.lib.slnet.model.trunk

import com.google.gson.annotations.SerializedName

data class TrunkLinkData(
  @SerializedName("ref")
  val link: String?,
  @SerializedName("expiration")
  val expiration: TrunkLinkExpirationData?,
  @SerializedName("description")
  val description: String?
)
