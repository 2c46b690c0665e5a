/*
 * Single-rule comparator: ParkingPay-typed editable items rank before the rest, and all remaining
 * pairs compare as equal.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryType

/**
 * Ставит элементы ParkingPay в начало списка.
 */
class OnRemoveVisibleItemComparatorA : Comparator<ItemEditableTelemetry> {

    override fun compare(a: ItemEditableTelemetry, b: ItemEditableTelemetry): Int {
        // Reversed arguments make true rank lower, e.g. ParkingPay versus any other type returns
        // -1.
        return compareValues(b.type is ItemTelemetryType.ParkingPay, a.type is ItemTelemetryType.ParkingPay)
    }
}
