/*
 * Throwable that wraps a message so navigator problems can be reported to SLog.
 */
package ru.bravania.app.feature.locksettings.navigator

internal class LockSettingsFeatureNavException(message: String) : Throwable(message)
