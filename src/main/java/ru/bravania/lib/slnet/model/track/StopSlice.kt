/*
 * Slice subtype holding a single node and a waiting time; every field is nullable, so absent keys
 * stay null.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

data class StopSlice(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("type")
    val type: Slice.Type?,
    @SerializedName("node")
    val node: Node?,
    @SerializedName("waiting_time")
    val waitingTime: Int?
) : Slice()
