/*
 * Supplies CacheDataViewModel instances to the lifecycle framework. It passes on the injected
 * interactors and scheduler and creates a new ImageUtilsImpl for each view model it builds.
 */
package ru.bravania.app.feature.appsettings.cache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.util.ImageUtilsImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.vision.domain.VisionInteractor

class CacheDataViewModelFactory @Inject constructor(
    private val trackInteractor: TrackInteractor,
    private val historyInteractor: HistoryInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val chartsInteractor: ChartsInteractor,
    private val visionInteractor: VisionInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // CacheDataViewModel as well.
        if (modelClass.isAssignableFrom(CacheDataViewModel::class.java)) {
            // The unchecked cast holds because the check above ensured T is CacheDataViewModel or
            // one of its supertypes.
            return CacheDataViewModel(
                    trackInteractor, historyInteractor, appSettingsInteractor, remindersInteractor, chartsInteractor, visionInteractor,
                    ImageUtilsImpl(), uiScheduler
            ) as T
        }
        // Any other class is rejected with an exception rather than a null result.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
