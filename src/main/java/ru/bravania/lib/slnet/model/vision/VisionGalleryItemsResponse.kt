/*
 * Page of gallery items with its limit and offset; every field is nullable because Gson leaves
 * absent keys null.
 */
package ru.bravania.lib.slnet.model.vision

import com.google.gson.annotations.SerializedName

data class VisionGalleryItemsResponse(
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("items")
    val items: List<VisionGalleryItemResponse>?
)
