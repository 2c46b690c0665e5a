/*
 * Gson model for one device entry; either field is null when its key is missing from the JSON.
 */
package ru.bravania.lib.slnet.model.agreement

import com.google.gson.annotations.SerializedName

data class LinkedAgreement(
    @SerializedName("device_id") val deviceId: Long?,
    @SerializedName("ua_url") val uaUrl: String?,
)
