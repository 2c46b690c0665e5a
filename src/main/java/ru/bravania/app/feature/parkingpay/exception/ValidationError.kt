/*
 * Singleton ParkomaticaError; toString returns its plain name instead of a hash.
 */
package ru.bravania.app.feature.parkingpay.exception

object ValidationError : ParkomaticaError() {
    override fun toString() = "ValidationError"
}
