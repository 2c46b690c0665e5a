/*
 * View model for the terms step whose one method passes the call straight to
 * WizardInteractor.getForward.
 */
package ru.bravania.app.feature.wizard.steps.here.terms

import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor

class HereTermsViewModel (
    private val wizardInteractor: WizardInteractor
) : BaseViewModel() {
    fun getForward() {
        wizardInteractor.getForward()
    }
}
