/*
 * Top-level Gson wrapper; its nullable data field holds the page of gallery items.
 */
package ru.bravania.lib.slnet.model.vision

import com.google.gson.annotations.SerializedName

data class VisionGalleryDataResponse(
    @SerializedName("data")
    val data: VisionGalleryItemsResponse?
)
