/*
 * Bounds for the hour and minute pickers and the length of one day in milliseconds.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection

private const val MIN_VALUE = 0
private const val HOURS_MAX_VALUE = 23
private const val MINUTES_MAX_VALUE = 59

private const val MILLIS_IN_DAY = 24 * 60 * 60_000L
