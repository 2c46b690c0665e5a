/*
 * Deprecated event record; Gson fills timestamp from either "timestamp" or "ts", and group from
 * "groupId".
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class Event(
        @SerializedName("type") val type: Int?,
        @SerializedName("groupId") val group: Int?,
        @SerializedName(value = "timestamp", alternate = ["ts"]) val timestamp: Long?
)
