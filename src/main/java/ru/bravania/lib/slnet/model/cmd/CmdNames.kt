/*
 * Gson model reading the JSON controls object into names, a string-to-string map, beside a URL.
 */
package ru.bravania.lib.slnet.model.cmd

import com.google.gson.annotations.SerializedName

data class CmdNames(
    @SerializedName("url")
    val url: String?,
    @SerializedName("controls")
    val names: Map<String, String>?
)
