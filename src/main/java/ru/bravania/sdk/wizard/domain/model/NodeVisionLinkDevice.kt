/*
 * Holds the IMEI typed in and the device chosen to link it with, stored under the selected and
 * device_name keys.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeVisionLinkDevice(
        @SerializedName("selected") val deviceId: Long? = null,
        @SerializedName("device_name") val deviceName: String? = null,
        @SerializedName("imei") val imei: String = "",
        @SerializedName("input_state") val state: InputState = InputStateNone
): Node() {
    /**
     * Needs a non-empty IMEI plus both the id and the name of a selected device; the IMEI length
     * is not checked here.
     */
    override val completed: Boolean
        get() = imei.isNotEmpty() && deviceId != null && deviceName != null
}
