/*
 * Same behaviour and widget type as BigWidgetWithControls, under a separate receiver class.
 */
package ru.bravania.app.feature.widget

class AppWidgetUpdateReceiver : BigWidgetWithControls()
