/*
 * Wrapper case pairing an event description with its error; it holds no source.
 */
package ru.bravania.sdk.history.data

import kotlin.Pair
import ru.bravania.lib.slnet.model.event.EventDescriptionV5
import ru.bravania.lib.slnet.model.event.EventErrorV5

internal data class EventWithError(val data: Pair<EventDescriptionV5, EventErrorV5>) : EventsDataWrapper()
