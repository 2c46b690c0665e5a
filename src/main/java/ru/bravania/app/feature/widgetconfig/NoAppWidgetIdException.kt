/*
 * Reported when the widget config screen starts without a valid widget id.
 */
package ru.bravania.app.feature.widgetconfig

class NoAppWidgetIdException : IllegalStateException()
