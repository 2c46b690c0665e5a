/*
 * Sealed fuel level; every subtype must supply its reading timestamp.
 */
package ru.bravania.sdk.device.domain.model

sealed class Fuel {
    abstract val timestamp: Timestamp
}
