package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

/**
 * A news item. The list carries no content; a single item fetched by id does. The date is in
 * seconds since the epoch. Keys absent from the JSON stay null.
 */
data class NewsObjectResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("resource") val resource: String? = null,
    @SerializedName("ref") val ref: String? = null,
    @SerializedName("date") val date: Long? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("content") val content: String? = null
)
