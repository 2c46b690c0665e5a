/*
 * Singleton state meaning the payment button was clicked, with a fixed toString for logging.
 */
package ru.bravania.app.feature.device.sim

internal object PaymentButtonClicked : PaymentButtonClickStatus() {
    override fun toString(): String {
        return "PaymentButtonClicked"
    }
}
