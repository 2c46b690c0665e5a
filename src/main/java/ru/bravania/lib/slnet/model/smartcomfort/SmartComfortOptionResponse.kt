/*
 * Holds one option's reported state, modifier settings and group; every field is nullable, so
 * callers must handle keys that are absent.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("modifier")
    val modifier: ModifierResponse?,

    @SerializedName("group")
    val group: String?
)
