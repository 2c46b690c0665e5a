/*
 * Builds InstallerAccessSharingViewModel instances for ViewModelProvider. It passes along the
 * device id, sharing interactor, navigator, item strings and UI scheduler that are injected into
 * this factory.
 */
package ru.bravania.app.feature.sharing.installers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.sharing.domain.SharingInteractor

class InstallerAccessSharingViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val items: Array<String>,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model's own class or any supertype of it. Any other
        // class fails with IllegalArgumentException before construction, so the unchecked cast
        // below always holds.
        require(modelClass.isAssignableFrom(InstallerAccessSharingViewModel::class.java)) { "unexpected modelClass: $modelClass" }
        return InstallerAccessSharingViewModel(
            deviceId,
            sharingInteractor,
            navigator,
            items,
            uiScheduler) as T
    }
}
