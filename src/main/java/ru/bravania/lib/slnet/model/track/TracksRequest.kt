/*
 * Request body wrapping a non-null InputSlice list under "slices".
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

data class TracksRequest(
    @SerializedName("slices")
    val slices: List<InputSlice>
)
