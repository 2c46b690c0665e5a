/*
 * Contract for launching a review flow, where every callback defaults to a no-op.
 */
package ru.bravania.rateapp

import android.app.Activity

interface RateAppManager {
    fun launchReviewFlow(
        activity: Activity,
        onComplete: () -> Unit = {},
        onReviewSubmitted: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
    )
}
