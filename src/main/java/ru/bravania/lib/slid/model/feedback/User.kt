/*
 * Holds a user's name and display name, both nullable, mapped by Gson.
 */
package ru.bravania.lib.slid.model.feedback

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("name") val name: String?,
    @SerializedName("displayName") val displayName: String?
)
