/*
 * Pairs one page of gallery items with a flag that marks the last page.
 */
package ru.bravania.app.feature.device.vision.gallery.model

data class ItemsVisionGallery(val items: List<ItemVisionGallery>, val isLastPage: Boolean)
