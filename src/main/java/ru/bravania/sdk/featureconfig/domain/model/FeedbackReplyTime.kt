/*
 * Feature variant holding an Int minute count; zero or negative values are not rejected.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class FeedbackReplyTime(
    val minutes: Int
) : FeatureImpl()
