/*
 * Runs the Play in-app review in two asynchronous steps: it requests a ReviewInfo, then launches
 * the review with it. A successful launch calls onReviewSubmitted. A failure at either step logs
 * the error, opens the market page instead, toasting if no activity handles it, and forwards any
 * exception to onError.
 */
package ru.bravania.rateapp.google

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import ru.bravania.lib.log.SLog
import ru.bravania.rateapp.RateAppManager
import ru.bravania.rateapp.openMarket
import ru.bravania.rateapp.showActivityNotFoundMessage
import ru.bravania.rateapp.model.MarketUrls

internal class RateAppManagerGoogle(
    private val marketUrls: MarketUrls,
) : RateAppManager {
    override fun launchReviewFlow(
        activity: Activity,
        onComplete: () -> Unit,
        onReviewSubmitted: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Created on each call from the application context, while the activity is needed only to
        // launch the flow.
        val manager = ReviewManagerFactory.create(activity.applicationContext)
        val requestReviewFlow = manager.requestReviewFlow()
        requestReviewFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { result ->
                    if (result.isSuccessful) {
                        SLog.v(TAG, "[launchReviewFlow] success")
                        onReviewSubmitted()
                    } else {
                        SLog.e(TAG, "[launchReviewFlow] failed: %s", result.exception)
                        activity.openMarket(marketUrls = marketUrls) {
                            activity.showActivityNotFoundMessage()
                        }
                        // onError is skipped when the task failed without an exception.
                        result.exception?.let {
                            onError(it)
                        }
                    }
                }
            } else {
                SLog.e(TAG, "[launchReviewFlow] failed: %s", request.exception)
                activity.openMarket(marketUrls = marketUrls) {
                    activity.showActivityNotFoundMessage()
                }
                request.exception?.let {
                    onError(it)
                }
            }
        }
    }
}
private const val TAG = "RateAppManagerGoogle"
