/*
 * Holds the name, phone and PIN entered for this step, plus an input state that the completion
 * check never reads.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeSigmodInput(
        @SerializedName("name") val name: String = "",
        @SerializedName("phone") val phone: String,
        @SerializedName("pin") val pin: String = "",
        @SerializedName("input_state") val state: InputState = InputStateNone
): Node() {
    /**
     * All three fields must be non-empty, and matches() requires the whole phone string to fit
     * PHONE_PATTERN, not just part of it.
     */
    override val completed: Boolean
        get() = name.isNotEmpty() && pin.isNotEmpty() && phone.isNotEmpty() && PHONE_PATTERN.matcher(phone).matches()
}
