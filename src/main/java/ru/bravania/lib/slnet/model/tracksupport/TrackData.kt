/*
 * Gson model wrapping an array of SliceInfo entries under the "slices" key.
 */
package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName

class TrackData(
    @SerializedName(SLICES)
    var slices: Array<SliceInfo>
) {

    companion object {
        // List of available slices
        const val SLICES = "slices"
    }

}
