/*
 * Builds RankHistoryViewModel for the lifecycle ViewModelProvider, handing it the device and
 * scoring interactors, color provider, navigator and UI scheduler that this factory receives
 * through its injected constructor. RankHistoryViewModel is the only class it can create.
 */
package ru.bravania.app.feature.device.rank.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.scoring.domain.ScoringInteractor

class RankHistoryViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val scoringInteractor: ScoringInteractor,
    private val colorProvider: ColorProvider,

    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // other class falls through to the IllegalArgumentException. The cast to T is unchecked.
        if (modelClass.isAssignableFrom(RankHistoryViewModel::class.java)) return RankHistoryViewModel(
            deviceInteractor,
            scoringInteractor,
            colorProvider,

            navigator,
            uiScheduler
        ) as T
        else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
