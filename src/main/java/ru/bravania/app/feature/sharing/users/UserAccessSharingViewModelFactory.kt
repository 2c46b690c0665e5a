/*
 * Creates UserAccessSharingViewModel for ViewModelProvider, passing in the device id, sharing
 * interactor, navigator, items array and UI scheduler that were injected into this factory.
 */
package ru.bravania.app.feature.sharing.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.sharing.domain.SharingInteractor

class UserAccessSharingViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val items: Array<String>,
    private val uiScheduler: Scheduler
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check is isAssignableFrom, so a request for any supertype of
        // UserAccessSharingViewModel passes and gets that view model through the unchecked cast
        // below.
        if (!modelClass.isAssignableFrom(UserAccessSharingViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        return UserAccessSharingViewModel(
            deviceId,
            sharingInteractor,
            navigator,
            items,
            uiScheduler
        ) as T
    }
}
