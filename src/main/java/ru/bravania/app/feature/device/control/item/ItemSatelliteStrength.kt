/*
 * Six satellite states, with DISABLED and UNKNOWN at either end of four grades.
 */
package ru.bravania.app.feature.device.control.item

enum class ItemSatelliteStrength {
    DISABLED, BAD, POOR, GOOD, GREAT, UNKNOWN
}
