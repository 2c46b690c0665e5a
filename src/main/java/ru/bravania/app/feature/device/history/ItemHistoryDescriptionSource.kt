/*
 * Holds one history entry with a source text besides its description; as a data class, two entries
 * with equal fields, source included, compare equal.
 */
package ru.bravania.app.feature.device.history

import java.util.Date

import ru.bravania.sdk.history.domain.model.EventGroup

data class ItemHistoryDescriptionSource(
    override val id: Int,
    override val eventId: Int,
    override val time: String,
    override val description: String,
    val source: String,
    override val type: EventGroup,
    override val date: Date,
    override val deeplink: ItemHistoryDeeplink = ItemHistoryDeeplinkEmpty,
    override val visionUrl: ItemVisionUrl = ItemVisionUrlEmpty,
) : ItemHistory()
