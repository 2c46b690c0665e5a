/*
 * A floating action button that supports either a plain tap or a press-and-hold countdown. When
 * longPressEnabled is set, ACTION_DOWN starts an Rx countdown. Each tick is posted to the listener
 * on the main thread, and reaching zero triggers onTimedClick. Releasing or cancelling the touch
 * disposes the timer, which reports onTimedCancel if the countdown is still running. Without long
 * press, releasing the finger reports onTimedClick at once. The timer Disposable is state shared
 * by touch handling and detachment.
 */
package ru.bravania.app.feature.device.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.bravania.app.rx.countdownTimer
import ru.bravania.lib.log.SLog

/**
 * The default hold length and tick interval are both in milliseconds.
 */
private const val TIMEOUT = 750L
private const val UPDATE_PERIOD = 15L
private const val ZERO = 0L
/**
 * The click is delayed by this many milliseconds, which gives the view time to draw the final
 * update that was posted just before it.
 */
private const val FRAME_DRAW_TIME = 16L
private const val TAG = "TimedActionButton"

open class TimedFloatingActionButton : FloatingActionButton {

    private var listener: OnTimedClickListener? = null
    private val uiScheduler = AndroidSchedulers.mainThread()
    private var timer: Disposable? = null
    /**
     * Both values are read only when a countdown starts, so changing them affects the next press,
     * not a running one.
     */
    var updatePeriod: Long = UPDATE_PERIOD
    var timeout: Long = TIMEOUT
    var longPressEnabled: Boolean = false

    interface OnTimedClickListener {
        fun onTimedCancel(v: TimedFloatingActionButton)
        fun onTimedUpdate(v: TimedFloatingActionButton, timeLeft: Long)
        fun onTimedClick(v: TimedFloatingActionButton)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        SLog.w(TAG, "[onTouchEvent] event: %s", event)
        // An invisible or disabled button drops its pressed state, lets the parent intercept again
        // and consumes nothing.
        return if (isVisible && isEnabled) {
            when (longPressEnabled) {
                true -> {
                    // The parent is stopped from taking over the gesture while the button is being
                    // held.
                    parent.requestDisallowInterceptTouchEvent(true)
                    when (event.actionMasked) {
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            isPressed = false
                            SLog.i(TAG, "[onTouchEvent] on cancel")
                            // Disposing a countdown that is still running fires doOnCancel, which
                            // reports onTimedCancel.
                            timer?.dispose()
                            timer = null
                        }
                        MotionEvent.ACTION_DOWN -> {
                            isPressed = true
                            SLog.i(TAG, "[onTouchEvent] on down")
                            // Any earlier timer is disposed first so that two countdowns never run
                            // at once.
                            timer?.dispose()
                            timer = startTimer()
                        }
                    }
                    // In long-press mode every event is consumed, including moves.
                    true
                }
                else -> when (event.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> run {
                        isPressed = false
                        parent.requestDisallowInterceptTouchEvent(false)
                        // Only a real release counts as a click; ACTION_CANCEL just resets the
                        // pressed state.
                        if (event.actionMasked == MotionEvent.ACTION_UP) {
                            listener?.onTimedClick(this)
                        }
                        false
                    }
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        // Returning true on down keeps the later events of the gesture coming to
                        // this view.
                        true
                    }
                    else -> false
                }
            }
        } else {
            isPressed = false
            parent.requestDisallowInterceptTouchEvent(false)
            false
        }
    }

    /**
     * An active countdown is cancelled here so it cannot fire a click after the view has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        timer?.dispose()
        timer = null
        super.onDetachedFromWindow()
    }

    /**
     * Each emitted value is the time left. Every tick calls notifyUpdate, and the value ZERO also
     * calls notifyClick. With the defaults, countdownTimer receives a 15 ms period and a 750 ms
     * timeout.
     */
    private fun startTimer(): Disposable {
        return countdownTimer(period = updatePeriod,
                timeout = timeout,
                unit = TimeUnit.MILLISECONDS)
                .doOnCancel { notifyCancel() }
                .doOnSubscribe { SLog.v(TAG, "[onSubscribe] no args") }
                .doOnCancel { SLog.v(TAG, "[onCancel] no args") }
                .doOnNext { SLog.v(TAG, "[onNext] timeLeft: %s", it) }
                .doOnError { SLog.e(TAG, "[onError] error: %s", it) }
                .doOnComplete { SLog.v(TAG, "[onComplete] no args") }
                .doOnTerminate { SLog.v(TAG, "[onTerminate] no args") }
                .subscribe {
                    notifyUpdate(it)
                    if (it == ZERO) {
                        notifyClick()
                    }
                }
    }

    /**
     * Listener calls are posted to the main thread, whatever thread the timer emits on.
     */
    private fun notifyCancel(): Disposable {
        return uiScheduler.scheduleDirect { listener?.onTimedCancel(this@TimedFloatingActionButton) }
    }

    private fun notifyUpdate(timeLeft: Long): Disposable {
        return uiScheduler.scheduleDirect { listener?.onTimedUpdate(this@TimedFloatingActionButton, timeLeft) }
    }

    private fun notifyClick(): Disposable {
        return uiScheduler.scheduleDirect({ listener?.onTimedClick(this@TimedFloatingActionButton) }, FRAME_DRAW_TIME, TimeUnit.MILLISECONDS)
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnTimedClickListener(listener: OnTimedClickListener) {
        this.listener = listener
    }
}
