/*
 * Gson response model with the same shape as the slices response; as a data class, its equality
 * and hashing come from the slices list.
 */
package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

data class GetTracksResponse(
    @SerializedName(SLICES) val slices: List<SliceSupport>
) : SlnetResponse() {

    companion object {
        const val SLICES = "slices"
    }

    override fun toString(): String {
        return "GetTracksResponse{" +
                "slices=" + slices +
                '}'
    }

}
