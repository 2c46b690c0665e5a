/*
 * First TxLevel scale: OFF, three levels from LOW to HIGH, and UNEXPECTED.
 */
package ru.bravania.lib.ble.wintec.model

enum class TxLevelV1 : TxLevel {
    OFF,
    LOW,
    MIDDLE,
    HIGH,
    UNEXPECTED,
}
