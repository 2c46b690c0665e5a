/*
 * Maps the two address kinds to their integer codes, 0 and 1.
 */
package ru.gardavex.ble.sle.model

enum class AddressType(val value: Int) {
    SHORT_ADDRESS(0),
    LONG_ADDRESS(1)
}
