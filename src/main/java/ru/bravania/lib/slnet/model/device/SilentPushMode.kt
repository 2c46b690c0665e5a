/*
 * Gson body pairing a push mode flag with an OS type that defaults to android.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class SilentPushMode(
    @SerializedName("os_type") val osType: String = "android",
    @SerializedName("mode") val mode: Boolean
)
