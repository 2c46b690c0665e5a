/*
 * Score history over a date range at a given interval, with an average score, a cluster count and
 * a derived day span.
 */
package ru.bravania.sdk.scoring.domain.model

import java.util.Date
import kotlin.math.roundToInt

data class ScoringHistory(
    val avgScore: Double,
    val interval: HistoryInterval,
    val begin: Date,
    val end: Date,
    val scores: List<Score>,
    val clusterCount: Int
) {

    /**
     * Computed once at construction as the rounded number of days from begin to end: a 36-hour
     * span gives 1.5, which rounds to 2, and an end before begin gives a negative count.
     */
    val daysCount: Int = (((end.time - begin.time) * 1.0) / MILLIS_IN_1_DAY).roundToInt()

    val isDayInterval: Boolean get() = HistoryInterval.DAY == interval

    val isMonthInterval: Boolean get() = HistoryInterval.MONTH == interval
}
