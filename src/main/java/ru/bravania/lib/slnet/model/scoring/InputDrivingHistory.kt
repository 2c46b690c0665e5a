/*
 * Request body for a driving history query. The companion factories set group_interval to month or
 * day, so callers supply only the begin and end bounds.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

data class InputDrivingHistory(
        @SerializedName("begin")
        val begin: Long,
        @SerializedName("end")
        val end: Long,
        @SerializedName("group_interval")
        val groupInterval: String
) {
    companion object {
        fun forMonth(begin: Long, end: Long) = InputDrivingHistory(begin, end, "month")
        fun forDay(begin: Long, end: Long) = InputDrivingHistory(begin, end, "day")
    }
}
