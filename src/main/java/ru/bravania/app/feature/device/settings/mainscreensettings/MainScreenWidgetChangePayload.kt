/*
 * Change payloads for main screen widget items; None is the only case.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings

sealed class MainScreenWidgetChangePayload {
    object None : MainScreenWidgetChangePayload()
}
