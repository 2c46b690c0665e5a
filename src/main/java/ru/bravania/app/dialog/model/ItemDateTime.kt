/*
 * Holds date and time limits, current values and their formatted text; only the lower date bound
 * may be null.
 */
package ru.bravania.app.dialog.model

import java.util.Date

data class ItemDateTime(
        val minDate: Date?,
        val maxDate: Date,
        val currentDate: Date,
        val formattedDate: String,
        val maxHour: Int,
        val maxMinute: Int,
        val currentHour: Int,
        val currentMinute: Int,
        val formattedTime: String
)
