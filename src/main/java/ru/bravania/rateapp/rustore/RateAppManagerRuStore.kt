/*
 * Runs the RuStore in-app review in two asynchronous steps: it requests review info, then launches
 * the review flow with it. A successful launch calls onComplete. A failure at either step is
 * logged, then reported through onReviewSubmitted if it is RuStoreReviewExists, or through onError
 * otherwise.
 */
package ru.bravania.rateapp.rustore

import android.app.Activity
import ru.rustore.sdk.review.RuStoreReviewManagerFactory
import ru.rustore.sdk.review.errors.RuStoreReviewExists
import ru.bravania.lib.log.SLog
import ru.bravania.rateapp.RateAppManager

class RateAppManagerRuStore : RateAppManager {

    override fun launchReviewFlow(
        activity: Activity,
        onComplete: () -> Unit,
        onReviewSubmitted: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {

        // A new manager is built from the application context on each call, so separate launches
        // share no manager.
        val reviewManager = RuStoreReviewManagerFactory.create(activity.applicationContext)

        reviewManager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
            reviewManager.launchReviewFlow(reviewInfo).addOnSuccessListener {
                SLog.v(TAG, "[launchReviewFlow] completed")
                onComplete()
            }.addOnFailureListener {
                SLog.e(TAG, "[launchReviewFlow] failed: %s", it)

                // A review that already exists counts as submitted, not as an error; the
                // request-step failure below applies the same rule.
                if (it is RuStoreReviewExists) {
                    onReviewSubmitted()
                } else {
                    onError(it)
                }
            }
        }.addOnFailureListener{
            SLog.e(TAG, "[launchReviewFlow] failed: %s", it)

            if (it is RuStoreReviewExists) {
                onReviewSubmitted()
            } else {
                onError(it)
            }
        }
    }
}

private const val TAG = "RateAppManagerRuStore"
