/*
 * Singleton error; toString returns its simple name, not the default hash form.
 */
package ru.bravania.app.feature.parkingpay.exception

object ProlongUnavailableError : ParkomaticaError() {
    override fun toString() = "ProlongUnavailableError"
}
