/*
 * Two keys whose names match the FeedbackReplyTime and HereAvailable feature types.
 */
package ru.bravania.sdk.featureconfig.domain.model

enum class FeatureConfig {
    FEEDBACK_REPLY_TIME,
    HERE_AVAILABLE
}
