/*
 * Slice subtype whose content is the "way", a nullable list of Node values in JSON order.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

data class TrackSlice(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("type")
    val type: Slice.Type?,
    @SerializedName("way")
    val way: List<Node>?
) : Slice()
