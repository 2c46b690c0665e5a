/*
 * Holds a transfer code and an input state; completed needs only a non-empty code, with no format
 * check, and ignores the state.
 */
package ru.bravania.sdk.wizard.domain.model

import com.google.gson.annotations.SerializedName

data class NodeTransferInput(
        @SerializedName("transfer_code") val code: String = "",
        @SerializedName("input_state") val state: InputState = InputStateNone
): Node() {
    override val completed: Boolean
        get() = code.isNotEmpty()
}
