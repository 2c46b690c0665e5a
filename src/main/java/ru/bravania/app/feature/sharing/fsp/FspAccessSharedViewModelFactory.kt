/*
 * Builds FspAccessSharedViewModel from injected dependencies on behalf of ViewModelProvider, which
 * calls create only when it holds no instance for the owner.
 */
package ru.bravania.app.feature.sharing.fsp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.sharing.domain.SharingInteractor

class FspAccessSharedViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val items: Array<ItemUserWithSharedDevice>,
    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for FspAccessSharedViewModel and its supertypes, such as ViewModel, and throws
        // for any unrelated class, so the returned instance always fits the requested type despite
        // the unchecked cast.
        if (!modelClass.isAssignableFrom(FspAccessSharedViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return FspAccessSharedViewModel(
            deviceId,
            items,
            sharingInteractor,
            navigator,
            uiScheduler
        ) as T
    }
}
