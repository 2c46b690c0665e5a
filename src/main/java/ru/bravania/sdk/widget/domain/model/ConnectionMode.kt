/*
 * Four connection states: online, no internet, server unavailable, or OTHER.
 */
package ru.bravania.sdk.widget.domain.model

enum class ConnectionMode {
    ONLINE,
    NO_INTERNET,
    SERVER_UNAVAILABLE,
    OTHER
}
