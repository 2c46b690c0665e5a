package ru.bravania.app.feature.device.map.support

import android.content.Context
import android.os.SystemClock
import android.view.animation.DecelerateInterpolator

/**
 * Animates a zoom amount from 0 to the target given to [startZoom] over the platform's short
 * animation time, the way OverScroller animates a scroll. The caller polls [computeZoom] on every
 * frame and reads [currentZoom].
 */
internal class Zoomer(context: Context) {

    private val interpolator = DecelerateInterpolator()
    private val durationMs = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    private var finished = true
    private var startTime = 0L
    private var endZoom = 0f

    /**
     * The zoom reached so far: 0 when an animation starts, the target when it ends.
     */
    var currentZoom = 0f
        private set

    fun forceFinished(finished: Boolean) {
        this.finished = finished
    }

    fun startZoom(endZoom: Float) {
        startTime = SystemClock.elapsedRealtime()
        this.endZoom = endZoom
        currentZoom = 0f
        finished = false
    }

    /**
     * Moves [currentZoom] to the value for the current time. Returns true while there is a new value
     * to apply, the target included, and false once the animation has finished.
     */
    fun computeZoom(): Boolean {
        if (finished) return false
        val elapsed = SystemClock.elapsedRealtime() - startTime
        if (elapsed >= durationMs) {
            currentZoom = endZoom
            finished = true
        } else {
            currentZoom = endZoom * interpolator.getInterpolation(elapsed.toFloat() / durationMs)
        }
        return true
    }
}
