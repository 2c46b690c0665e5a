/*
 * A Gson body with one optional clear_device flag, which stays null unless set.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ClearDeviceInput(
    @SerializedName("clear_device")
    val clearDevice: Boolean? = null
)
