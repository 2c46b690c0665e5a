/*
 * Sealed base for bodies built around a single value byte at index 0.
 */
package ru.bravania.lib.ble.wintec.protocol.model

sealed class BodyValue(
    value: ByteArray,
) : Body(value = value)
