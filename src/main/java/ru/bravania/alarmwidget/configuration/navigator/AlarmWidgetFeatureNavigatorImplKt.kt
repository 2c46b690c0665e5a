/*
 * Shares the log tag and a report helper that wraps a message in AlarmWidgetFeatureNavException.
 */
@file:JvmName("AlarmWidgetFeatureNavigatorImplKt")

package ru.bravania.alarmwidget.configuration.navigator

import ru.bravania.lib.log.SLog

internal const val TAG = "AlarmWidgetFeatureNavigator"

internal fun SLog.report(message: String) = report(AlarmWidgetFeatureNavException(message))
