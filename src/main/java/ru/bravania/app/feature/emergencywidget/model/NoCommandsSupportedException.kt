/*
 * A separate EmergencyWidgetException subtype that carries no message or extra data.
 */
package ru.bravania.app.feature.emergencywidget.model

class NoCommandsSupportedException : EmergencyWidgetException()
