/*
 * Wizard step holding name, phone, PIN and input state under Gson keys.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeBeaconM25Input(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("phone")
    val phone: String,

    @SerializedName("pin")
    val pin: String = "",

    @SerializedName("input_state")
    val state: InputState = InputStateNone
) : Node() {
    /**
     * Only the phone is checked against PHONE_PATTERN; name and PIN just need to be non-empty, so
     * a PIN of any length passes.
     */
    override val completed: Boolean
        get() = name.isNotEmpty() &&
                pin.isNotEmpty() &&
                phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}
