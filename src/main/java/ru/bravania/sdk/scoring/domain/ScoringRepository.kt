/*
 * Defines the data source for scoring: a summary up to a given date, and a history between two
 * dates at a chosen interval.
 */
package ru.bravania.sdk.scoring.domain

import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.scoring.domain.model.HistoryInterval
import ru.bravania.sdk.scoring.domain.model.ScoringHistory
import ru.bravania.sdk.scoring.domain.model.ScoringSummary

interface ScoringRepository {

    fun getScoringSummary(deviceId: Long, to: Date): Single<ScoringSummary>

    fun getScoringHistory(deviceId: Long, from: Date, to: Date, interval: HistoryInterval): Single<ScoringHistory>
}
