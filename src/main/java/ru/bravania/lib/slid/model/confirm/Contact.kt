/*
 * Type and value pair for one contact, both nullable and defaulting to null.
 */
package ru.bravania.lib.slid.model.confirm

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName(KEY_TYPE) val type: String? = null,
    @SerializedName(KEY_VALUE) val value: String? = null
)
