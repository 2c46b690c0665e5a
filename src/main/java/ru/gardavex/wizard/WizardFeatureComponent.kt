/*
 * Dagger component for the wizard screen, built once per WizardActivity on top of the
 * application's AppComponent. It creates the WizardPresenter and hands out builders for per-step
 * subcomponents, which step fragments obtain through wizardFeatureComponent.
 */
package ru.gardavex.wizard

import dagger.Component

import ru.gardavex.wizard.steps.TypeViewComponent
import ru.gardavex.wizard.steps.beacon.BeaconInputViewComponent
import ru.gardavex.wizard.steps.beacon.BeaconMonitoringViewComponent
import ru.gardavex.wizard.steps.beacon.BeaconPassViewComponent
import ru.gardavex.wizard.steps.beacon.BeaconPhoneViewComponent
import ru.gardavex.wizard.steps.beacon.BeaconRequestImeiViewComponent
import ru.gardavex.wizard.steps.here.HereInputViewComponent
import ru.gardavex.wizard.steps.sigmod.SigmodInputViewComponent
import ru.gardavex.wizard.steps.sigmod.SigmodRequestPinViewComponent
import ru.gardavex.wizard.steps.transfer.TransferInputViewComponent
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.ViewScope

/**
 * As a component dependency, AppComponent supplies only what it exposes as provision methods;
 * anything in ViewScope lives as long as this component instance, meaning one activity.
 */
@Component(dependencies = [AppComponent::class])
@ViewScope
internal interface WizardFeatureComponent {
    fun buildWizardPresenter(): WizardPresenter

    val typeViewComponentBuilder: TypeViewComponent.Builder

    // Sigmod:
    val sigmodRequestPinViewComponentBuilder: SigmodRequestPinViewComponent.Builder
    val sigmodInputViewComponentBuilder: SigmodInputViewComponent.Builder

    // Here:
    val hereInputViewComponentBuilder: HereInputViewComponent.Builder

    // Transfer:
    val transferInputViewComponentBuilder: TransferInputViewComponent.Builder

    // Beacon:
    val beaconMonitoringViewComponentBuilder: BeaconMonitoringViewComponent.Builder
    val beaconInputViewComponentBuilder: BeaconInputViewComponent.Builder
    val beaconPhoneViewComponentBuilder: BeaconPhoneViewComponent.Builder
    val beaconPassViewComponentBuilder: BeaconPassViewComponent.Builder
    val beaconRequestImeiViewComponentBuilder: BeaconRequestImeiViewComponent.Builder

    /**
     * appComponent must be set before build, or the generated builder throws
     * IllegalStateException.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): WizardFeatureComponent
    }
}
