/*
 * Gson payload that pairs a required imei string with an optional alias and master device id, both
 * defaulting to null.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class VisionData(
    @SerializedName("imei")
    val imei: String,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("master_device_id")
    val masterDeviceId: Long? = null
)
