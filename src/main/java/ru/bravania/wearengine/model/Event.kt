/*
 * Pairs an event's time string, empty by default, with its description.
 */
package ru.bravania.wearengine.model

private const val EMPTY = ""

data class Event(
    val time: String = EMPTY,
    val description: EventDescription
)
