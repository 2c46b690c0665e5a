/*
 * Wrapper case pairing an event description with its source; it carries no error.
 */
package ru.bravania.sdk.history.data

import kotlin.Pair
import ru.bravania.lib.slnet.model.event.EventDescriptionV5
import ru.bravania.lib.slnet.model.event.EventSourceV5

internal data class EventWithSource(val data: Pair<EventDescriptionV5, EventSourceV5>) : EventsDataWrapper()
