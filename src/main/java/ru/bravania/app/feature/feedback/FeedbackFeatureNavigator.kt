/*
 * Navigation requests from the feedback screens: open a chat or a reply by key, compose a message,
 * view attachments by URL, or open log settings.
 */
package ru.bravania.app.feature.feedback

import ru.bravania.app.feature.FeatureNavigator

interface FeedbackFeatureNavigator : FeatureNavigator {

    fun navigateToChat(key: String, summary: String)
    fun navigateToCompose()
    fun navigateToAttach(urls: List<String>)
    fun navigateToLogSettings()
    fun navigateToReply(key: String)

}
