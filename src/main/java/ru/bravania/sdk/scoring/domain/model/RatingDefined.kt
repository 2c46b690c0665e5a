/*
 * Rating result: position out of count, plus cluster out of clustersCount.
 */
package ru.bravania.sdk.scoring.domain.model

data class RatingDefined(
    val position: Int,
    val count: Int,
    val cluster: Int,
    val clustersCount: Int
) : Rating()
