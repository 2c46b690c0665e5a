/*
 * Singleton error whose toString prints its plain name.
 */
package ru.bravania.app.feature.parkingpay.exception

object HasDebtError : ParkomaticaError() {
    override fun toString() = "HasDebtError"
}
