/*
 * Another subtype of AlarmWidgetException with no message; callers identify it by type alone.
 */
package ru.bravania.alarmwidget.common.exception

class DeviceOfflineException: AlarmWidgetException()
