/*
 * Holds a private buffer-size constant, visible only inside this file.
 */
@file:JvmName("IOUtilsKt")

package ru.bravania.lib.std.io

private const val BUFFER_SIZE = 1448
