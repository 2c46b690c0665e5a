/*
 * Maps one docs entry's five JSON keys to nullable fields through Gson, as an SlnetResponse.
 */
package ru.bravania.lib.slnet.model.docs

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slnet.model.SlnetResponse

/**
 * Any key missing from the JSON leaves its field null after Gson parsing.
 */
data class Link(
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("order") val order: Int?,
    @SerializedName("ref") val ref: String?
) : SlnetResponse()
