/*
 * One page of gallery items, plus a flag that tells whether this page is the final one.
 */
package ru.bravania.sdk.vision.domain.model

data class VisionGalleryItems(
    val items: List<VisionGalleryItem>,
    val isLastPage: Boolean,
)
