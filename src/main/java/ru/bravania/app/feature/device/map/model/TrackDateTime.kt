/*
 * A track's start and end date and time as strings, with its path length.
 */
package ru.bravania.app.feature.device.map.model

data class TrackDateTime(
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
    val pathLen: Double
)
