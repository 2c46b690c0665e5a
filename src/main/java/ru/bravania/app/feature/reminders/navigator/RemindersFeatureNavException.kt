/*
 * Throwable that wraps a message so navigation problems can be passed to SLog.report.
 */
package ru.bravania.app.feature.reminders.navigator

internal class RemindersFeatureNavException(message: String) : Throwable(message)
