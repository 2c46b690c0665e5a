/*
 * Turns the device interactor's state stream and the scoring interactor's summary into LiveData
 * for a driving-quality screen. Construction subscribes to device state. A StateSelected whose
 * device id differs from the stored one starts a summary fetch, and the id is kept so refreshData
 * can fetch again later. A successful summary updates the date, the score with its Type band, the
 * risk counts and the rating, while an error is posted to failure. Both subscriptions are handed
 * to add under fixed ids.
 */
package ru.bravania.app.feature.device.rank.quality

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.rank.quality.model.RatingData
import ru.bravania.app.feature.device.rank.quality.model.RiskData
import ru.bravania.app.feature.device.rank.quality.model.ScoreData
import ru.bravania.app.feature.device.rank.quality.model.Type
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.scoring.domain.ScoringInteractor
import ru.bravania.sdk.scoring.domain.model.Driving
import ru.bravania.sdk.scoring.domain.model.DrivingDefined
import ru.bravania.sdk.scoring.domain.model.DrivingEmpty
import ru.bravania.sdk.scoring.domain.model.Rating
import ru.bravania.sdk.scoring.domain.model.RatingDefined
import ru.bravania.sdk.scoring.domain.model.RatingEmpty
import ru.bravania.sdk.scoring.domain.model.ScoringSummary

private const val TAG: String = "RankQualityViewModel"
/**
 * Upper bounds on the cluster / clustersCount ratio used by getType: up to 0.34 is BAD, up to 0.67
 * is GOOD, anything else is EXCELLENT.
 */
private const val GOOD_SCORE: Double = 0.67
private const val BAD_SCORE: Double = 0.34
private const val ID_GET_RANK_INFO: Int = 1
private const val ID_STATE: Int = 2
/**
 * Marks that no device has been selected yet; refreshData does nothing while the stored id equals
 * it.
 */
private const val NULL: Long = -1L

