/*
 * Holds a rating position together with a count.
 */
package ru.bravania.app.feature.device.rank.quality.model

data class RatingData(
    val position: Int,
    val count: Int
)
