/*
 * Orders EventV5 values newest first by swapping the operands of the timestamp comparison; any
 * other argument type fails the cast.
 */
package ru.bravania.lib.slnet.demo.data

import kotlin.comparisons.compareValues
import ru.bravania.lib.slnet.model.event.EventV5

internal class EventV5DescendingComparator<T> : Comparator<Any> {
	override fun compare(a: Any, b: Any): Int {
		return compareValues((b as EventV5).timestamp, (a as EventV5).timestamp)
	}
}
