/*
 * Gson model wrapping the object read from the JSON key "tariffs".
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class TariffsResponse(
    @SerializedName("tariffs")
    val tariffs: Tariffs
)
