/*
 * Supplies display text for today and yesterday as two read-only strings.
 */
package ru.bravania.app.feature.device.map

interface DayNameProvider {

    val today: String
    val yesterday: String
}
