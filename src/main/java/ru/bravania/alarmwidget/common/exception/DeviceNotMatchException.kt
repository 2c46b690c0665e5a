/*
 * Subtype with no message or cause, so only its type tells it apart.
 */
package ru.bravania.alarmwidget.common.exception

class DeviceNotMatchException: AlarmWidgetException()
