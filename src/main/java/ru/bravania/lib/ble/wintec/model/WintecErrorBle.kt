/*
 * Lists seven BLE-side error kinds, from RESERVE through PROGRAM_DATA, as a plain enum.
 */
package ru.bravania.lib.ble.wintec.model

enum class WintecErrorBle {
    RESERVE,
    CHECKSUM,
    FORMAT,
    LOGIN_PWD,
    RANDOM_NUMBER,
    TX_POWER,
    PROGRAM_DATA,
}
