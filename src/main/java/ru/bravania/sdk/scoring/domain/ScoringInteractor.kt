/*
 * Declares the scoring entry point: a summary for one device, and a history of scores over a date
 * range grouped by interval.
 */
package ru.bravania.sdk.scoring.domain

import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.scoring.domain.model.HistoryInterval
import ru.bravania.sdk.scoring.domain.model.ScoringHistory
import ru.bravania.sdk.scoring.domain.model.ScoringSummary

interface ScoringInteractor {

    fun getScoringSummary(deviceId: Long): Single<ScoringSummary>

    fun getScoringHistory(
        deviceId: Long,
        from: Date,
        to: Date,
        interval: HistoryInterval
    ): Single<ScoringHistory>
}
