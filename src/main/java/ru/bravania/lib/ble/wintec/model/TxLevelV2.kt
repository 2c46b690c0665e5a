/*
 * Second TxLevel scale: OFF, seven distance-named levels around DEFAULT, and UNEXPECTED.
 */
package ru.bravania.lib.ble.wintec.model

enum class TxLevelV2 : TxLevel {
    OFF,
    NEAREST,
    EVEN_NEARER,
    NEARER,
    DEFAULT,
    FARTHER,
    EVEN_FARTHER,
    FARTHEST,
    UNEXPECTED,
}
