/*
 * Creates TrunkSharingViewModel for a ViewModelProvider, passing on the device id, interactor,
 * navigator and UI scheduler that were injected into this factory.
 */
package ru.bravania.app.feature.sharing.trunk.sharing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.trunk.domain.TrunkInteractor

class TrunkSharingViewModelFactory @Inject constructor(private val deviceId: Long,
                                                        private val trunkInteractor: TrunkInteractor,
                                                        private val navigator: SharingFeatureNavigator,
                                                        private val uiScheduler: Scheduler)
    : ViewModelProvider.Factory {

    /**
     * Any class assignable from TrunkSharingViewModel gets a new instance, and any other class
     * throws IllegalArgumentException. The unchecked cast to T applies only to that one returning
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when {
                modelClass.isAssignableFrom(TrunkSharingViewModel::class.java) -> TrunkSharingViewModel(
                        deviceId, trunkInteractor, navigator, uiScheduler
                )
                else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
            } as T
}
