/*
 * Response whose "slices" list is typed as the Slice base type and may be null.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class TracksResponse(
    @SerializedName("slices")
    val slices: List<Slice>?
) : SlnetResponse()
