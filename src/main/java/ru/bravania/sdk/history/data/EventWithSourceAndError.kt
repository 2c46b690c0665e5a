/*
 * Wrapper case bundling an event description, its source and its error as one Triple, in that
 * order.
 */
package ru.bravania.sdk.history.data

import kotlin.Triple
import ru.bravania.lib.slnet.model.event.EventDescriptionV5
import ru.bravania.lib.slnet.model.event.EventErrorV5
import ru.bravania.lib.slnet.model.event.EventSourceV5

internal data class EventWithSourceAndError(val data: Triple<EventDescriptionV5, EventSourceV5, EventErrorV5>) : EventsDataWrapper()
