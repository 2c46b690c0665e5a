/*
 * CAN fuel reading: an integer value and a date, tagged by Type as litres, percents or unknown.
 */
package ru.bravania.app.feature.device.settings.can

data class ItemCanFuel(
    val type: Type,
    override val value: Int,
    override val date: String
) : ItemCanInfo() {

    enum class Type {
        LITRES,
        PERCENTS,
        UNKNOWN
    }
}
