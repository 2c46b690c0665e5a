/*
 * Pairs a driving result and a rating result with a date.
 */
package ru.bravania.sdk.scoring.domain.model

import java.util.Date

data class ScoringSummary(
    val driving: Driving,
    val raiting: Rating,
    val date: Date
)
