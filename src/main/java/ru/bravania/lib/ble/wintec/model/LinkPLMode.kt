/*
 * Enumerates three LinkPL states: DISABLED, ENABLED and UNEXPECTED, used as a plain enum.
 */
package ru.bravania.lib.ble.wintec.model

enum class LinkPLMode {
    DISABLED,
    ENABLED,
    UNEXPECTED,
}
