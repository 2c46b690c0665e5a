/*
 * Holds one library entry with an id and a display name; both may be null.
 */
package ru.bravania.lib.slnet.model.smartcomfort

import com.google.gson.annotations.SerializedName

data class SmartComfortOptionInfo(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?
)
