/*
 * Names the two unit choices, KM and ML, as an enum.
 */
package ru.bravania.app.feature.device.common

enum class UnitType {
    KM, ML
}
