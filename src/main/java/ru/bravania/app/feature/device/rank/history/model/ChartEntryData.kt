/*
 * Immutable holder pairing a color and an integer value with short and long descriptions.
 */
package ru.bravania.app.feature.device.rank.history.model

data class ChartEntryData(val color: Int, val value: Int, val descShort: String, val descLong: String)
