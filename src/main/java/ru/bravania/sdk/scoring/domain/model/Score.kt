/*
 * A single dated score within a cluster; ordering compares only the dates, so sorting gives
 * chronological order.
 */
package ru.bravania.sdk.scoring.domain.model

import java.util.Date

data class Score(
    val score: Double,
    val date: Date,
    val cluster: Int
) : Comparable<Score> {

    override fun compareTo(other: Score): Int = date.compareTo(other.date)
}
