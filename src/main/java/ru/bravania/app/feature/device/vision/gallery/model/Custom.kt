/*
 * Period case bounded by two dates, from and to.
 */
package ru.bravania.app.feature.device.vision.gallery.model

import java.util.Date

data class Custom(
    val from: Date,
    val to: Date,
) : ItemVisionGalleryPeriod()
