/*
 * Plain history item with no source or error text, which mapToView builds when both are empty.
 * Deeplink and vision link default to their empty forms, so callers may leave them out.
 */
package ru.bravania.app.feature.device.history

import java.util.Date
import ru.bravania.sdk.history.domain.model.EventGroup

internal data class ItemHistoryDescription(
        override val id: Int,
        override val eventId: Int,
        override val time: String,
        override val description: String,
        override val type: EventGroup,
        override val date: Date,
        override val deeplink: ItemHistoryDeeplink = ItemHistoryDeeplinkEmpty,
        override val visionUrl: ItemVisionUrl = ItemVisionUrlEmpty
) : ItemHistory()
