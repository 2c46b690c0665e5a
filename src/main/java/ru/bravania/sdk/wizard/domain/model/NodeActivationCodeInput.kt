/*
 * Holds the typed activation code and its request state; the node counts as completed once the
 * code is non-empty.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeActivationCodeInput(
    @SerializedName("add_device_by_code")
    val code: String = "",

    @SerializedName("input_state")
    val state: InputState = InputStateNone
) : Node() {
    override val completed: Boolean
        get() = code.isNotEmpty()
}
