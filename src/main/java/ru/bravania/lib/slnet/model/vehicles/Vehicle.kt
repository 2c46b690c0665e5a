/*
 * Deprecated Gson model holding a hash, a url and a nullable string-to-string map read from the
 * "composed" key.
 */
package ru.bravania.lib.slnet.model.vehicles

import com.google.gson.annotations.SerializedName

@Deprecated("Use ScreenElement")
data class Vehicle(
        @SerializedName("hash")
        val hash: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("composed")
        val composed: Map<String, String>?
)
