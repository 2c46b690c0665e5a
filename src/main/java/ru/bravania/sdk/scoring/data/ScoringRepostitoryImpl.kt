/*
 * Converts network scoring models into domain models, turning nullable fields into required
 * values. Any required field that is null raises IllegalStateException naming that field, and the
 * repository's Single then reports it as an error. Timestamps arrive in seconds and become Date
 * values in milliseconds. Missing driving or rating blocks map to the DrivingEmpty and RatingEmpty
 * objects instead of failing.
 */
package ru.bravania.sdk.scoring.data

import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.slnet.model.scoring.Driving
import ru.bravania.lib.slnet.model.scoring.DrivingHistory
import ru.bravania.lib.slnet.model.scoring.Rating
import ru.bravania.lib.slnet.model.scoring.Score
import ru.bravania.lib.slnet.model.scoring.Scoring
import ru.bravania.sdk.scoring.domain.model.DrivingDefined
import ru.bravania.sdk.scoring.domain.model.DrivingEmpty
import ru.bravania.sdk.scoring.domain.model.HistoryInterval
import ru.bravania.sdk.scoring.domain.model.RatingDefined
import ru.bravania.sdk.scoring.domain.model.RatingEmpty
import ru.bravania.sdk.scoring.domain.model.ScoringHistory
import ru.bravania.sdk.scoring.domain.model.ScoringSummary

private const val TAG = "ScoringRepository"
private const val EXPIRED: Long = 60 * 60 * 1000 // 1 hour
private const val SOFT_EXPIRED: Long = 40 * 1000 // 40 sec
/**
 * Raw groupInterval strings that a history response may carry; the history mapper rejects any
 * other value.
 */
private const val INTERVAL_MONTH = "month"
private const val INTERVAL_DAY = "day"

// Scoring

internal fun mapToDomain(slnetScoring: Scoring): ScoringSummary {
    // A null driving or raiting block yields DrivingEmpty or RatingEmpty, but a block that is
    // present and has any null field throws.
    val driving = if (slnetScoring.driving == null) DrivingEmpty else mapToDomain(slnetScoring.driving!!)
    val rating = if (slnetScoring.raiting == null) RatingEmpty else mapToDomain(slnetScoring.raiting!!)
    // day is in seconds, so 1700000000 becomes Date(1700000000000). A null day stops the mapping
    // even when driving and rating are both present.
    val date = Date(TimeUnit.SECONDS.toMillis(slnetScoring.day ?: throw IllegalStateException("Scoring.day must not be null")))
    return ScoringSummary(
        driving = driving,
        raiting = rating,
        date = date
    )
}

/**
 * All seven fields must be present; the first null one, checked in argument order, throws and no
 * DrivingDefined is built.
 */
private fun mapToDomain(slnetDriving: Driving): ru.bravania.sdk.scoring.domain.model.Driving = DrivingDefined(
    score = slnetDriving.score ?: throw IllegalStateException("Driving.score must not be null"),
    cluster = slnetDriving.cluster ?: throw IllegalStateException("Driving.cluster must not be null"),
    clustersCount = slnetDriving.clustersCount ?: throw IllegalStateException("Driving.clustersCount must not be null"),
    speed = slnetDriving.speed ?: throw IllegalStateException("Driving.speed must not be null"),
    accels = slnetDriving.accels ?: throw IllegalStateException("Driving.accels must not be null"),
    brakes = slnetDriving.brakes ?: throw IllegalStateException("Driving.brakes must not be null"),
    turns = slnetDriving.turns ?: throw IllegalStateException("Driving.turns must not be null")
)

/**
 * The same all-or-throw rule applies to the four rating fields before RatingDefined is built.
 */
private fun mapToDomain(slnetRating: Rating): ru.bravania.sdk.scoring.domain.model.Rating = RatingDefined(
    position = slnetRating.position ?: throw IllegalStateException("Rating.position must not be null"),
    count = slnetRating.count ?: throw IllegalStateException("Rating.count must not be null"),
    cluster = slnetRating.cluster ?: throw IllegalStateException("Rating.cluster must not be null"),
    clustersCount = slnetRating.clustersCount ?: throw IllegalStateException("Rating.clustersCount must not be null")
)

// History

internal fun mapToDomain(slnet: DrivingHistory): ScoringHistory {
    // The interval string chooses the HistoryInterval: "month" gives MONTH, "day" gives DAY, and
    // anything else, including null, throws with the received value in the message.
    return ScoringHistory(
        avgScore = slnet.avgScore ?: throw IllegalStateException("DrivingHistory.driving must not be null"),
        interval = when (val item = slnet.groupInterval) {
            INTERVAL_MONTH -> HistoryInterval.MONTH
            INTERVAL_DAY -> HistoryInterval.DAY
                else -> throw IllegalStateException("unexpected DrivingHistory.groupInterval: $item")
        },
        // sec to ms
        begin = Date(TimeUnit.SECONDS.toMillis(slnet.begin ?: throw IllegalStateException("DrivingHistory.begin must not be null"))),
        end = Date(TimeUnit.SECONDS.toMillis(slnet.end ?: throw IllegalStateException("DrivingHistory.end must not be null"))),
        scores = mapToDomain(slnet.scores ?: throw IllegalStateException("DrivingHistory.scores must not be null")),
        clusterCount = slnet.clusterCount ?: throw IllegalStateException("DrivingHistory.clusterCount must not be null")
    )
}

/**
 * Maps each score point in list order. An empty list gives an empty list, while a single point
 * with a null score, ts or cluster fails the whole history. ts is in seconds, so 1700000000 maps
 * to Date(1700000000000).
 */
private fun mapToDomain(slnetScores: List<Score>): List<ru.bravania.sdk.scoring.domain.model.Score> =
    slnetScores.map { item: Score ->
        ru.bravania.sdk.scoring.domain.model.Score(
            score = item.score ?: throw IllegalStateException("Score.score must not be null"),
            // sec to ms
            date = Date(TimeUnit.SECONDS.toMillis(item.ts ?: throw IllegalStateException("Score.ts? must not be null"))),
            cluster = item.cluster ?: throw IllegalStateException("Score.cluster must not be null")
        )
    }
