/*
 * Ordered levels of GPS satellite reception, from disabled to great.
 */
package ru.bravania.app.wearengine.model

enum class SatelliteStrength {
    DISABLED,
    BAD,
    POOR,
    GOOD,
    GREAT
}
