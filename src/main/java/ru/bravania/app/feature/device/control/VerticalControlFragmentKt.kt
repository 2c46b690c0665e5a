package ru.bravania.app.feature.device.control

import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.embeddedcommands.EmbeddedCommandsFragment
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesFragment
import ru.bravania.app.feature.device.embeddedholiday.EmbeddedHolidayFragment
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapFragment
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortFragment
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType

internal
const val CUSTOMIZE_BUTTON_VERTICAL_PADDING = 24f

internal
const val DEFAULT_PADDING = 0

internal
const val INITIAL_SCROLL_POSITION = 0

private
const val TAG = "VerticalControlFragment"

internal
/**
 * Returns a new fragment on every call. The when has no else branch, so a type added to
 * ItemMainScreenWidgetType fails compilation until it is mapped here.
 */
fun createMainScreenWidgetFragment(type: ItemMainScreenWidgetType): Fragment = when (type) {
    ItemMainScreenWidgetType.MAP ->
        EmbeddedMapFragment.newInstance()
    ItemMainScreenWidgetType.SMART_COMFORT ->
        EmbeddedSmartComfortFragment.newInstance()
    ItemMainScreenWidgetType.COMMANDS ->
        EmbeddedCommandsFragment.newInstance()
    ItemMainScreenWidgetType.ELECTRIC_STATUS ->
        EmbeddedElectricStatusesFragment.newInstance()
    ItemMainScreenWidgetType.HOLIDAY ->
        EmbeddedHolidayFragment.newInstance()
}
