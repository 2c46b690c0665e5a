/*
 * Singleton error; toString gives its bare name instead of a hash.
 */
package ru.bravania.app.feature.parkingpay.exception

object EarlyFinishUnavailableError : ParkomaticaError() {
    override fun toString() = "EarlyFinishUnavailableError"
}
