/*
 * States of a device connection, with UNKNOWN for an undetermined state.
 */
package ru.bravania.lib.ble.common.model

enum class ConnectionState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    DISCONNECTING
}
