/*
 * Tracker record; its tel field is written under the "phone" key.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

data class Tracker(
    @SerializedName("phone") val tel: String,
    @SerializedName("name") val name: String
)
