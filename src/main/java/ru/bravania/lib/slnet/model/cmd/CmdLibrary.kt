/*
 * Gson model of a command library: a URL plus a nullable list of command descriptions.
 */
package ru.bravania.lib.slnet.model.cmd

import com.google.gson.annotations.SerializedName

data class CmdLibrary(
    @SerializedName("url")
    val url: String?,
    @SerializedName("commands")
    val commands: List<CmdInfo>?
)
