/*
 * Wizard step holding the user's phone, password, device name and IMEI under Gson keys, with an
 * input state defaulting to InputStateNone.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconInput(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("pass")
    val pass: String,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("imei")
    val imei: String = "",

    @SerializedName("input_state")
    val state: InputState = InputStateNone
) : Node() {
    /**
     * The password is not checked, and the IMEI must be exactly 15 characters, so a 14-character
     * IMEI leaves the step incomplete.
     */
    override val completed: Boolean
        get() = name.isNotEmpty() &&
                imei.isNotEmpty() && imei.length == 15 &&
                phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}
