/*
 * Orders items by the position their unique type holds in visibleTypes; compareValues puts types
 * missing from the map, which look up as null, before every positioned one.
 */
package ru.bravania.app.feature.widgetconfig.main

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.bravania.app.feature.widgetconfig.model.ItemTelemetry
import ru.bravania.app.feature.widgetconfig.model.unique

private class TelemetryTypeComparator<T : ItemTelemetry> (
    private val visibleTypes: Map<Any, Int>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(visibleTypes[a.type.unique()], visibleTypes[b.type.unique()])
    }
}
