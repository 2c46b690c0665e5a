/*
 * History record whose deeplink and visionUrl use Empty objects, not null, to mark absence.
 */
package ru.bravania.sdk.history.domain.model

import java.util.Date

data class Event(
    val id: Int,
    val eventId: Int,
    val group: EventGroup,
    val description: String,
    val source: String,
    val error: String,
    val date: Date,
    val deeplink: EventDeeplink,
    val visionUrl: VisionUrl
)
