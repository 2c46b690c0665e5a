/*
 * Holds the navigator's log tag and turns navigation failure text into a reported exception.
 */
package ru.bravania.app.feature.feedback.navigator

import ru.bravania.lib.log.SLog

internal const val TAG = "FeedbackFeatureNavigator"

/**
 * Reports events of navigation problems.
 */
internal fun report(sLog: SLog, message: String, details: String) {
    // The message and details are joined with no separator, so the message carries its own
    // trailing space.
    sLog.report(FeedbackFeatureNavException("$message$details"))
}
