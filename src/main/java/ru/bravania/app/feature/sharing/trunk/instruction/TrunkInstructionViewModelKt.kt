/*
 * Holds the log tag, subscription ids and mappers from SDK domain models to the feature's view
 * models that TrunkInstructionViewModel uses. JvmName fixes the class name Java callers see.
 */
@file:JvmName("TrunkInstructionViewModelKt")

package ru.bravania.app.feature.sharing.trunk.instruction

import ru.bravania.app.feature.sharing.trunk.model.ItemTrunkInstruction
import ru.bravania.app.feature.sharing.trunk.model.TrunkLink
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkEmpty
import ru.bravania.app.sharing.parseExpirationTime
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkCommon
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkEmpty
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction

internal const val TAG = "TrunkInstructionViewModel"

/**
 * Each id goes to add with exactly one kind of request, so the values must stay distinct.
 */
internal const val ID_SET_INSTRUCTION_STATUS = 1
internal const val ID_GET_INSTRUCTION_STATUS = 2
internal const val ID_CHECK_EXISTING_LINK = 3

/**
 * The when has no else, so adding a TrunkInstruction constant breaks compilation here until that
 * constant is mapped.
 */
internal fun mapToView(item: TrunkInstruction) = when (item) {
    TrunkInstruction.SHOW -> ItemTrunkInstruction.SHOW
    TrunkInstruction.SKIP -> ItemTrunkInstruction.SKIP
}

/**
 * The when has no else, so these two cases must cover every ItemTrunkLink. Link and description
 * are copied unchanged, and only the expiration is converted, through parseExpirationTime.
 */
internal fun mapToView(item: ItemTrunkLink): TrunkLink = when (item) {
    is ItemTrunkLinkEmpty -> TrunkLinkEmpty
    is ItemTrunkLinkCommon -> TrunkLinkCommon(
            link = item.link,
            expirationLinkDate = item.expiration.parseExpirationTime(),
            description = item.description
        )
}
