/*
 * Enumerates five keyless modes: off, by BLE, by sensor, by both, and UNEXPECTED.
 */
package ru.bravania.lib.ble.wintec.model

enum class KeylessMode {
    OFF,
    KEYLESS_BY_BLE,
    KEYLESS_BY_SENSOR,
    KEYLESS_BY_BOTH,
    UNEXPECTED,
}
