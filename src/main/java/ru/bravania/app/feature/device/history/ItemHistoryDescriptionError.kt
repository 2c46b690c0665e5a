/*
 * Holds one history entry with an error text besides its description; deeplink and vision URL fall
 * back to the empty objects when a caller omits them.
 */
package ru.bravania.app.feature.device.history

import java.util.Date

import ru.bravania.sdk.history.domain.model.EventGroup

data class ItemHistoryDescriptionError(
    override val id: Int,
    override val eventId: Int,
    override val time: String,
    override val description: String,
    val error: String,
    override val type: EventGroup,
    override val date: Date,
    override val deeplink: ItemHistoryDeeplink = ItemHistoryDeeplinkEmpty,
    override val visionUrl: ItemVisionUrl = ItemVisionUrlEmpty,
) : ItemHistory()
