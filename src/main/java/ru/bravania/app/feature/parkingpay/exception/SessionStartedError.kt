/*
 * Singleton ParkomaticaError whose toString prints just its name.
 */
package ru.bravania.app.feature.parkingpay.exception

object SessionStartedError : ParkomaticaError() {
    override fun toString() = "SessionStartedError"
}
