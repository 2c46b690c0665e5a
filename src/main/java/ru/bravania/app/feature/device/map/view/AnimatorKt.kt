/*
 * Slides a view down by its own height over 550 ms, then sets it GONE and resets translationY to 0
 * so that showing it again starts from its normal place. Each hide first cancels any animation
 * already running on the view, and the second overload runs onFinish after the reset.
 */
package ru.bravania.app.feature.device.map.view

import android.view.View

private const val ANIMATION_DURATION = 550L

fun View.animateHide() {
    animate().cancel()
    animate()
        .translationY(height.toFloat())
        .setDuration(ANIMATION_DURATION)
        .withEndAction {
            visibility = View.GONE
            translationY = 0f
        }
        .start()
}

fun View.animateHide(onFinish: () -> Unit) {
    animate().cancel()
    animate()
        .translationY(height.toFloat())
        .setDuration(ANIMATION_DURATION)
        .withEndAction {
            visibility = View.GONE
            translationY = 0f
            onFinish()
        }
        .start()
    }

fun View.cancelAnimation() = animate().cancel()
