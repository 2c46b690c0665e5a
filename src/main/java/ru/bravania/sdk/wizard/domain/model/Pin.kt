/*
 * Holds an address string paired with a pin string.
 */
package ru.bravania.sdk.wizard.domain.model

data class Pin(
    val address: String,
    val pin: String,
) {
    companion object {
        fun empty() = Pin("", "")
    }
}
