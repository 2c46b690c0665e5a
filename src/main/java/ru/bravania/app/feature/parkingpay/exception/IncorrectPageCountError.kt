/*
 * Singleton error; toString returns the name rather than the default form.
 */
package ru.bravania.app.feature.parkingpay.exception

object IncorrectPageCountError : ParkomaticaError() {
    override fun toString() = "IncorrectPageCountError"
}
