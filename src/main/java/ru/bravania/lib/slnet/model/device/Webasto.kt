/*
 * Nullable flags that Gson reads from the JSON keys "webasto" and "is_exists".
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class Webasto(
        @SerializedName("webasto") val webasto: Boolean?,
        @SerializedName("is_exists") val exists: Boolean?)
