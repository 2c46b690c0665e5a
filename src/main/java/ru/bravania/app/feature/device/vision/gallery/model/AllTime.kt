/*
 * Period case that applies no date limit to the gallery.
 */
package ru.bravania.app.feature.device.vision.gallery.model

data object AllTime : ItemVisionGalleryPeriod()
