package ru.bravania.app.feature.device.control.model

import ru.bravania.app.feature.device.control.item.ItemEditableTelemetry
import ru.bravania.app.feature.device.control.item.unique

/**
 * Сортирует по позиции в [hidden]; элементы без позиции уходят в конец.
 */
class HiddenOrderComparator(
        private val hidden: Map<*, Int>
) : Comparator<ItemEditableTelemetry> {

    override fun compare(a: ItemEditableTelemetry, b: ItemEditableTelemetry): Int {
        // Items absent from the map get Int.MAX_VALUE, so they sort after every ranked item and
        // tie among themselves.
        val ra = hidden[a.type.unique()] ?: Int.MAX_VALUE
        val rb = hidden[b.type.unique()] ?: Int.MAX_VALUE
        // compareValues does not subtract, so comparing against Int.MAX_VALUE cannot overflow.
        return compareValues(ra, rb)
    }
}
