/*
 * Gson model of one event record; every field is nullable, so JSON keys that are absent come back
 * as null.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventV5(
    @SerializedName("errId") val errorId: Int?,
    @SerializedName("evtId") val eventId: Int?,
    @SerializedName("groupId") val groupId: Int?,
    @SerializedName("srcId") val sourceId: Int?,
    @SerializedName("timestamp") val timestamp: Long?
)
