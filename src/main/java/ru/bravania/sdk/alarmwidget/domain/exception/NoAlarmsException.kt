/*
 * Error with no message or extra data, one case of AlarmWidgetException.
 */
package ru.bravania.sdk.alarmwidget.domain.exception

class NoAlarmsException : AlarmWidgetException()
