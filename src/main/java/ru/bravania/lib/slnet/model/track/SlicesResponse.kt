/*
 * Response whose "slices" list stays null if the JSON omits it.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class SlicesResponse(
    @SerializedName("slices")
    val slicesInfo: List<SliceInfo>?
) : SlnetResponse()
