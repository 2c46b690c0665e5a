/*
 * Animates a ProgressBar's progress from one value to another, setting it on each animation frame.
 */
package ru.bravania.app.feature.device.rank.quality

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation : Animation() {
    var progressBar: ProgressBar? = null
    var from: Float = 0f
    var to: Float = 0f
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // Linear between from and to after interpolation, so from 1 to 81 at 0.5 gives 41 before
        // truncation.
        val value = from + (to - from) * interpolatedTime
        progressBar?.progress = value.toInt()
    }
}
