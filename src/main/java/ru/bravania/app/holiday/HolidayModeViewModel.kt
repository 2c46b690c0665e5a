/*
 * Publishes a holiday overlay state and a toggle-button visibility flag for the UI, fed by
 * reactive streams from HolidayModeManager. Nothing is subscribed unless holidayDateManager
 * reports NY time when the view model is built. Otherwise the constructor starts two long-lived
 * subscriptions: availability drives button visibility, and running status moves the state between
 * STARTED and STOPPED. The four onHolidayModeCanBe* callbacks each check availability and running
 * status once, then set their own target state. Every subscription is registered through add with
 * an integer id, and every result is observed on uiScheduler before LiveData is written.
 */
package ru.bravania.app.holiday

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import ru.bravania.app.holiday.modemanager.HolidayModeManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.time.HolidayDateManager

private const val TAG = "HolidayModeViewModel"

/**
 * Shared by all four onHolidayModeCanBe* subscriptions, while the two constructor subscriptions
 * each have their own id.
 */
private const val ID_HOLIDAY_STATE = 1

private const val ID_GET_HOLIDAY_MODE_CONFIG = 2

private const val ID_OBSERVE_HOLIDAY_MODE_RUNNING = 3


class HolidayModeViewModel(
        private val holidayModeManager: HolidayModeManager,
        holidayDateManager: HolidayDateManager,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Read only once. When it is false, no subscription is ever made, so holidayState stays
     * UNDEFINED and the button stays hidden for the life of this view model.
     */
    private val isNYTime = holidayDateManager.isNYTime()

    /**
     * Starts at UNDEFINED so that a first "not running" emission can move it to STOPPED.
     */
    private val holidayStateInternal = MutableLiveData<HolidayModeOverlayState>().apply { value = HolidayModeOverlayState.UNDEFINED }
    val holidayState: LiveData<HolidayModeOverlayState> = holidayStateInternal

    private val toggleHolidayButtonVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
    val toggleHolidayButtonVisible: LiveData<Boolean> = toggleHolidayButtonVisibleInternal

    init {
        if (isNYTime) {
            getHolidayModeConfig()
            observeHolidayModeRunning()
        }
    }

    private fun getHolidayModeConfig() {
        // Each emitted Boolean becomes the button visibility as is. The value is assigned after
        // switching to uiScheduler, because LiveData.value may only be set on the main thread.
        add(ID_GET_HOLIDAY_MODE_CONFIG, this
                .holidayModeManager
                .getHolidayModeAvailable()
                .observeOn(uiScheduler)
                .subscribeBy(
                        onNext = { toggleHolidayButtonVisibleInternal.value = it },
                        onError = { SLog.e("HolidayModeViewModel", "[getHolidayModeConfig] failed: %s", it) }))
    }

    private fun observeHolidayModeRunning() {
        add(ID_OBSERVE_HOLIDAY_MODE_RUNNING, this
                .holidayModeManager
                .isHolidayModeRunning()
                .observeOn(uiScheduler)
                .doOnNext { SLog.v("HolidayModeViewModel", "[observeHolidayModeRunning] succeed: %s", it) }
                .subscribe(
                        { isRunning ->
                            val state = this.holidayStateInternal.value
                            // Transition table. If running, STOPPED or RESUMED becomes STARTED. If
                            // not running, RESUMED, UNDEFINED or STARTED becomes STOPPED. PAUSED
                            // is left unchanged by either value, and so is UNDEFINED on true. For
                            // example, emissions true, false, true starting from UNDEFINED give
                            // UNDEFINED, then STOPPED, then STARTED.
                            when (isRunning) {
                                true -> if (state == HolidayModeOverlayState.STOPPED || state == HolidayModeOverlayState.RESUMED)
                                    holidayStateInternal.setDistinctValue(HolidayModeOverlayState.STARTED)

                                else -> if (state == HolidayModeOverlayState.RESUMED ||
                                        state == HolidayModeOverlayState.UNDEFINED ||
                                        state == HolidayModeOverlayState.STARTED)
                                    holidayStateInternal.setDistinctValue(HolidayModeOverlayState.STOPPED)

                            }
                        },
                        { SLog.e("HolidayModeViewModel", "[observeHolidayModeRunning] failed: %s", it) }))
    }

    /**
     * Only forwards the click. Any resulting state change reaches the UI through the
     * isHolidayModeRunning subscription.
     */
    fun onToggleHolidayModeClick() {
        this.holidayModeManager.onToggleHolidayMode()
    }

    /**
     * zipWith pairs the first availability value with the first running value. take(1) with
     * singleOrError turns that pair into a Single, which fails if either source completes without
     * emitting, and the failure is logged. filter then makes a Maybe that stays empty unless both
     * values are true, so STARTED is set only when holiday mode is available and running.
     */
    fun onHolidayModeCanBeStarted() {
        if (isNYTime) {
            add(ID_HOLIDAY_STATE, this
                    .holidayModeManager
                    .getHolidayModeAvailable()
                    .doOnSubscribe { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBeStarted] no args") }
                    .zipWith(this.holidayModeManager.isHolidayModeRunning())
                    .take(1)
                    .singleOrError()
                    .filter { it.first && it.second }
                    .observeOn(uiScheduler)
                    .doOnSuccess { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBeStarted] completed") }
                    .subscribe(
                            { holidayStateInternal.setDistinctValue(HolidayModeOverlayState.STARTED) },
                            { SLog.e("HolidayModeViewModel", "[onHolidayModeCanBeStarted] failed: %s", it) }))
        }
    }

    /**
     * Same one-shot check as onHolidayModeCanBeStarted, but the target state is RESUMED. A later
     * running emission of true turns RESUMED into STARTED, and false turns it into STOPPED.
     */
    fun onHolidayModeCanBeResumed() {
        if (isNYTime) {
            add(ID_HOLIDAY_STATE, this
                    .holidayModeManager
                    .getHolidayModeAvailable()
                    .doOnSubscribe { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBeResumed] no args") }
                    .zipWith(this.holidayModeManager.isHolidayModeRunning())
                    .take(1)
                    .singleOrError()
                    .filter { it.first && it.second }
                    .observeOn(uiScheduler)
                    .doOnSuccess { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBeResumed] completed") }
                    .subscribe(
                            { holidayStateInternal.setDistinctValue(HolidayModeOverlayState.RESUMED) },
                            { SLog.e("HolidayModeViewModel", "[onHolidayModeCanBeResumed] failed: %s", it) }))
        }
    }

    /**
     * Same check, target PAUSED. The running-status subscription never leaves PAUSED, so only
     * these callbacks change the state from there.
     */
    fun onHolidayModeCanBePaused() {
        if (isNYTime) {
            add(ID_HOLIDAY_STATE, this
                    .holidayModeManager
                    .getHolidayModeAvailable()
                    .doOnSubscribe { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBePaused] no args") }
                    .zipWith(this.holidayModeManager.isHolidayModeRunning())
                    .take(1)
                    .singleOrError()
                    .filter { it.first && it.second }
                    .observeOn(uiScheduler)
                    .doOnSuccess { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBePaused] completed") }
                    .subscribe(
                            { holidayStateInternal.setDistinctValue(HolidayModeOverlayState.PAUSED) },
                            { SLog.e("HolidayModeViewModel", "[onHolidayModeCanBePaused] failed: %s", it) }))
        }
    }

    /**
     * Same check, so STOPPED is set here only when holiday mode is still both available and
     * running.
     */
    fun onHolidayModeCanBeStopped() {
        if (isNYTime) {
            add(ID_HOLIDAY_STATE, this
                    .holidayModeManager
                    .getHolidayModeAvailable()
                    .doOnSubscribe { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBeStopped] no args") }
                    .zipWith(this.holidayModeManager.isHolidayModeRunning())
                    .take(1)
                    .singleOrError()
                    .filter { it.first && it.second }
                    .observeOn(uiScheduler)
                    .doOnSuccess { SLog.v("HolidayModeViewModel", "[onHolidayModeCanBeStopped] completed") }
                    .subscribe(
                            { holidayStateInternal.setDistinctValue(HolidayModeOverlayState.STOPPED) },
                            { SLog.e("HolidayModeViewModel", "[onHolidayModeCanBeStopped] failed: %s", it) }))
        }
    }
}
