/*
 * Response listing a device's abilities, the ones marked unavailable, and a mode string, on top of
 * the shared SlnetResponse base.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class GetDeviceAbilities(
    @SerializedName("abilities")
    val abilities: List<String>? = null,
    @SerializedName("unavailable")
    val unavailables: List<String>? = null,
    @SerializedName("mode")
    val mode: String? = null
) : SlnetResponse()