internal class RankQualityViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val scoringInteractor: ScoringInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * These are shown until a defined summary arrives. BAD matches what type() returns for
     * DrivingEmpty.
     */
    private val emptyScoreData: ScoreData = ScoreData(score = 0F, type = Type.BAD)
    private val emptyRiskData: RiskData = RiskData(0, 0, 0, 0)
    private val emptyRatingData: RatingData = RatingData(0, 0)

    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts as today's date in the default locale and is replaced by the summary's own date on
     * success.
     */
    private val dateInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = dateFormat.format(Date()) }
    private val scoreDataInternal: MutableLiveData<ScoreData> = MutableLiveData<ScoreData>().apply { value = emptyScoreData }
    private val riskDataInternal: MutableLiveData<RiskData> = MutableLiveData<RiskData>().apply { value = emptyRiskData }
    private val ratingDataInternal: MutableLiveData<RatingData> = MutableLiveData<RatingData>().apply { value = emptyRatingData }
    private val failureInternal: MutableLiveData<Throwable> = MutableLiveData()
    private val emptyDrivingInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private val emptyRatingInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Holds the last selected device id and starts as NULL. applyState reads it to skip repeat
     * fetches, and refreshData reads it to fetch again.
     */
    private val deviceIdInternal: MutableLiveData<Long> = MutableLiveData<Long>().apply { value = NULL }

    val date: LiveData<String> = dateInternal
    val scoreData: LiveData<ScoreData> = scoreDataInternal
    val riskData: LiveData<RiskData> = riskDataInternal
    val ratingData: LiveData<RatingData> = ratingDataInternal
    val failure: LiveData<Throwable> = failureInternal
    val emptyDriving: LiveData<Boolean> = emptyDrivingInternal
    val emptyRating: LiveData<Boolean> = emptyRatingInternal

    val inProgress: LiveData<Boolean> = inProgressInternal

    init {
        listenState()
    }

    /**
     * distinctUntilChanged drops a state equal to the previous one. observeOn moves delivery to
     * uiScheduler, so applyState writes LiveData on that scheduler.
     */
    private fun listenState() {
        val disposable: Disposable = deviceInteractor.state
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe { state: State -> applyState(state) }

        add(ID_STATE, disposable)
    }

    /**
     * Idle, undefined and empty states leave the stored id and all shown data as they are.
     */
    private fun applyState(state: State) {
        when (state) {
            is StateIdle, is StateUndefined, is StateEmpty -> Unit
            is StateSelected -> {
                // The check must come before the id is stored. If 7 is stored and device 7
                // arrives, nothing is fetched; if device 9 arrives, 9 is fetched and then stored.
                // The first selection always differs from NULL.
                if (deviceIdInternal.value != state.device.id) {
                    getScoringSummary(deviceId = state.device.id)
                }

                deviceIdInternal.value = state.device.id
            }
        }
    }

    private fun getScoringSummary(deviceId: Long) {
        // Progress turns on at subscription and turns off in doFinally after either success or
        // error. Logging and both handlers run on uiScheduler. Success clears any earlier failure
        // before filling in the fields.
        val disposable: Disposable = scoringInteractor.getScoringSummary(deviceId = deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { summary: ScoringSummary -> SLog.d(TAG, "[getScoringSummary] succeed: %s", summary) }
            .doOnError { e: Throwable -> SLog.e(TAG, "[getScoringSummary] failed: %s", e) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { summary: ScoringSummary ->
                    failureInternal.value = null

                    /**
                     * дата
                     */
                    dateInternal.value = dateFormat.format(summary.date)

                    /**
                     * safe score
                     */
                    when (summary.driving) {
                        is DrivingEmpty -> emptyDrivingInternal.value = true
                        is DrivingDefined -> {
                            emptyDrivingInternal.value = false
                            // The Int score becomes a Float, and the band comes from the cluster
                            // ratio in getType.
                            scoreDataInternal.value = ScoreData(score = score(summary.driving).toFloat(), type = type(summary.driving))
                            riskDataInternal.value = RiskData(
                                speed = speed(summary.driving),
                                accels = accels(driving = summary.driving),
                                turns = turns(summary.driving),
                                brakes = brakes(driving = summary.driving),
                            )
                        }
                    }

                    /**
                     * рейтинг
                     */
                    when (summary.raiting) {
                        is RatingEmpty -> {
                            // RatingEmpty resets the rating to zeros. DrivingEmpty, by contrast,
                            // only sets its flag and keeps the previous score and risk values.
                            emptyRatingInternal.value = true
                            ratingDataInternal.value = emptyRatingData
                        }
                        is RatingDefined -> {
                            emptyRatingInternal.value = false
                            ratingDataInternal.value = RatingData(
                                position = position(rating = summary.raiting),
                                count = count(rating = summary.raiting),
                            )
                        }
                    }
                },
                { e: Throwable -> failureInternal.value = e },
            )

        // Every fetch is registered under the same ID_GET_RANK_INFO id.
        add(ID_GET_RANK_INFO, disposable)
    }

    /**
     * Fetches again for the stored device. If the stored id is NULL or the value is null, no
     * request is made.
     */
    fun refreshData() {
        deviceIdInternal.value?.let { id: Long ->
            (if (id == NULL) null else id)?.let { deviceId: Long -> getScoringSummary(deviceId = deviceId) }
        }
    }

    /**
     * These helpers map the empty variants to 0. They are only called from the DrivingDefined or
     * RatingDefined branches, so the zero cases are not reached there.
     */
    private fun score(driving: Driving): Int = when (driving) {
        is DrivingEmpty -> 0
        is DrivingDefined -> driving.score
    }

    private fun speed(driving: Driving): Int = when (driving) {
        is DrivingEmpty -> 0
        is DrivingDefined -> driving.speed
    }

    private fun accels(driving: Driving): Int = when (driving) {
        is DrivingEmpty -> 0
        is DrivingDefined -> driving.accels
    }

    private fun turns(driving: Driving): Int = when (driving) {
        is DrivingEmpty -> 0
        is DrivingDefined -> driving.turns
    }

    private fun brakes(driving: Driving): Int = when (driving) {
        is DrivingEmpty -> 0
        is DrivingDefined -> driving.brakes
    }

    private fun count(rating: Rating): Int = when (rating) {
        is RatingEmpty -> 0
        is RatingDefined -> rating.count
    }

    private fun position(rating: Rating): Int = when (rating) {
        is RatingEmpty -> 0
        is RatingDefined -> rating.position
    }

    private fun type(driving: Driving): Type = when (driving) {
        is DrivingEmpty -> Type.BAD
        is DrivingDefined -> getType(cluster = driving.cluster, clustersCount = driving.clustersCount)
    }

    /**
     * The division is done in Float and then widened. The ranges are inclusive and are checked in
     * order, so a ratio of exactly 0.34 is BAD. For example, 1 of 3 gives about 0.333, which is
     * BAD; 2 of 3 gives about 0.667, which is GOOD; 3 of 3 gives 1.0, which is EXCELLENT. A
     * negative ratio, or a clustersCount of 0 (which gives infinity or NaN), fails both ranges and
     * ends up EXCELLENT.
     */
    private fun getType(cluster: Int, clustersCount: Int): Type {
        val ratio: Double = (cluster.toFloat() / clustersCount).toDouble()

        return when (ratio) {
            in 0.0..BAD_SCORE -> Type.BAD
            in BAD_SCORE..GOOD_SCORE -> Type.GOOD
            else -> Type.EXCELLENT
        }
    }

    /**
     * Leaves the rank help screen to the navigator.
     */
    fun onRankInfoClick() {
        navigator.navigateToRankHelpInfo()
    }
}
