/*
 * Gson-mapped link status of a device; each field stays null when the JSON omits it.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class LinkDevice(
        @field:SerializedName("low_battery") val lowBattery: Boolean?,
        @field:SerializedName("online") val online: Boolean?,
        @field:SerializedName("received_ts") val receivedTs: Long?
)
