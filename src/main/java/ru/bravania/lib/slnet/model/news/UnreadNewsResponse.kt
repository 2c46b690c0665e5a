package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * The count is null if the "count" key is absent.
 */
data class UnreadNewsResponse(
    @SerializedName("count") val count: Int? = null
)
