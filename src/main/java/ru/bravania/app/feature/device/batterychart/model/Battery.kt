/*
 * Holds one battery value with its time label and its begin and end dates.
 */
package ru.bravania.app.feature.device.batterychart.model

import java.util.Date

data class Battery(
    val value: Float,
    val time: String,
    val beginDate: Date,
    val endDate: Date,
)
