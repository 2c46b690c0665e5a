/*
 * Callbacks the telemetry adapter uses to ask its owner to remove an item or apply a new order.
 */
package ru.bravania.app.feature.device.settings.indicators

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry

interface VisibleTelemetryListener {

    fun onRemoveVisibleItem(item: ItemEditableTelemetry)

    fun onItemsOrderChanged(items: List<ItemEditableTelemetry>)
}
