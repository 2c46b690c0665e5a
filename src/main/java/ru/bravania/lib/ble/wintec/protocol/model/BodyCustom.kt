/*
 * Wraps a caller-supplied array, which the Body check rejects unless it holds 16 bytes.
 */
package ru.bravania.lib.ble.wintec.protocol.model

class BodyCustom(value: ByteArray) : Body(value = value)
