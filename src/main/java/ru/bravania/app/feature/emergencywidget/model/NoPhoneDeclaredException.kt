/*
 * A separate EmergencyWidgetException subtype that is raised without a message.
 */
package ru.bravania.app.feature.emergencywidget.model

class NoPhoneDeclaredException : EmergencyWidgetException()
