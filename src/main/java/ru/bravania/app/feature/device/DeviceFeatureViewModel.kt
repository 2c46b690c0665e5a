package ru.bravania.app.feature.device

import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidget
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType
import ru.bravania.sdk.appsettings.domain.model.MainScreenWidgetType
import ru.bravania.sdk.modules.domain.model.Module

private const val TAG = "DeviceFeatureViewModel"
private const val INVALID_DEVICE_ID = -1L
private const val DEFAULT_MODULE_COUNT = 0
private const val MIN_MODULE_COUNT_TO_SHOW_CUSTOMIZATION = 2
private const val FIRST_POSITION = 0

// region Идентификаторы действий
private const val ID_DEVICE = 1
private const val ID_GET_SETTINGS = 2
private const val ID_NAVIGATE = 3
private const val ID_AUTH_STATE = 4
private const val ID_SAVE_SELECTED_PAGE = 8
private const val ID_OBSERVE_MAIN_SCREEN_SETTINGS = 10
private const val ID_INFORMING = 11
private const val ID_FORCE_SHOW = 12
private const val ID_REFRESH_DATA = 13
// endregion

private fun Module.mapToView(): ItemMainScreenWidget? {
    // Module ids must match these strings exactly. Any other id returns null, so the caller can
    // drop modules that have no widget type.
    val viewType = when (id) {
        "smart_comfort" -> ItemMainScreenWidgetType.SMART_COMFORT
        "commands" -> ItemMainScreenWidgetType.COMMANDS
        "map" -> ItemMainScreenWidgetType.MAP
        "holiday" -> ItemMainScreenWidgetType.HOLIDAY
        "electric_status" -> ItemMainScreenWidgetType.ELECTRIC_STATUS
        else -> return null
    }

    // The module's enabled flag is carried over unchanged.
    return ItemMainScreenWidget(viewType, enabled)
}

/**
 * This has no else branch, so a new MainScreenWidgetType value breaks compilation until it is
 * mapped here.
 */
private fun MainScreenWidgetType.mapToView(): ItemMainScreenWidgetType = when (this) {
    MainScreenWidgetType.MAP -> ItemMainScreenWidgetType.MAP
    MainScreenWidgetType.SMART_COMFORT -> ItemMainScreenWidgetType.SMART_COMFORT
    MainScreenWidgetType.COMMANDS -> ItemMainScreenWidgetType.COMMANDS
    MainScreenWidgetType.ELECTRIC_STATUS -> ItemMainScreenWidgetType.ELECTRIC_STATUS
    MainScreenWidgetType.HOLIDAY -> ItemMainScreenWidgetType.HOLIDAY
}

/**
 * This must stay the inverse of the mapping above; a new value in either enum must be added to
 * both.
 */
internal fun ItemMainScreenWidgetType.mapToDomain(): MainScreenWidgetType = when (this) {
    ItemMainScreenWidgetType.MAP -> MainScreenWidgetType.MAP
    ItemMainScreenWidgetType.SMART_COMFORT -> MainScreenWidgetType.SMART_COMFORT
    ItemMainScreenWidgetType.COMMANDS -> MainScreenWidgetType.COMMANDS
    ItemMainScreenWidgetType.ELECTRIC_STATUS -> MainScreenWidgetType.ELECTRIC_STATUS
    ItemMainScreenWidgetType.HOLIDAY -> MainScreenWidgetType.HOLIDAY
}
