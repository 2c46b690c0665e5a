/*
 * A distinct EmergencyWidgetException subtype, so callers can tell this failure apart by type.
 */
package ru.bravania.app.feature.emergencywidget.model

class DeviceNotSupportedException : EmergencyWidgetException()
