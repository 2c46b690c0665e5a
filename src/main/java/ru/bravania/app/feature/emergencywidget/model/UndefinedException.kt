/*
 * A catch-all EmergencyWidgetException subtype that holds no message of its own.
 */
package ru.bravania.app.feature.emergencywidget.model

class UndefinedException : EmergencyWidgetException()
