/*
 * A separate EmergencyWidgetException subtype that carries no message or extra state.
 */
package ru.bravania.app.feature.emergencywidget.model

class UnauthenticatedException : EmergencyWidgetException()
