/*
 * Formats bytes as two-digit uppercase hex; byteArrayOf(10, -1) gives "0A FF".
 */
@file:JvmName("ByteArrayKt")

package ru.bravania.lib.std.kotlin

fun ByteArray.toHexString(separator: String = " ") = joinToString(separator) { String.format("%02X", it) }

fun Byte.toHexString(prefix: String = "0x") = "$prefix%02X".format(this)
