/*
 * Step holding its type, position index and total count, compared by value.
 */
package ru.bravania.app.inapppopup.spotlight.model

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType

data class ItemSpotlightStepImpl(
    val step: SpotlightStepType,
    val index: Int,
    val count: Int
) : ItemSpotlightStep()
