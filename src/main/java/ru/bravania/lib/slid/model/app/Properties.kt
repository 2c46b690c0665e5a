/*
 * Gson model for one application setting; JSON keys that are absent leave its nullable fields
 * null.
 */
package ru.bravania.lib.slid.model.app

import com.google.gson.annotations.SerializedName

/**
 * JSON key application_id maps to appId.
 */
data class Properties(
    @SerializedName("id")               val id: String?,
    @SerializedName("application_id")   val appId: String?,
    @SerializedName("name")             val name: String?,
    @SerializedName("value")            val value: String?,
    @SerializedName("description")      val description: String?
)
