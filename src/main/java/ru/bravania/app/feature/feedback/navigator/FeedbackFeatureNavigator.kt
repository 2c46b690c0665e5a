package ru.bravania.app.feature.feedback.navigator

import ru.bravania.app.feature.feedback.model.ItemDraft

/**
 *  Feedback feature's API for features transition.
 */
interface FeedbackFeatureNavigator {
    /** Navigate to compose */
    fun navigateToCompose()

    /** Navigate to chat */
    fun navigateToChat(
        key: String,
        summary: String,
        draft: ItemDraft
    )

    /** Navigate to attach */
    fun navigateToAttach(key: String, selectedUrl: String? = null)

    /** Navigate to log settings */
    fun navigateToLogSettings()

    /** Navigate up */
    fun navigateUp()
}
