/*
 * Shared log tag and a helper that reports navigation failures through SLog.
 */
package ru.bravania.app.feature.auth.navigator

import ru.bravania.lib.log.SLog

internal const val TAG = "AuthFeatureNavigator"

/**
 * Wraps the message in AuthFeatureNavException and hands it to SLog.report, which the navigator
 * uses for unexpected destinations.
 */
internal fun report(sLog: SLog, message: String) = sLog.report(AuthFeatureNavException(message))
