/*
 * Dagger component for the parking-pay feature scope. It takes app-wide bindings from AppComponent
 * and its own bindings from ParkingPayFeatureModule. It exposes the date format provider and the
 * view model factory, plus the builders that the feature's screens use to create their own
 * components. Scoped bindings live exactly as long as one instance of this component, and the
 * activity builds a new instance in each onCreate.
 */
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

@ParkingPayFeatureScope
@Component(dependencies = [AppComponent::class], modules = [ParkingPayFeatureModule::class])
interface ParkingPayFeatureComponent {

    /**
     * Scoped in the module, so every call on the same component returns the same instance.
     */
    fun getDateFormatProvider(): ParkingPayDateFormatProvider
    val viewModelFactory: ParkingPayFeatureViewModelFactory
    val mapComponent: ParkingPayMapComponent.Builder
    val settingsComponent: ParkingPaySettingsComponent.Builder
    val activeSessionDetailsComponent: ActiveSessionDetailsViewComponent.Builder
    val paymentHistoryComponent: ParkingPayPaymentHistoryComponent.Builder
    val sessionInfoComponent: ParkingPaySessionInfoComponent.Builder
    val paymentMethodsComponent: ParkingPayPaymentMethodsComponent.Builder
    val paymentStatusComponent: PaymentStatusViewComponent.Builder
    val infoComponent: ParkingPayInfoComponent.Builder
    val confirmationComponent: ParkingPayConfirmationComponent.Builder
    val hasDebtComponent: ParkingPayHasDebtComponent.Builder

    /**
     * appComponent must be called before build(), because Dagger's generated build() throws
     * IllegalStateException when a component dependency is missing.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): ParkingPayFeatureComponent
    }
}
