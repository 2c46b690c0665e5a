/*
 * Declares file-private constants: a log tag and a maximum dimension of 1024.
 */
@file:JvmName("ImageUtilsKt")

package ru.bravania.app.util

private const val TAG = "ImageUtils"
private const val MAX_DIMENSION = 1024
