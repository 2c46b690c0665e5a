/*
 * Builds HistoryPlayerViewModel for ViewModelProvider from dependencies injected into this
 * factory, including the url and event id of the recording. Each create call passes the same
 * stored instances, so every model it builds shares one PlayerManager and the same url.
 */
package ru.bravania.app.feature.device.history.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.util.OrientationManager
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor

class HistoryPlayerViewModelFactory @Inject constructor(
    private val url: String,
    private val eventId: Int,
    private val playerManager: PlayerManager,
    private val playerMediaSourceFactory: PlayerMediaSourceFactory,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val historyInteractor: HistoryInteractor,
    private val orientationManager: OrientationManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    /**
     * The check passes for HistoryPlayerViewModel or any of its supertypes, so a request for
     * ViewModel::class.java also returns a HistoryPlayerViewModel. Any other class throws
     * IllegalArgumentException, and the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(HistoryPlayerViewModel::class.java))
            HistoryPlayerViewModel(
                url,
                eventId,
                playerManager,
                playerMediaSourceFactory,
                appSettingsInteractor,
                historyInteractor,
                orientationManager,
                navigator,
                uiScheduler,
            ) as T
        else
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
}
