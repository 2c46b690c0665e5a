/*
 * Gson model holding a nullable date range and a nullable list of slices under the "have_slices"
 * key. The diff-mode field is not a constructor parameter, so callers cannot set it. toString
 * prints all four fields.
 */
package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName
import java.util.Date

class SlicesData(
    @SerializedName(BEGIN_DATE)
    val beginDate: Date?,
    @SerializedName(END_DATE)
    val endDate: Date?,
    @SerializedName(HAVE_SLICES)
    val slices: List<SliceSupport>?
) {
    companion object {
        const val BEGIN_DATE = "begin_date"
        const val END_DATE = "end_date"
        const val HAVE_SLICES = "have_slices"
        const val DIFF_MODE = "diff_mode"
    }

    // diff mode is always sent as disabled
    @SerializedName(DIFF_MODE)
    val diffMode = "off"

    override fun toString(): String {
        return "SlicesData{" +
                "beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", slices=" + slices +
                ", diffMode='" + diffMode + '\'' +
                '}'
    }
}
