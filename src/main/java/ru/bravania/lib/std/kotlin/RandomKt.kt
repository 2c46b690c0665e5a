@file:JvmName("RandomKt")

package ru.bravania.lib.std.kotlin

import kotlin.random.Random

/**
 * nextInt(256) yields 0..255, which maps to 0..127 and -128..-1, so every byte value occurs.
 */
fun Random.nextByte(): Byte = nextInt(256).toByte()
