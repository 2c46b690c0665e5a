/*
 * One gallery entry; with no SerializedName annotations, Gson matches JSON keys to these property
 * names.
 */
package ru.bravania.lib.slnet.model.vision

data class VisionGalleryItemResponse (
    val url: String?,
    val previewUrl: String?,
    val type: VisionGalleryTypeResponse?,
    val timestamp: Long?
)
