/*
 * Sealed base for gallery list entries such as empty, loading and media.
 */
package ru.bravania.app.feature.device.vision.gallery.model

sealed class ItemVisionGallery
