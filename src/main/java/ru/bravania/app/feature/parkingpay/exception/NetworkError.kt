/*
 * Sits directly under ParkingPayError, so checks for ParkomaticaError exclude it.
 */
package ru.bravania.app.feature.parkingpay.exception

object NetworkError : ParkingPayError() {
    override fun toString() = "NetworkError"
}
