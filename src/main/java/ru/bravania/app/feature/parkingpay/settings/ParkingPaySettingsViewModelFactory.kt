/*
 * Builds ParkingPaySettingsViewModel from dependencies Dagger injects into the constructor. create
 * only checks the requested class and passes the interactors, navigator and UI scheduler straight
 * through.
 */
package ru.bravania.app.feature.parkingpay.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class ParkingPaySettingsViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val historyInteractor: HistoryInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class to which ParkingPaySettingsViewModel cannot be assigned is rejected at once,
        // instead of failing later on a bad cast.
        if (!modelClass.isAssignableFrom(ParkingPaySettingsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The cast is unchecked, but the check above ensures T is a supertype of the created
        // model.
        @Suppress("UNCHECKED_CAST")
        return ParkingPaySettingsViewModel(
            deviceInteractor,
            parkingPayInteractor,
            settingsInteractor,
            historyInteractor,
            navigator,
            uiScheduler
        ) as T
    }
}
