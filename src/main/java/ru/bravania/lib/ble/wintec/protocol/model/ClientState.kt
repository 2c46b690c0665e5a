/*
 * Sealed root of the client states: connected with an address, or disconnected.
 */
package ru.bravania.lib.ble.wintec.protocol.model

sealed class ClientState
