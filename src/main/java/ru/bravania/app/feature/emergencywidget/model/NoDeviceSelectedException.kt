/*
 * A separate EmergencyWidgetException subtype that can be matched in a `when` over the sealed
 * root.
 */
package ru.bravania.app.feature.emergencywidget.model

class NoDeviceSelectedException : EmergencyWidgetException()
