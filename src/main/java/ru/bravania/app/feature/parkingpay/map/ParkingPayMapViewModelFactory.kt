/*
 * Builds ParkingPayMapViewModel from nine injected dependencies: the settings, device, parking-pay
 * and vehicles interactors, the navigator, an ElapsedTimeFormatter, a TimeProvider, the
 * ParkingPayNotificationManager and a UI Scheduler. ParkingPayMapFragment binds the formatter and
 * notification manager through ParkingPayMapComponent.Builder before reading this factory.
 */
package ru.bravania.app.feature.parkingpay.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.util.ElapsedTimeFormatter
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

/**
 * @see ParkingPayMapViewModel
 */
class ParkingPayMapViewModelFactory @Inject constructor(
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val timeFormatter: ElapsedTimeFormatter,
    private val timeProvider: TimeProvider,
    private val notificationManager: ParkingPayNotificationManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ParkingPayMapViewModel or any of its supertypes and throws
        // IllegalArgumentException naming any other class, which makes the unchecked cast below
        // hold.
        require(modelClass.isAssignableFrom(ParkingPayMapViewModel::class.java)) { "unexpected modelClass: $modelClass" }
        return ParkingPayMapViewModel(settingsInteractor, deviceInteractor, parkingPayInteractor, vehiclesInteractor, navigator, timeFormatter, timeProvider, notificationManager, uiScheduler) as T
    }
}
