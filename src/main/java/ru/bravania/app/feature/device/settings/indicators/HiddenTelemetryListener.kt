/*
 * Callback the hidden-telemetry holders call when an item's close button is tapped.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry

interface HiddenTelemetryListener {

    fun onRemoveHiddenItem(item: ItemEditableTelemetry)

}
