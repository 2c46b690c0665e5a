/*
 * Seven signal states; unlike the satellite states, MODERATE sits between POOR and GOOD.
 */
package ru.bravania.app.feature.device.control.item

enum class ItemSignalStrength {
    DISABLED, BAD, POOR, MODERATE, GOOD, GREAT, UNKNOWN
}
