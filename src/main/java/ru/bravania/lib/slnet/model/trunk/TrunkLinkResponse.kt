/*
 * Wraps TrunkLinkData under JSON key trunk for Gson.
 */
package ru.bravania.lib.slnet.model.trunk

import com.google.gson.annotations.SerializedName

data class TrunkLinkResponse(
  @SerializedName("trunk")
  val trunk: TrunkLinkData
)
