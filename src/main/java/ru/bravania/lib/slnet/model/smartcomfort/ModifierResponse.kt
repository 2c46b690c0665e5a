/*
 * Holds a modifier's type, value, step and min/max bounds as read by Gson through the serialized
 * names; every field is nullable, so a missing key comes back as null.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class ModifierResponse(
    @SerializedName("type")
    val type: String?,

    @SerializedName("value")
    val value: Int?,

    @SerializedName("step")
    val step: Int?,

    @SerializedName("min")
    val min: Int?,

    @SerializedName("max")
    val max: Int?
)
