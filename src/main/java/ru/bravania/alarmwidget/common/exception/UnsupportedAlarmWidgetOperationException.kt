/*
 * Subtype of AlarmWidgetException with no message, told apart from its siblings only by type.
 */
package ru.bravania.alarmwidget.common.exception

class UnsupportedAlarmWidgetOperationException: AlarmWidgetException()
