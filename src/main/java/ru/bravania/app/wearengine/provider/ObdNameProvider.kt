/*
 * Declares how dashboard values such as mileage, balance, temperature, percent, voltage, litres,
 * hours and power become display strings, plus the bare mileage unit labels.
 */
package ru.bravania.app.wearengine.provider

interface ObdNameProvider {
    fun getMileageKm(): String

    fun getMileageMl(): String

    fun formatBalance(value: Int, currency: String): String

    fun formatMileageKm(value: Int): String

    fun formatMileageMl(value: Int): String

    fun formatTemp(value: Int): String

    fun formatPercent(value: String): String

    fun formatPercent(value: Int): String

    fun formatVoltage(value: String): String

    fun formatLiters(value: Int): String

    /**
     * Takes minutes, not hours.
     */
    fun formatHours(minutes: Int): String

    fun formatKilowatts(kilowatts: Int): String
}
