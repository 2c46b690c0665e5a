// Stand-in for the RuStore review SDK (ru.rustore.sdk:review), which no registry reached here
// serves. Only the members the app calls are here.
package ru.rustore.sdk.review.errors

/**
 * The user has already left a review.
 */
class RuStoreReviewExists : RuntimeException("review already exists")

/**
 * The store offers no review flow.
 */
class RuStoreReviewNotOffered : RuntimeException("review flow is not offered")
