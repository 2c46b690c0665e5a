/*
 * Passes the injected payment data, device, settings and parking-pay interactors, navigator and UI
 * scheduler to a new ParkingPayInfoViewModel each time create is called.
 */
package ru.bravania.app.feature.parkingpay.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

/**
 * @see ParkingPayInfoViewModel
 */
class ParkingPayInfoViewModelFactory @Inject constructor(
    private val paymentData: ItemPaymentDTO,
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ParkingPayInfoViewModel or any of its supertypes and throws
        // IllegalArgumentException naming any other class. This check is what makes the unchecked
        // cast to T on the next line hold.
        require(modelClass.isAssignableFrom(ParkingPayInfoViewModel::class.java)) { "unexpected modelClass: $modelClass" }
        return ParkingPayInfoViewModel(paymentData, deviceInteractor, settingsInteractor, parkingPayInteractor, navigator, uiScheduler) as T
    }
}
