/*
 * Gson model splitting telemetry names into visible and hidden string lists, either possibly null.
 */
package ru.bravania.lib.slnet.model.telemetry

import com.google.gson.annotations.SerializedName

data class TelemetryOrder(
        @SerializedName("visible")
        val visible: List<String>?,
        @SerializedName("hidden")
        val hidden: List<String>?
)
