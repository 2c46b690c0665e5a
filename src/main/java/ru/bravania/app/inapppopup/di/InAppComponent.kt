/*
 * Dagger subcomponent in InAppScope that exposes the popup manager, the show-status holder and a
 * view-model factory for each popup. Callers create it through the nested Builder, which takes no
 * arguments.
 */
package ru.bravania.app.inapppopup.di

import dagger.Subcomponent
import ru.bravania.app.inapppopup.InAppPopupManager
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder
import ru.bravania.app.inapppopup.advice.AdviceViewModelFactory
import ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModelFactory
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModelFactory
import ru.bravania.app.inapppopup.rate.RateAppViewModelFactory

@InAppScope
@Subcomponent
interface InAppComponent {

    val inAppPopupManager: InAppPopupManager
    val inAppPopupShowStatusHolder: InAppPopupShowStatusHolder
    
    val updateAvailableViewModelFactory: UpdateAvailableViewModelFactory
    val updateReadyToInstallViewModelFactory: UpdateReadyToInstallViewModelFactory

    val adviceViewModelFactory: AdviceViewModelFactory

    val rateAppViewModelFactory: RateAppViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): InAppComponent
    }
}
