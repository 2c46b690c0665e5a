/*
 * Implements the scoring entry point by forwarding each request to the repository and moving
 * result delivery onto the injected scheduler.
 */
package ru.bravania.sdk.scoring.domain

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.scoring.domain.model.HistoryInterval
import ru.bravania.sdk.scoring.domain.model.ScoringHistory
import ru.bravania.sdk.scoring.domain.model.ScoringSummary

internal class ScoringInteractorImpl(
    private val repository: ScoringRepository,
    private val scheduler: Scheduler
) : ScoringInteractor {

    override fun getScoringSummary(deviceId: Long): Single<ScoringSummary> =
        repository
            .getScoringSummary(deviceId, Date())
            .observeOn(scheduler)

    override fun getScoringHistory(
        deviceId: Long,
        from: Date,
        to: Date,
        interval: HistoryInterval
    ): Single<ScoringHistory> =
        repository
            .getScoringHistory(deviceId, from, to, interval)
            .observeOn(scheduler)
}
