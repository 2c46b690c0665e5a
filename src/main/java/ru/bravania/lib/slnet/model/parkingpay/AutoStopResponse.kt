/*
 * Reads the enabled flag back; null when the key is absent.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class AutoStopResponse(
        @SerializedName("enabled") val enabled: Boolean?
)
