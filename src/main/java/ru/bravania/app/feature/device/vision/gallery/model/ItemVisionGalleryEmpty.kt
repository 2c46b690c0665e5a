/*
 * Gallery list entry that stands for the empty state.
 */
package ru.bravania.app.feature.device.vision.gallery.model

data object ItemVisionGalleryEmpty : ItemVisionGallery()
