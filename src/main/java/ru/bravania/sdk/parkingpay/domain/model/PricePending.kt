package ru.bravania.sdk.parkingpay.domain.model

/**
 * The parking cost calculation process is in progress
 */
object PricePending : Price() {
    /**
     * Keeps the pending state readable in logs and debug output.
     */
    override fun toString(): String =
        "PricePending"
}
