/*
 * Gson payload carrying one integer code, read from the JSON key "move_code".
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class TransferDeviceData(
    @SerializedName("move_code")
    val code: Int
)
