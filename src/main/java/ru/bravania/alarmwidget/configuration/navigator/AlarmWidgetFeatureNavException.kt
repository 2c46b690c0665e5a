/*
 * Carries a navigation error message so it can be reported through SLog.
 */
package ru.bravania.alarmwidget.configuration.navigator

internal class AlarmWidgetFeatureNavException(message: String) : Throwable(message)
