// Stand-in for the RuStore review SDK (ru.rustore.sdk:review), which no registry reached here
// serves. The store is not on this machine, so no review is offered: requestReviewFlow fails with
// RuStoreReviewNotOffered. A test may call RuStoreReviewManagerFactory.offerReviews to have
// the flow succeed.
package ru.rustore.sdk.review

import android.content.Context
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.review.errors.RuStoreReviewNotOffered
import ru.rustore.sdk.review.model.ReviewInfo

object RuStoreReviewManagerFactory {

    @Volatile
    private var reviewsOffered = false

    /**
     * Only for tests: makes the review flow available.
     */
    fun offerReviews(offered: Boolean) {
        reviewsOffered = offered
    }

    fun create(context: Context): RuStoreReviewManager = RuStoreReviewManager { reviewsOffered }
}

class RuStoreReviewManager internal constructor(private val offered: () -> Boolean) {

    fun requestReviewFlow(): Task<ReviewInfo> =
        if (offered()) Task.succeeded(ReviewInfo()) else Task.failed(RuStoreReviewNotOffered())

    fun launchReviewFlow(reviewInfo: ReviewInfo): Task<Unit> = Task.succeeded(Unit)
}
