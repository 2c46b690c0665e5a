/*
 * Gson wrapper holding a nullable list of InstallerResponse under JSON key data.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class GetInstallerListResponse(
  @SerializedName("data")
  val data: List<InstallerResponse>?
)
