/*
 * One screen item whose path, hash and context strings are all optional and default to null.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ScreenElement(
    @SerializedName("path")    val path: String? = null,
    @SerializedName("hash")    val hash: String? = null,
    @SerializedName("context") val context: String? = null
)
