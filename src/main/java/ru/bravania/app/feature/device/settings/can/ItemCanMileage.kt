/*
 * CAN mileage reading: an integer value and a date, tagged as KM or unknown.
 */
package ru.bravania.app.feature.device.settings.can

data class ItemCanMileage(
    val type: Type,
    override val value: Int,
    override val date: String
) : ItemCanInfo() {

    enum class Type {
        KM,
        UNKNOWN
    }
}
