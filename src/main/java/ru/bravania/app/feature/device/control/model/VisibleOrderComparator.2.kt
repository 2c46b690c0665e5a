/*
 * Orders telemetry items by their type key's index in the visible map, with unlisted keys placed
 * last.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.unique

/**
 * Сортирует по позиции в [visible], отсутствующие в ней — в конце
 */
internal class VisibleOrderComparator<T>(private val visible: Map<Any, Int>) : Comparator<T> {
    /**
     * For example, an item at index 1 compared with an unlisted one compares 1 against
     * Int.MAX_VALUE, so the indexed item sorts first.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        visible[(o1 as ItemTelemetryImpl).type.unique()] ?: Int.MAX_VALUE,
        visible[(o2 as ItemTelemetryImpl).type.unique()] ?: Int.MAX_VALUE
    )
}
