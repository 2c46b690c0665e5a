/*
 * Dagger subcomponent, built through its nested Builder, that supplies the view model factory for
 * the user agreement dialog.
 */
package ru.bravania.app.feature.devices.agreement

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface AgreementViewComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): AgreementViewComponent
    }

    fun getViewModelFactory(): UserAgreementViewModelFactory
}
