/*
 * Holds the device name and IMEI for the standalone setup, plus an input state that the completion
 * check never reads.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeVisionStandaloneInput(
        @SerializedName("device_name") val name: String = "",
        @SerializedName("imei") val imei: String = "",
        @SerializedName("input_state") val state: InputState = InputStateNone
): Node() {
    /**
     * Needs a non-empty name and an IMEI of at least 12 characters, so an 11-character IMEI leaves
     * the step incomplete.
     */
    override val completed: Boolean
        get() = name.isNotEmpty() && imei.isNotEmpty() && imei.length >= 12
}
