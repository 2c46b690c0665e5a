/*
 * Wrapper case holding only the event description, with no source or error.
 */
package ru.bravania.sdk.history.data

import ru.bravania.lib.slnet.model.event.EventDescriptionV5

internal data class EventWithoutSourceAndError(val data: EventDescriptionV5) : EventsDataWrapper()
