package ru.bravania.lib.slnet.model.cmd

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

data class CmdState(
        @SerializedName("device_id")
        val deviceId: Long?,
        @SerializedName("cmd_id")
        val cmdId: String?,
        @SerializedName("type")
        val cmdKey: String?,
        @SerializedName("value")
        val targetValue: Boolean?,
        @SerializedName("status")
        val status: CmdStatus?,
        @SerializedName("time_start")
        val timeStart: Long?,
        @SerializedName("time_stop")
        val timeStop: Long?,
        @SerializedName("now")
        val now: Long?
) :
        SlnetResponse() {

    // Time left until timeStop, measured from now or else from timeStart; 60 when neither applies
    val timeout: Long
        get() = when {
            // Remaining time counted from now, e.g. timeStop 1000 and now 970 give 30.
            timeStop != null && now != null -> (timeStop - now).coerceAtLeast(0)
            // Reached when now is null; then the full
            // timeStart-to-timeStop span is returned.
            timeStop != null && timeStart != null && timeStop > timeStart -> (timeStop - timeStart).coerceAtLeast(0)
            else -> 60
        }
}
