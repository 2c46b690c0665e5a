/*
 * Gson model for one story: id, path and order, each null if missing from JSON.
 */
package ru.bravania.lib.slnet.model.stories

import com.google.gson.annotations.SerializedName

data class StoryResponse(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("path")
        val path: String?,
        @SerializedName("order")
        val order: Int?
)
