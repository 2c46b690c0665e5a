/*
 * Payload returned for every changed item; it carries no change details.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter

sealed class VisionGalleryChangePayload {
    object None: VisionGalleryChangePayload()
}
