/*
 * Converts a domain spotlight step to the view model, copying type, index and count only from
 * SpotlightStepImpl.
 */
package ru.bravania.app.inapppopup.spotlight.mapper

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStep
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepImpl
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStep
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStepEmpty
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStepImpl

/**
 * Every other subtype maps to the ItemSpotlightStepEmpty singleton rather than to null.
 */
fun SpotlightStep.mapToView(): ItemSpotlightStep = when (this) {
    is SpotlightStepImpl -> ItemSpotlightStepImpl(
        step = type,
        index = index,
        count = count
    )
    else -> ItemSpotlightStepEmpty
}
