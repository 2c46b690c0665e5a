/*
 * No-op review manager that shows nothing and calls onComplete at once, never reporting a
 * submission or an error.
 */
package ru.bravania.rateapp

import android.app.Activity

object RateAppManagerDummy : RateAppManager {
    override fun launchReviewFlow(
        activity: Activity,
        onComplete: () -> Unit,
        onReviewSubmitted: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        onComplete()
    }
}
