package ru.bravania.app.feature.parkingpay

import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewComponent
import ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationComponent
import ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtComponent
import ru.bravania.app.feature.parkingpay.info.ParkingPayInfoComponent
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapComponent
import ru.bravania.app.feature.parkingpay.paymenthistory.ParkingPayPaymentHistoryComponent
import ru.bravania.app.feature.parkingpay.paymentmethods.ParkingPayPaymentMethodsComponent
import ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewComponent
import ru.bravania.app.feature.parkingpay.sessioninfo.ParkingPaySessionInfoComponent
import ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsComponent

/**
 * Scoped bindings are created once per component instance, so each activity gets its own copies.
 */
@ParkingPayFeatureScope
@Component(dependencies = [AppComponent::class], modules = [ParkingPayFeatureModule::class])
interface ParkingPayFeatureComponent {

    fun getDateFormatProvider(): ParkingPayDateFormatProvider
    fun getViewModelFactory(): ParkingPayFeatureViewModelFactory
    fun getMapComponent(): ParkingPayMapComponent.Builder
    fun getSettingsComponent(): ParkingPaySettingsComponent.Builder
    fun getActiveSessionDetailsComponent(): ActiveSessionDetailsViewComponent.Builder
    fun getPaymentHistoryComponent(): ParkingPayPaymentHistoryComponent.Builder
    fun getSessionInfoComponent(): ParkingPaySessionInfoComponent.Builder
    fun getPaymentMethodsComponent(): ParkingPayPaymentMethodsComponent.Builder
    fun getPaymentStatusComponent(): PaymentStatusViewComponent.Builder
    fun getInfoComponent(): ParkingPayInfoComponent.Builder
    fun getConfirmationComponent(): ParkingPayConfirmationComponent.Builder
    fun getHasDebtComponent(): ParkingPayHasDebtComponent.Builder

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): ParkingPayFeatureComponent
    }
}
