/*
 * Drives four timer displays, for engine autostart, webasto, DVR and parking payment, from the
 * device state stream. The stream is subscribed in init, and each State is applied on uiScheduler.
 * States without a DeviceStateImpl hide every timer, while a DeviceStateImpl sets each display on
 * its own. A display either gets a fixed ItemTimer through setTimer or a per-second countdown
 * through startTimer. Both register or remove work under the display's id, so each id constant
 * ties one display to its subscription.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import ru.bravania.app.feature.device.control.item.ItemTimer
import ru.bravania.app.rx.countdownTimer
import ru.bravania.app.util.ElapsedTimeFormatter
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.DeviceStateTracker
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.device.domain.model.TimerInfinity
import ru.bravania.sdk.device.domain.model.TimerPending

private const val TAG: String = "TimerViewModel"

/**
 * Keys for the work passed to add and remove: ID_STATE holds the state stream, and each other id
 * belongs to one timer display.
 */
private const val ID_STATE: Int = 1
private const val ID_ENGINE: Int = 2
private const val ID_WEBASTO: Int = 3
private const val ID_DVR: Int = 4
private const val ID_PARKING: Int = 5

private const val EMPTY: String = ""

class TimerViewModel(
        private val deviceInteractor: DeviceInteractor,
        private val timeFormatter: ElapsedTimeFormatter,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val visibleInternal = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Every display starts hidden with empty text, so observers see a value before the first state
     * arrives; dropTimers restores this same value.
     */
    private val webastoData = MutableLiveData<ItemTimer>().apply { value = ItemTimer(false, EMPTY) }
    private val engineData = MutableLiveData<ItemTimer>().apply { value = ItemTimer(false, EMPTY) }
    private val dvrData = MutableLiveData<ItemTimer>().apply { value = ItemTimer(false, EMPTY) }
    private val parkingData = MutableLiveData<ItemTimer>().apply { value = ItemTimer(false, EMPTY) }
    val webasto: LiveData<ItemTimer> = webastoData
    val engine: LiveData<ItemTimer> = engineData
    val dvr: LiveData<ItemTimer> = dvrData
    val parking: LiveData<ItemTimer> = parkingData
    val visible: LiveData<Boolean> = visibleInternal

    init {
        listenState()
    }

    /**
     * Switching to uiScheduler before applyState matters because LiveData.value may only be set on
     * the main thread.
     */
    private fun listenState() {
        add(
            ID_STATE,
            deviceInteractor.state
                .observeOn(uiScheduler)
                .subscribe { state -> applyState(state) }
        )
    }

    private fun applyState(state: State) {
        // The trailing let turns this when into an expression, so the compiler requires a branch
        // for every State subtype. StateUndefined keeps whatever timers are already shown.
        // StateIdle, StateEmpty and a selected device whose state is DeviceStateEmpty or
        // DeviceStateTracker hide them all.
        when (state) {
            is StateIdle -> {
                dropTimers()
            }
            is StateUndefined -> {
            }
            is StateEmpty -> {
                dropTimers()
            }
            is StateSelected -> {
                when (val deviceState = state.device.state) {
                    is DeviceStateEmpty -> {
                        dropTimers()
                    }
                    is DeviceStateTracker -> {
                        dropTimers()
                    }
                    is DeviceStateImpl -> {
                        // Each of the four timers is handled independently. TimerEmpty hides the
                        // display, TimerPending shows it with empty text, and TimerImpl starts a
                        // countdown. The engine timer alone starts a countdown even for zero
                        // seconds and shows ∞ for TimerInfinity. For the other three,
                        // TimerInfinity changes nothing, so their current display and any running
                        // countdown stay as they were.
                        deviceState.apply {
                            // engine
                            when (val timer = autostartTimer) {
                                is TimerEmpty -> setTimer(ID_ENGINE, false, publisher = engineData)
                                is TimerPending -> setTimer(ID_ENGINE, true, publisher = engineData)
                                is TimerImpl -> startTimer(ID_ENGINE, timer.seconds, engineData)
                                is TimerInfinity -> setTimer(ID_ENGINE, true, "∞", engineData)
                            }

                            // webasto
                            when (val timer = webastoTimer) {
                                is TimerEmpty -> setTimer(ID_WEBASTO, false, publisher = webastoData)
                                is TimerPending -> setTimer(ID_WEBASTO, true, publisher = webastoData)
                                is TimerImpl -> if (timer.seconds > 0) {
                                    // For example, 90 seconds starts a countdown of 90, while 0
                                    // seconds shows the display with empty text instead of
                                    // counting.
                                    startTimer(ID_WEBASTO, timer.seconds, webastoData)
                                } else {
                                    setTimer(ID_WEBASTO, true, publisher = webastoData)
                                }
                                is TimerInfinity -> {
                                }
                            }

                            // dvr
                            when (val timer = dvr) {
                                is TimerEmpty -> setTimer(ID_DVR, false, publisher = dvrData)
                                is TimerPending -> setTimer(ID_DVR, true, publisher = dvrData)
                                is TimerImpl -> if (timer.seconds > 0) {
                                    startTimer(ID_DVR, timer.seconds, dvrData)
                                } else {
                                    setTimer(ID_DVR, true, publisher = dvrData)
                                }
                                is TimerInfinity -> {
                                }
                            }

                            // parking
                            when (val timer = parkingPayTimer) {
                                is TimerEmpty -> setTimer(ID_PARKING, false, publisher = parkingData)
                                is TimerPending -> setTimer(ID_PARKING, true, publisher = parkingData)
                                is TimerImpl -> if (timer.seconds > 0)
                                    startTimer(ID_PARKING, timer.seconds, parkingData)
                                else setTimer(ID_PARKING, true, publisher = parkingData)
                                is TimerInfinity -> {
                                }
                            }
                        }
                    }
                }
            }
        }.let {}
    }

    /**
     * Removing the id first stops any countdown for this display, so a later tick cannot overwrite
     * the fixed value published here.
     */
    private fun setTimer(
            id: Int,
            visibility: Boolean,
            timer: String = EMPTY,
            publisher: MutableLiveData<ItemTimer>
    ) {
        remove(id)
        publisher.value = ItemTimer(visibility, timer)
    }

    /**
     * Stops all four countdowns, then hides all four displays. The state subscription under
     * ID_STATE is not touched, so later states can show timers again.
     */
    private fun dropTimers() {
        SLog.d(TAG, "[dropTimers] no args")
        remove(ID_ENGINE)
        remove(ID_WEBASTO)
        remove(ID_DVR)
        remove(ID_PARKING)

        engineData.value = ItemTimer(false, EMPTY)
        webastoData.value = ItemTimer(false, EMPTY)
        dvrData.value = ItemTimer(false, EMPTY)
        parkingData.value = ItemTimer(false, EMPTY)
    }

    /**
     * countdownTimer is asked for ticks every 1 second up to timeout seconds. Each emitted value
     * is treated as time left, formatted by timeFormatter and published as a visible ItemTimer. An
     * error is only logged, which leaves the last published value on screen. applyState calls this
     * for every new state that carries a TimerImpl, so the countdown is set up again from the
     * newly reported seconds.
     */
    private fun startTimer(
            id: Int,
            timeout: Int,
            publisher: MutableLiveData<ItemTimer>
    ) {
        add(
            id,
            countdownTimer(period = 1L, timeout = timeout.toLong(), unit = TimeUnit.SECONDS)
                .observeOn(uiScheduler)
                .doOnNext { timeLeft -> SLog.v(TAG, "[startTimer] timeLeft: %s", timeLeft) }
                .map { timeLeft -> timeFormatter.formatElapsedTime(timeLeft) }
                .subscribe({ result ->
                    publisher.value = ItemTimer(true, result)
                }, { e ->
                    SLog.e(TAG, "[startTimer] failed: %s", e)
                })
        )
    }
}
