/*
 * Defines weekday bit flags, one bit per day from Monday at bit 0 to Sunday at bit 6, and exposes
 * the single-day flags in that order.
 */
@file:JvmName("AlarmViewModelKt")

package ru.bravania.app.feature.alarmsettings.model

const val FLAG_NONE = 0b00000000

const val FLAG_MONDAY = 0b00000001
const val FLAG_TUESDAY = 0b00000010
const val FLAG_WEDNESDAY = 0b00000100
const val FLAG_THURSDAY = 0b00001000
const val FLAG_FRIDAY = 0b00010000

const val FLAG_SATURDAY = 0b00100000
const val FLAG_SUNDAY = 0b01000000

/**
 * FLAG_WEEKDAYS is Monday to Friday OR-ed together (31); FLAG_ALL_DAYS adds Saturday and Sunday
 * (127).
 */
const val FLAG_WEEKDAYS = 0b00011111
const val FLAG_ALL_DAYS = 0b01111111

private val dayFlags = listOf(FLAG_MONDAY, FLAG_TUESDAY, FLAG_WEDNESDAY, FLAG_THURSDAY, FLAG_FRIDAY, FLAG_SATURDAY, FLAG_SUNDAY)

fun getDayFlags(): List<Int> = dayFlags
