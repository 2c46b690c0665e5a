/*
 * Sealed base for gallery date filters, such as AllTime and Custom.
 */
package ru.bravania.app.feature.device.vision.gallery.model

sealed class ItemVisionGalleryPeriod
