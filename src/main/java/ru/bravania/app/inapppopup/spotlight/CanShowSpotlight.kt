/*
 * Registers the spotlight as a low-priority in-app popup. Its descriptor pairs the given
 * availability manager with a view provider that picks the spotlight credentials out of the passed
 * array and shows the spotlight fragment with them.
 */
package ru.bravania.app.inapppopup.spotlight

import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.InAppPopupDescriptor
import ru.bravania.app.inapppopup.model.Priority
import ru.bravania.app.inapppopup.model.SpotlightAdditionalCredentials
import ru.bravania.app.inapppopup.spotlight.model.ViewModelType

class CanShowSpotlight(availabilityManager: SpotlightAvailabilityManager) : InAppPopup {

    override val descriptor: InAppPopupDescriptor = InAppPopupDescriptor(
            availabilityManager = availabilityManager,
            viewProvider = object : FragmentProvided {
                override fun showIfNecessary(credentials: Array<AdditionalCredentials>) {
                    // Only SpotlightAdditionalCredentials elements count. The launch source is
                    // null when none is present, but the view model type needs at least one,
                    // because first() throws NoSuchElementException on an empty result.
                    SpotlightFragment.showIfNecessary(
                            fragmentLaunchSource = credentials.mapNotNull { (it as? SpotlightAdditionalCredentials) }.firstOrNull()?.fragmentLaunchSource,
                            viewModelType = credentials.mapNotNull { (it as? SpotlightAdditionalCredentials) }.first().viewModelType)
                }
            },
            priority = Priority.LOW,
    )
}

private inline fun <reified T : SpotlightAdditionalCredentials> Array<AdditionalCredentials>.viewModelType(): ViewModelType {
    return mapNotNull { it as? T }.first().viewModelType
}
