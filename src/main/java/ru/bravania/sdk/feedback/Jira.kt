/*
 * Groups string constants for Jira feedback: a component name, account values, and the names used
 * for an issue's key and summary.
 */
package ru.bravania.sdk.feedback

class Jira {
    object Component {
        const val ANDROID = "Android"
    }

    object Info {
        val USERNAME = "feedback_user"
        val BOT_KEY = "telegrambot"
        val PASSWORD = "YOUR_PASSWORD"
    }

    object Issue {
        const val KEY = "issueKey"
        const val SUMMARY = "issueSummary"
    }
}
