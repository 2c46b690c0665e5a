/*
 * Gson fills elements from the JSON key items, and the list stays mutable.
 */
package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

data class ScreenElements(
    @SerializedName("items") val elements: MutableList<ScreenElement>? = null
)
