/*
 * Navigation contract for the widget configuration screens, so callers never touch a navigation
 * controller.
 */
package ru.bravania.app.feature.widgetconfig.navigator

interface WidgetConfigFeatureNavigator {

    fun navigateToIndicatorsSettings()

    fun navigateToIndicatorsList()

    fun navigateToCommandSettings()

    fun navigateUp()
}
