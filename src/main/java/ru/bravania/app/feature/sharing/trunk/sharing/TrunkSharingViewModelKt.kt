/*
 * Maps between the SDK's trunk link models and the feature's view models. mapToView turns an empty
 * SDK link into the TrunkLinkEmpty marker, or a common link into a TrunkLinkCommon with its
 * expiration parsed for display. mapToDomain builds an SDK TrunkLink from a millisecond timestamp
 * and a description.
 */
package ru.bravania.app.feature.sharing.trunk.sharing

import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkEmpty
import ru.bravania.app.sharing.parseExpirationTime
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkCommon
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkEmpty
import ru.bravania.sdk.trunk.domain.model.TrunkLink

// TrunkSharing ID
private const val ID_GET_REFERENCE = 1
private const val ID_SAVE_DESCRIPTION = 2
private const val ID_GET_DESCRIPTION = 3
private const val ID_CHECK_EXISTING_LINK = 4
private const val EMPTY = ""

private const val MILLIS_IN_SECOND = 1000L
private const val MILLIS_IN_HOUR = 60 * 60 * 1000L

private const val TAG = "TrunkSharingViewModel"

fun mapToView(item: ItemTrunkLink): ru.bravania.app.feature.sharing.trunk.model.TrunkLink {
    return when (item) {
        is ItemTrunkLinkEmpty -> TrunkLinkEmpty
        is ItemTrunkLinkCommon -> TrunkLinkCommon(
            link = item.link,
            expirationLinkDate = item.expiration.parseExpirationTime(),
            description = item.description
        )
    }
}

fun mapToDomain(currentTime: Long, description: String): TrunkLink {
    // Integer division drops the sub-second part, so 1_700_000_123_456 ms becomes 1_700_000_123 s.
    return TrunkLink(currentTime / MILLIS_IN_SECOND, description)
}
