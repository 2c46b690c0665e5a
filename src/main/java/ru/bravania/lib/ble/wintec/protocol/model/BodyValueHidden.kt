/*
 * Puts the value at index 0 over 16 random bytes, so the other 15 bytes differ between instances.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random

class BodyValueHidden(value: Byte) : BodyValue(
    value = Random.nextBytes(size = 16).apply {
        this[0] = value
    },
)
