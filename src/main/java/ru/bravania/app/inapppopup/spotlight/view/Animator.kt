/*
 * Shared animation duration, plus a helper that stops an animator and detaches every listener.
 */
package ru.bravania.app.inapppopup.spotlight.view

import android.animation.ValueAnimator

const val ANIM_DURATION = 200L

internal fun ValueAnimator.cancelAll() {
    cancel()
    removeAllUpdateListeners()
    removeAllListeners()
}
