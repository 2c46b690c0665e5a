/*
 * Groups device entries into own and shared lists, and either list may be null when absent.
 */
package ru.bravania.lib.slnet.model.agreement

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("devices") val devices: List<LinkedAgreement>?,
    @SerializedName("shared_devices") val sharedDevices: List<LinkedAgreement>?,
)
