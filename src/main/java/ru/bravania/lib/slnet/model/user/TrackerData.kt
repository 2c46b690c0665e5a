/*
 * Gson payload that wraps one non-null Tracker under the JSON key "tracker".
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class TrackerData(
    @SerializedName("tracker")
    val tracker: Tracker
)
