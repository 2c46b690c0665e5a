/*
 * Holds one history entry that carries both a source and an error text; only deeplink and
 * visionUrl have defaults, so every other argument must be given.
 */
package ru.bravania.app.feature.device.history

import java.util.Date

import ru.bravania.sdk.history.domain.model.EventGroup

data class ItemHistoryDescriptionSourceError(
    override val id: Int,
    override val eventId: Int,
    override val time: String,
    override val description: String,
    val source: String,
    val error: String,
    override val type: EventGroup,
    override val date: Date,
    override val deeplink: ItemHistoryDeeplink = ItemHistoryDeeplinkEmpty,
    override val visionUrl: ItemVisionUrl = ItemVisionUrlEmpty,
) : ItemHistory()
