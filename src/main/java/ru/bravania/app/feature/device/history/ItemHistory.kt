/*
 * Shared shape of every history list item: identifiers, formatted time, text, timestamp, deeplink
 * and vision link.
 */
package ru.bravania.app.feature.device.history

import java.util.Date
import ru.bravania.sdk.history.domain.model.EventGroup

sealed class ItemHistory {
    abstract val id: Int
    abstract val eventId: Int
    abstract val time: String
    abstract val description: String
    /**
     * mapToView fills this from the event's group.
     */
    abstract val type: EventGroup
    abstract val date: Date
    abstract val deeplink: ItemHistoryDeeplink
    abstract val visionUrl: ItemVisionUrl
}
