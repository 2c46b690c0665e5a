/*
 * Lists three feedback channel choices, one of them being no feedback at all.
 */
package ru.bravania.sdk.feedback.domain.model

enum class FeedbackInterfaceType {
    JIRA, CHATWOOT, NO_FEEDBACK
}
