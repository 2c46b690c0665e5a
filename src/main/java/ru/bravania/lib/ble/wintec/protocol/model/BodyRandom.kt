/*
 * A body filled with 16 random bytes, drawn once at construction.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random

class BodyRandom : Body(value = Random.nextBytes(size = 16))
