/*
 * Sealed root for the widget's own exceptions, so a `when` over them can be exhaustive.
 */
package ru.bravania.alarmwidget.common.exception

sealed class AlarmWidgetException: Exception()
