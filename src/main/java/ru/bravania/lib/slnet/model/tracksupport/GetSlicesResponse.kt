/*
 * Gson response model extending SlnetResponse that carries the list of slices under the "slices"
 * key; toString prints only that list.
 */
package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

class GetSlicesResponse(
    @SerializedName(SLICES)
    val slices: List<SliceSupport>
) : SlnetResponse() {

    companion object {
        const val SLICES = "slices"
    }

    override fun toString(): String {
        return "GetSlicesResponse{" +
                "slices=" + slices +
                '}'
    }

}
