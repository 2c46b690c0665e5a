package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

/**
 * Names the device a user request is about, e.g. the one to delete.
 */
data class DeviceId(
    @SerializedName("device_id")
    val deviceId: Long
)
