/*
 * Orders telemetry items by their type key's index in the hidden map, and unlisted keys sort last.
 */
package ru.bravania.app.feature.device.control.model

import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.unique

/**
 * Сортирует по позиции в [hidden], отсутствующие в ней — в конце
 */
internal class HiddenOrderComparator<T>(private val hidden: Map<Any, Int>) : Comparator<T> {
    /**
     * Elements that are not ItemTelemetryImpl throw on the cast, and two unlisted items both get
     * Int.MAX_VALUE, so they tie.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        hidden[(o1 as ItemTelemetryImpl).type.unique()] ?: Int.MAX_VALUE,
        hidden[(o2 as ItemTelemetryImpl).type.unique()] ?: Int.MAX_VALUE
    )
}
