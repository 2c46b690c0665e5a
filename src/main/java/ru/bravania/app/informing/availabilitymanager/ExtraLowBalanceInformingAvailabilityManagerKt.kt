/*
 * Holds the thirty-day interval in milliseconds and the empty phone key part.
 */
package ru.bravania.app.informing.availabilitymanager

internal const val ONE_MONTH_IN_MS: Long = 30 * 24 * 60 * 60 * 1000L

internal const val EMPTY: String = ""
