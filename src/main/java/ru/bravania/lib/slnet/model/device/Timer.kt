/*
 * Gson model of a timer with an optional active flag, hour and minute, plus a list of week-day
 * numbers.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Timer(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("hour")
    val hour: Int?,
    @SerializedName("min")
    val min: Int?,
    @SerializedName("wday")
    val wday: List<Int>
) {
    /**
     * Week-day codes run from MONDAY = 1 to SUNDAY = 7, with NONE = 0 outside that range.
     */
    object WeekDay {
        const val NONE = 0
        const val MONDAY = 1
        const val TUESDAY = 2
        const val WEDNESDAY = 3
        const val THURSDAY = 4
        const val FRIDAY = 5
        const val SATURDAY = 6
        const val SUNDAY = 7
    }
}
