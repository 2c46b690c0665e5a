// Stand-in for the RuStore review SDK (ru.rustore.sdk:review), which no registry reached here
// serves. Only the members the app calls are here.
package ru.rustore.sdk.review.model

/**
 * Handle of a granted review flow, passed from requestReviewFlow to launchReviewFlow.
 */
class ReviewInfo internal constructor()
