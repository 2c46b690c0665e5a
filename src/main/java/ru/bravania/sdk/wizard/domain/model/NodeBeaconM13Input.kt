/*
 * Same step as NodeBeaconInput without the password: name, IMEI, phone and input state, keyed for
 * Gson.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconM13Input(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("imei")
    val imei: String = "",

    @SerializedName("input_state")
    val state: InputState = InputStateNone
) : Node() {
    /**
     * Completion needs a non-empty name, a 15-character IMEI and a phone matching PHONE_PATTERN.
     */
    override val completed: Boolean
        get() = name.isNotEmpty() &&
                imei.isNotEmpty() && imei.length == 15 &&
                phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}
