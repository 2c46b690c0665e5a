/*
 * Extension that reports a message to SLog by wrapping it in a LockSettingsFeatureNavException.
 */
package ru.bravania.app.feature.locksettings.navigator

import ru.bravania.lib.log.SLog

private const val TAG = "LockSettingsNavigator"

internal fun SLog.report(reason: String) {
    report(LockSettingsFeatureNavException(reason))
}
