/*
 * Pairs an integer position with an integer count, with no range checks on either.
 */
package ru.bravania.app.feature.device.rank.quality

data class RatingData (
    val position: Int,
    val count: Int
)
