/*
 * Gson model of one event record that carries the EventV5 fields plus nullable deeplink and
 * visionUrl strings; keys missing from the JSON come back as null.
 */
package ru.bravania.lib.slnet.model.event

import com.google.gson.annotations.SerializedName

data class EventV6(
    @SerializedName("errId") val errorId: Int?,
    @SerializedName("evtId") val eventId: Int?,
    @SerializedName("groupId") val groupId: Int?,
    @SerializedName("srcId") val sourceId: Int?,
    @SerializedName("timestamp") val timestamp: Long?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("visionUrl") val visionUrl: String?
)
