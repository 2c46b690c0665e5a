/*
 * Push token registration body.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("token") val token: String,
    @SerializedName("os_type") val osType: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("ser_num") val serialNumber: String? = null,
    @SerializedName("android_id") val androidId: String,
    @SerializedName("last_push_ts") val lastPushTs: Long? = null,
    @SerializedName("check") val check: Boolean? = null,
    @SerializedName("provider") val provider: String? = null
)
