/*
 * Builds TrunkInstructionViewModel from constructor-injected values and passes them through
 * unchanged, so the deviceId and checkLink given at injection decide what the view model loads on
 * creation.
 */
package ru.bravania.app.feature.sharing.trunk.instruction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.sdk.trunk.domain.TrunkInteractor

class TrunkInstructionViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val checkLink: Boolean,
    private val trunkInteractor: TrunkInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom also accepts a supertype such as ViewModel, and that is why the cast is
     * unchecked; any other class throws IllegalArgumentException naming it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(TrunkInstructionViewModel::class.java)) {
            TrunkInstructionViewModel(
                deviceId,
                checkLink,
                trunkInteractor,
                navigator,
                uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
