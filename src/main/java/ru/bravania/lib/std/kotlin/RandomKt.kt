@file:JvmName("RandomKt")

package ru.bravania.lib.std.kotlin

import kotlin.random.Random

/**
 * nextInt(255) yields 0..254, which maps to 0..127 and -128..-2, so -1 never occurs.
 */
fun Random.nextByte(): Byte = nextInt(255).toByte()
