/*
 * Gson model pairing a non-null TrunkLinkExpiration with a description, under keys expiration and
 * description.
 */
package ru.bravania.lib.slnet.model.trunk

import com.google.gson.annotations.SerializedName

data class TrunkLinkRequest(
  @SerializedName("expiration")
  val expiration: TrunkLinkExpiration,
  @SerializedName("description")
  val description: String
)
