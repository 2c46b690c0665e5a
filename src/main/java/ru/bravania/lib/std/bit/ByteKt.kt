/*
 * Shifts a Byte as Int and truncates; ushr masks first, so (-128).ushr(1) gives 64.
 */
@file:JvmName("ByteKt")

package ru.bravania.lib.std.bit

infix fun Byte.shl(bitCount: Int) = (toInt() shl bitCount).toByte()

infix fun Byte.shr(bitCount: Int) = (toInt() shr bitCount).toByte()

infix fun Byte.ushr(bitCount: Int) = ((toInt() and 0xFF) ushr bitCount).toByte()
