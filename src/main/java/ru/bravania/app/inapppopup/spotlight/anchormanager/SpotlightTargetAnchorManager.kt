/*
 * Declares the contract for resolving a spotlight step into a TargetInfo, which is delivered
 * through a callback rather than returned.
 */
package ru.bravania.app.inapppopup.spotlight.anchormanager

import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStepImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetInfo

/**
 * Manager target info for spotlight and library
 */
internal interface SpotlightTargetAnchorManager {
    fun getTargetInfo(step: ItemSpotlightStepImpl, showIndex: Boolean, onSuccess: (TargetInfo) -> Unit)
}
