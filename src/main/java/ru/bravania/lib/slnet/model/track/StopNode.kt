/*
 * Node model mapping short JSON keys (y to lat, x to lng, t to date) plus speed, type and waiting
 * time; every field is nullable.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

import java.util.Date

data class StopNode(
    @SerializedName("y")
    val lat: Double?,
    @SerializedName("x")
    val lng: Double?,
    @SerializedName("t")
    val date: Date?,
    @SerializedName("s")
    val speed: Int?,
    @SerializedName("i")
    val speedIndex: Int?,
    @SerializedName("type")
    val type: Node.Type?,
    @SerializedName("waiting_time")
    val waitingTime: Int?
) : Node()
