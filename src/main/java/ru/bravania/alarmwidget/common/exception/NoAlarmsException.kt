/*
 * Subtype of AlarmWidgetException with no parameters; catching code can branch on this type.
 */
package ru.bravania.alarmwidget.common.exception

class NoAlarmsException: AlarmWidgetException()
