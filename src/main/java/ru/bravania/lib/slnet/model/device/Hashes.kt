/*
 * Groups five hash strings, one each for strings, widgets, forms, json and dependencies, each read
 * from the JSON key of the same name.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so code that builds one must pass all five arguments.
 */
data class Hashes(
    @SerializedName("strings")
    val strings: String?,
    @SerializedName("widgets")
    val widgets: String?,
    @SerializedName("forms")
    val forms: String?,
    @SerializedName("json")
    val json: String?,
    @SerializedName("dependencies")
    val dependencies: String?
)
