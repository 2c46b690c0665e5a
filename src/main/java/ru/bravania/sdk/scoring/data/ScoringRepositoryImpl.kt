/*
 * Fetches scoring data for a device from SlnetClient and turns it into domain models. Each method
 * converts its Date arguments from milliseconds to whole seconds, calls the network API, moves to
 * the injected scheduler, then maps the response with the top-level mapToDomain functions in the
 * same package. Logging hooks record the request on subscribe, the failure on error and the mapped
 * result on success.
 */
package ru.bravania.sdk.scoring.data

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.scoring.InputDay
import ru.bravania.lib.slnet.model.scoring.InputDrivingHistory
import ru.bravania.sdk.scoring.domain.ScoringRepository
import ru.bravania.sdk.scoring.domain.model.HistoryInterval
import ru.bravania.sdk.scoring.domain.model.ScoringHistory
import ru.bravania.sdk.scoring.domain.model.ScoringSummary

/**
 * API for getting scoring.
 */
class ScoringRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val scheduler: Scheduler
) : ScoringRepository {

    /**
     * Only the end date is sent, truncated to seconds: to.time = 1700000000999 becomes
     * InputDay(1700000000). An IllegalStateException from the mapper becomes this Single's error
     * and is logged by doOnError.
     */
    override fun getScoringSummary(
        deviceId: Long,
        to: Date
    ): Single<ScoringSummary> =
        slnetClient.scoring.getScoring(deviceId, InputDay(TimeUnit.MILLISECONDS.toSeconds(to.time)))
            .observeOn(scheduler)
            .map(::mapToDomain)
            .doOnSubscribe { SLog.v(TAG, "[getScoringSummary] deviceId: %s, to: %s", deviceId, to) }
            .doOnError { SLog.e(TAG, "[getScoringSummary] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getScoringSummary] succeed: %s", it) }

    override fun getScoringHistory(
        deviceId: Long,
        from: Date,
        to: Date,
        interval: HistoryInterval
    ): Single<ScoringHistory> {
        // The when covers every HistoryInterval value, so it needs no else branch; both branches
        // send from and to as whole seconds.
        val input = when (interval) {
            HistoryInterval.MONTH -> InputDrivingHistory.forMonth(TimeUnit.MILLISECONDS.toSeconds(from.time), TimeUnit.MILLISECONDS.toSeconds(to.time))
            HistoryInterval.DAY -> InputDrivingHistory.forDay(TimeUnit.MILLISECONDS.toSeconds(from.time), TimeUnit.MILLISECONDS.toSeconds(to.time))
        }
        // observeOn comes before map, so mapping and the success and error logging run on the
        // injected scheduler rather than on the thread the response arrives on.
        return slnetClient.scoring.getDrivingHistory(deviceId, input)
            .observeOn(scheduler)
            .map(::mapToDomain)
            .doOnSubscribe { SLog.v(TAG, "[getScoringHistory] deviceId: %s, from: %s, to: %s, interval: %s", deviceId, from, to, interval) }
            .doOnError { SLog.e(TAG, "[getScoringHistory] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getScoringHistory] succeed: %s", it) }
    }

    companion object {
        private const val TAG = "ScoringRepository"
    }
}
