/*
 * Push token details from the server. Gson leaves any missing field null.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class PushInfo(
    @SerializedName("token") val token: String?,
    @SerializedName("os_type") val osType: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("android_id") val androidId: String?,
    @SerializedName("last_push_ts") val lastPushTs: Long?,
    @SerializedName("token_state") val tokenState: TokenState?,
    @SerializedName("provider") val provider: String?
) {
    /**
     * Gson matches constants by name, so only OK and NEEDS_UPDATE decode. Any other value becomes
     * null.
     */
    enum class TokenState {
        OK,
        NEEDS_UPDATE
    }
}
