/*
 * Singleton ParkomaticaError; its toString yields the plain object name.
 */
package ru.bravania.app.feature.parkingpay.exception

object PaymentProcessingError : ParkomaticaError() {
    override fun toString() = "PaymentProcessingError"
}
