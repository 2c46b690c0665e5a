/*
 * Picks a theme colour for a score ratio: up to 0.34 is bad, above that up to 0.67 is good, and
 * anything higher is excellent.
 */
package ru.bravania.app.feature.device.rank

import android.content.Context

import ru.bravania.app.R
import ru.bravania.lib.std.android.getThemeColor

internal object ScoreUtil {
    private const val NORMAL_SCORE = 0.67
    private const val BAD_SCORE = 0.34

    fun getColor(context: Context, clusterCount: Int, scoreCluster: Int): Int {
        // Float division. For example, 1 of 3 gives 0.333 (bad) and 2 of 3 gives 0.667 (good).
        val score = scoreCluster.toFloat() / clusterCount
        return when {
            score in 0.0..BAD_SCORE -> context.getThemeColor(R.attr.badScoreColor)
            score > BAD_SCORE && score <= NORMAL_SCORE -> context.getThemeColor(R.attr.goodScoreColor)
            else -> context.getThemeColor(R.attr.excellentScoreColor)
        }
    }
}
