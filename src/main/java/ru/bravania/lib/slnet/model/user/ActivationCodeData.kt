package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

/**
 * Sent to the same endpoint as TransferDeviceData, which the server tells apart by this key.
 */
data class ActivationCodeData(
    @SerializedName("activation_code")
    val code: String
)
