/*
 * Builds TrunkAlreadySharedViewModel for a ViewModelProvider. It passes on the device id, trunk
 * link, interactor, navigator and UI scheduler that it receives through injection, so the view
 * model gets all of them without a no-argument constructor.
 */
package ru.bravania.app.feature.sharing.trunk.alreadyshared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.sdk.trunk.domain.TrunkInteractor

class TrunkAlreadySharedViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val trunkLink: TrunkLinkCommon,
    private val trunkInteractor: TrunkInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The check passes when the requested class is TrunkAlreadySharedViewModel or one of
            // its supertypes, which is why the unchecked cast to T holds. Any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(TrunkAlreadySharedViewModel::class.java) -> TrunkAlreadySharedViewModel(
                deviceId = deviceId,
                link = trunkLink,
                trunkInteractor = trunkInteractor,
                navigator = navigator,
                uiScheduler = uiScheduler
            ) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
