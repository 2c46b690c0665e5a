/*
 * Decides whether the rate-the-app prompt may be shown, using criteria persisted in rateAppStorage
 * together with the live location accuracy of the selected device. At construction it subscribes
 * to device state, which caches the geo radius in accuracy, and to command state, which bumps or
 * resets a success counter in the stored criteria. check reads the feature config and then the
 * service message, stamps the service-message time when a message is active, and evaluates the
 * thresholds. On success it records the rate time on uiScheduler. Feedback timing is tracked
 * separately through onShowFeedback and canShowFeedback.
 */
package ru.bravania.app.inapppopup.rate

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AvailabilityManager
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdState
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateFailed
import ru.bravania.sdk.cmd.domain.engine.CmdStateFinished
import ru.bravania.sdk.cmd.domain.engine.CmdStateIgnored
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.servicemessage.domain.model.RestrictionType

class RateAppAvailabilityManager(
    private val deviceInteractor: DeviceInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val serviceMessageInteractor: ServiceMessageInteractor,
    private val cmdInteractor: CmdInteractor,
    private val rateAppStorage: RateAppStorage,
    private val timeProvider: TimeProvider,
    private val appLaunchCounter: AppLaunchCounter,
    private val uiScheduler: Scheduler
) : AvailabilityManager {

    /**
     * Holds the two listeners started in init; dispose does not release it, so they stay active
     * for the lifetime of this object.
     */
    private val disposables = Disposables()
    /**
     * Kept apart from disposables so that dispose ends an in-flight check without stopping the
     * device and command listeners.
     */
    private val checkDisposables = Disposables()

    /**
     * Starts empty, so isGoodPrecision returns false until a selected device with a GeoImpl
     * location arrives.
     */
    private var accuracy: Accuracy = AccuracyEmpty

    init {
        listenDeviceState()
        listenCmdState()
    }

    /**
     * result is invoked from doOnSuccess, before observeOn(uiScheduler), with true or false; only
     * the follow-up onShowRateApp is moved to the UI scheduler. When the outcome is false, the
     * later filter empties the Maybe and the success branch does not run.
     */
    override fun check(credentials: Array<AdditionalCredentials>, result: (Boolean) -> Unit) {

        // Maybe.flatMapSingle signals NoSuchElementException when the feature is hidden, so the
        // error handler reports false to result and logs "not ready".
        checkDisposables.add(ID_CHECK, featureConfigInteractor
            .getRateAppStatus()
            .doOnSuccess { SLog.v(TAG, "[check] rateAppStatus: %s", it) }
            .filter { it.visible }
            .flatMapSingle {
                serviceMessageInteractor
                    .getServiceMessage(Locale.getDefault())
            }
            .doOnSuccess { SLog.v(TAG, "[check] serviceMessageType: %s", it.type) }
            .map { it.type == RestrictionType.DISABLED }
            .map {
                // A single timestamp feeds both the stamping and the comparison. With an active
                // message, lastServiceMessage becomes now, so now minus lastServiceMessage is 0
                // and that condition passes only if its threshold is below zero.
                val now = timeProvider.now
                canShowRateApp(
                    applyServiceMessagePeriod(rateAppStorage.criteria, it, now),
                    now
                )
            }
            .doOnSuccess(result)
            .filter { it }
            .observeOn(uiScheduler)
            .subscribe(
                onShowRateApp@
                {

                    // Persists lastRateTime so the rate cooldown restarts from this moment.
                    onShowRateApp()
                },

                { e ->
                    result(false)
                    when (e) {
                        is NoSuchElementException -> SLog.v(TAG, "[check] not ready to show")
                        else -> SLog.e(TAG, "[check] failed: %s", e)
                    }
                }))
    }

    override fun dispose() {
        checkDisposables.release()
    }

    /**
     * An unknown accuracy maps to Long.MAX_VALUE so it counts as poor; the comparison is strict,
     * so a radius of 99 passes and 100 fails.
     */
    private fun isGoodPrecision(): Boolean {
        val radius = when (val accuracy = accuracy) {
            is AccuracyEmpty -> Long.MAX_VALUE
            is AccuracyImpl -> accuracy.radius.toLong()
        }

        return radius < 100L
    }

    /**
     * Only when a message is active does this write the stamped criteria back to storage, so the
     * cooldown survives later checks; otherwise the criteria return unchanged and nothing is
     * written.
     */
    private fun applyServiceMessagePeriod(
        criteria: Criteria,
        noServiceMessage: Boolean,
        currentTimeMillis: Long
    ): Criteria = if (noServiceMessage) criteria else criteria
        .copy(lastServiceMessage = currentTimeMillis)
        .also { rateAppStorage.criteria = it }

    /**
     * Every condition uses strict greater-than and && short-circuits, so a launch count equal to
     * APP_LAUNCH_LIMIT fails. lastFeedbackTime is logged but not tested here.
     */
    private fun canShowRateApp(
        criteria: Criteria,
        currentTimeMillis: Long
    ): Boolean {
        val goodPrecision = isGoodPrecision()
        SLog.v(
            TAG,
            "[canShowRateApp] goodPrecision = %s appLaunch = %s successCount = %s lastRate = %s lastFeedback = %s lastServiceMessage = %s",
            goodPrecision,
            appLaunchCounter.getCount(),
            criteria.successCommandsCount,
            Date(criteria.lastRateTime),
            Date(criteria.lastFeedbackTime),
            Date(criteria.lastServiceMessage)
        )
        return (goodPrecision
            && appLaunchCounter.getCount() > APP_LAUNCH_LIMIT
            && criteria.successCommandsCount > RATE_APP_CRITERIA.successCommandsCount

            && currentTimeMillis - criteria.lastRateTime > RATE_APP_CRITERIA.lastRateTime

            && currentTimeMillis - criteria.lastServiceMessage > RATE_APP_CRITERIA
            .lastServiceMessage)
            .also { SLog.v(TAG, "[canShowRateApp] succeed: %s", it) }
    }

    /**
     * Only canShowFeedback reads the lastFeedbackTime stored here.
     */
    fun onShowFeedback() {
        rateAppStorage.criteria = rateAppStorage.criteria.copy(lastFeedbackTime = timeProvider.now)
    }

    private fun onShowRateApp() {
        rateAppStorage.criteria = rateAppStorage.criteria.copy(lastRateTime = timeProvider.now)
    }

    /**
     * Measures time since the last recorded feedback against its own threshold, independent of the
     * rate-app conditions.
     */
    fun canShowFeedback(): Boolean {
        val criteria = rateAppStorage.criteria
        return timeProvider.now - criteria.lastFeedbackTime > RATE_APP_CRITERIA.lastFeedbackTime
    }

    /**
     * observeOn comes before the filter, so accuracy is always written on uiScheduler, the same
     * scheduler check uses for onShowRateApp.
     */
    private fun listenDeviceState() {
        disposables.add(
            ID_STATE,
            deviceInteractor
                .state
                .observeOn(uiScheduler)
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .subscribe(::applyState)
        )
    }

    /**
     * A non-DeviceStateImpl state or a non-GeoImpl geo resets accuracy to empty instead of keeping
     * the last radius, so losing location blocks the prompt.
     */
    private fun applyState(it: StateSelected) {
        accuracy = when (val state = it.device.state) {
            is DeviceStateImpl -> when (val geo = it.device.geo) {
                is GeoImpl -> {
                    SLog.d(TAG, "[applyState] accuracy: %s", geo.radius)
                    AccuracyImpl(geo.radius)
                }
                else -> AccuracyEmpty
            }
            else -> AccuracyEmpty
        }
    }


    /**
     * Success is tested first, so an emission that holds both a counted success and a failure
     * increments the counter rather than resetting it.
     */
    private fun listenCmdState() {
        disposables.add(
            ID_CMD_STATE,
            cmdInteractor
                .getCmdState()
                .observeOn(uiScheduler)
                .filter { !it.isEmpty }
                .map { it.states() }
                .doOnNext { SLog.v(TAG, "[listenCmdState] success: %s", hasSuccessControl(it)) }
                .subscribeBy { states ->
                    when {
                        hasSuccessControl(states) -> onNewSuccessCommand()
                        hasFailed(states) -> onCommandFailed()
                    }
                }
        )
    }

    /**
     * Ignored commands count the same as completed ones, as long as their key is in the list
     * below.
     */
    private fun hasSuccessControl(states: Collection<CmdState>): Boolean {
        return states
            .filterIsInstance<CmdStateFinished>()
            .filter { it is CmdStateCompleted || it is CmdStateIgnored }
            .any {
                // Only these control commands count towards the rate criteria
                when (it.task.cmd.key) {
                    "arm_start" -> true
                    "ign_stop" -> true
                    "arm_stop" -> true
                    "hijack" -> true
                    "ign_start" -> true
                    "arm" -> true
                    "ign" -> true
                    "poke" -> true
                    "webasto" -> true
                    "disarm_trunk" -> true
                    else -> false
                }
            }
    }

    private fun hasFailed(states: Collection<CmdState>): Boolean {
        return states.filterIsInstance<CmdStateFailed>().isNotEmpty()
    }

    /**
     * Adds exactly one per emission, however many counted commands that emission contains.
     */
    private fun onNewSuccessCommand() {
        val criteria = rateAppStorage.criteria
        rateAppStorage.criteria = criteria.copy(successCommandsCount = criteria.successCommandsCount + 1)
            .also { SLog.v(TAG, "[onNewSuccessCommand] criteria = %s", it) }
    }

    /**
     * Resets the count to the default value, so any failure restarts the streak of successful
     * commands.
     */
    private fun onCommandFailed() {
        rateAppStorage.criteria = rateAppStorage.criteria.copy(successCommandsCount = defaultCriteria.successCommandsCount)
            .also { SLog.v(TAG, "[onCommandFailed] criteria = %s", it) }
    }
}

/**
 * Keys passed to Disposables.add, one per subscription slot.
 */
private const val ID_STATE = 1
private const val ID_CMD_STATE = 2
private const val ID_CHECK = 3

private const val TAG = "RateAppAvailabilityManager"
