/*
 * Singleton error; toString gives the bare object name for printing.
 */
package ru.bravania.app.feature.parkingpay.exception

object UnknownParkomaticaError : ParkomaticaError() {
    override fun toString() = "UnknownParkomaticaError"
}
