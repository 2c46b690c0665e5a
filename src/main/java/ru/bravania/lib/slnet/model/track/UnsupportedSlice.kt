/*
 * Slice subtype with only id, version, type and one node, and no way or waiting time.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

data class UnsupportedSlice(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("type")
    val type: Slice.Type?,
    @SerializedName("node")
    val node: Node?

) : Slice()
