/*
 * Monitoring mode and period parsed from JSON, with type compared against the Type codes.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Monitoring(
        @SerializedName("type")
        val type: Int? = null,
        @SerializedName("period")
        val period: Int? = null
) {
    /**
     * Type is a plain Int, so Gson accepts values outside these three codes.
     */
    object Type {
        const val DISABLED = 1
        const val WAYPOINTS = 2
        const val ENABLED = 3
    }
}
