/*
 * Gson request body carrying a begin/end range, short and long parking values and the slices
 * already held, with JSON keys taken from the companion constants.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

data class SlicesRequest(
    @SerializedName(KEY_BEGIN_DATE)
    val beginDate: Long,
    @SerializedName(KEY_END_DATE)
    val endDate: Long,
    @SerializedName(KEY_SHORT_PARKING)
    val shortParking: Int,
    @SerializedName(KEY_LONG_PARKING)
    val longParking: Int,
    @SerializedName(KEY_HAVE_SLICES)
    val sliceInfos: List<SliceInfo>,
    @SerializedName(KEY_DIFF_MODE)
    val diffMode: String = DIFF_MODE_OFF
) {
    companion object {
        const val KEY_BEGIN_DATE = "begin"
        const val KEY_END_DATE = "end"
        const val KEY_SHORT_PARKING = "short_parking"
        const val KEY_LONG_PARKING = "long_parking"
        const val KEY_HAVE_SLICES = "have_slices" // List of loaded slices
        const val KEY_DIFF_MODE = "diff_mode"
        /**
         * diffMode defaults to DIFF_MODE_OFF, so a request built without it sends diff_mode as
         * "off"; DIFF_MODE_ON must be passed explicitly.
         */
        const val DIFF_MODE_OFF = "off"
        const val DIFF_MODE_ON = "on"
    }
}
