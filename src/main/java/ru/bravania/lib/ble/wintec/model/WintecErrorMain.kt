/*
 * Lists three main error kinds: BUSY, REJECT and UNKNOWN, as a plain enum.
 */
package ru.bravania.lib.ble.wintec.model

enum class WintecErrorMain {
    BUSY,
    REJECT,
    UNKNOWN,
}
