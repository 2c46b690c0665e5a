/*
 * Inclusive day-of-month bounds for the December and January windows in isNYTime.
 */
@file:JvmName("HolidayDateManagerImplKt")

package ru.bravania.lib.time

internal const val NY_DECEMBER_START = 26

internal const val NY_DECEMBER_END = 31

internal const val NY_JANUARY_START = 1

internal const val NY_JANUARY_END = 8
