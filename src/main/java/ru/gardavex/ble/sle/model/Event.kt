/*
 * Sealed base for device events, each tagged with its source address.
 */
package ru.gardavex.ble.sle.model

sealed class Event {
    abstract val address: String
}
