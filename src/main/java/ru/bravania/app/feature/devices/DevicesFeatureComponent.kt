/*
 * Dagger component for the devices feature scope, built on top of AppComponent. It exposes the
 * feature view-model factory, builders for the devices and agreement subcomponents, and a
 * Scheduler.
 */
package ru.bravania.app.feature.devices

import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.app.AppComponent
import ru.bravania.app.feature.devices.agreement.AgreementViewComponent

@DevicesFeatureScope
@Component(
    modules = [DevicesFeatureModule::class],
    dependencies = [AppComponent::class]
)
interface DevicesFeatureComponent {

    val viewModelFactory: DevicesFeatureViewModelFactory

    val devicesViewComponent: DevicesViewComponent.Builder

    val agreementComponent: AgreementViewComponent.Builder

    val uiScheduler: Scheduler

    /**
     * appComponent must be supplied before build, as DevicesFeatureActivity does; otherwise Dagger
     * throws when build is called.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): DevicesFeatureComponent
    }
}
