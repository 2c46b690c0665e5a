package ru.bravania.app.feature.widgetconfig.main

private const val TAG = "WidgetSettingsFragment"
/**
 * Fixed value used in place of live data when showing previews.
 */
private const val PREVIEW_WEBASTO_VALUE = "10"
