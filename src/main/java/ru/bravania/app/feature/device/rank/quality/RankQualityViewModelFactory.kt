/*
 * Builds RankQualityViewModel for ViewModelProvider, passing in the injected device and scoring
 * interactors, the navigator and the UI scheduler.
 */
package ru.bravania.app.feature.device.rank.quality

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.scoring.domain.ScoringInteractor

class RankQualityViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val scoringInteractor: ScoringInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // The isAssignableFrom check accepts RankQualityViewModel or any of its supertypes. The
        // cast to T is unchecked, and any other class throws IllegalArgumentException.
        modelClass.isAssignableFrom(RankQualityViewModel::class.java) -> RankQualityViewModel(
            deviceInteractor = deviceInteractor,
            scoringInteractor = scoringInteractor,
            navigator = navigator,
            uiScheduler = uiScheduler,
        ) as T

        else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
