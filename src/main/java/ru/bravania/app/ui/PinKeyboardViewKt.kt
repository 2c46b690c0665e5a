/*
 * Characters sent by the keypad's digit keys, plus the sentinel -1 used as the default when an
 * image attribute is absent.
 */
@file:JvmName("PinKeyboardViewKt")

package ru.bravania.app.ui

internal const val KEY_NUMBER_1 = '1'
internal const val KEY_NUMBER_2 = '2'
internal const val KEY_NUMBER_3 = '3'
internal const val KEY_NUMBER_4 = '4'
internal const val KEY_NUMBER_5 = '5'
internal const val KEY_NUMBER_6 = '6'
internal const val KEY_NUMBER_7 = '7'
internal const val KEY_NUMBER_8 = '8'
internal const val KEY_NUMBER_9 = '9'
internal const val KEY_NUMBER_0 = '0'

internal const val NO_RESOURCE = -1
