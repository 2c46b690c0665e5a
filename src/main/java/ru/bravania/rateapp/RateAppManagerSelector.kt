/*
 * Chooses between two review providers. Main is launched until it records a submitted review.
 * After that, alt takes over if its manager is real. Once both have recorded one, the flow only
 * completes.
 */
package ru.bravania.rateapp

import android.app.Activity
import ru.bravania.lib.log.SLog

class RateAppManagerSelector(
    private val main: RateAppManagerProvider,
    private val alt: RateAppManagerProvider,
) : RateAppManager {

    override fun launchReviewFlow(
        activity: Activity,
        onComplete: () -> Unit,
        onReviewSubmitted: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Both flags are read before launching. A flag is set only from its provider's
        // onReviewSubmitted, so a completion or an error without a submission leaves it unset and
        // lets the flow be offered again.
        val isMainShown = main.storage.isShown()
        val isAltShown = alt.storage.isShown()
        if (isMainShown && isAltShown) {
            SLog.w(TAG, "[launchReviewFlow] main and alt rate app already shown")
            onComplete()
            return
        }
        // Once the main flow has been shown, use the alt one if it is a real implementation
        if (isMainShown && alt.rateAppManager !is RateAppManagerDummy) {
            alt.rateAppManager.launchReviewFlow(
                activity = activity,
                onComplete = onComplete,
                onReviewSubmitted = {
                    alt.storage.setShown(true)
                    onReviewSubmitted()
                },
                onError = onError
            )
        } else {
            // This branch is also reached when main is shown but alt's manager is the dummy, so
            // main is relaunched.
            main.rateAppManager.launchReviewFlow(
                activity = activity,
                onComplete = onComplete,
                onReviewSubmitted = {
                    main.storage.setShown(true)
                    onReviewSubmitted()
                },
                onError = onError
            )
        }
    }
}
private const val TAG = "RateAppManagerSelector"
