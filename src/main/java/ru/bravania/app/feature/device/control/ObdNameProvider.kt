/*
 * Contract for unit labels and for formatting numeric and string telemetry readings into localized
 * display text; formatHours takes minutes, not hours.
 */
package ru.bravania.app.feature.device.control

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

    fun formatHours(minutes: Int): String

    fun formatKilowatts(kilowatts: Int): String

}
