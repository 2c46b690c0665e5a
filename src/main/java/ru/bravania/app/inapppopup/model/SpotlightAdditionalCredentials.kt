/*
 * Extra data for spotlight popups: the view model kind plus a lookup from step type to target
 * view.
 */
package ru.bravania.app.inapppopup.model

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.inapppopup.spotlight.model.ViewId
import ru.bravania.app.inapppopup.spotlight.model.ViewModelType

interface SpotlightAdditionalCredentials : AdditionalCredentials {
    val viewModelType : ViewModelType
    /**
     * Returns the ViewId that the given step type highlights.
     */
    fun getViewIdByStep(type : SpotlightStepType) : ViewId
}
