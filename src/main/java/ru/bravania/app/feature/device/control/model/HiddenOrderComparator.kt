package ru.bravania.app.feature.device.control.model

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.control.item.unique

/**
 * Сортирует по позиции в [hidden]; элементы без позиции уходят в конец.
 *
 * Sorts both the editable indicators ([ItemEditableTelemetry]) and the shown ones
 * ([ItemTelemetryImpl]). Any other item throws IllegalArgumentException.
 */
class HiddenOrderComparator(
        private val hidden: Map<*, Int>
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        // Items absent from the map get Int.MAX_VALUE, so they sort after every ranked item and
        // tie among themselves.
        val ra = hidden[a.telemetryType().unique()] ?: Int.MAX_VALUE
        val rb = hidden[b.telemetryType().unique()] ?: Int.MAX_VALUE
        // compareValues does not subtract, so comparing against Int.MAX_VALUE cannot overflow.
        return compareValues(ra, rb)
    }

    private fun Any.telemetryType(): ItemTelemetryType = when (this) {
        is ItemEditableTelemetry -> type
        is ItemTelemetryImpl -> type
        else -> throw IllegalArgumentException("not a telemetry item: $this")
    }
}
