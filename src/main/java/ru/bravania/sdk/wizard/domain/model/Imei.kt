package ru.bravania.sdk.wizard.domain.model

/**
 * An IMEI read from an SMS, with the number it came from.
 */
data class Imei(
    val address: String,
    val imei: String,
) {
    companion object {
        fun empty() = Imei("", "")
    }
}
