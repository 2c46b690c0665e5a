/*
 * Gson-read wrapper around the nullable list under the JSON key link_devices.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class SysExtraState(
    @SerializedName("link_devices") val linkDevices: List<LinkDevice>?
)
