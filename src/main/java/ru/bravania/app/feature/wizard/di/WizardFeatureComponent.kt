/*
 * Builds the wizard feature's Dagger graph on top of the app-wide graph and hands out builders for
 * each wizard step's view component, plus the view-model factory. A caller first builds this
 * component through Builder with an AppComponent, then asks it for step builders. Steps built from
 * one instance share that instance's WizardFeatureScope bindings, such as the single navigator
 * from WizardFeatureModule.
 */
package ru.bravania.app.feature.wizard.di

import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.wizard.WizardFeatureViewModelFactory
import ru.bravania.app.feature.wizard.steps.activationcode.ActivationCodeInputViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m13.phone.BeaconM13PhoneViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.input.BeaconInputViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass.BeaconPassViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.BeaconM25InputViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewComponent
import ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewComponent
import ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewComponent
import ru.bravania.app.feature.wizard.steps.here.done.HereDoneViewComponent
import ru.bravania.app.feature.wizard.steps.here.input.HereInputViewComponent
import ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewComponent
import ru.bravania.app.feature.wizard.steps.intro.IntroViewComponent
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewComponent
import ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewComponent
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewComponent
import ru.bravania.app.feature.wizard.steps.transfer.TransferInputViewComponent
import ru.bravania.app.feature.wizard.steps.type.TypeViewComponent
import ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewComponent
import ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewComponent
import ru.bravania.app.feature.wizard.steps.vision.input.VisionStandaloneInputViewComponent
import ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewComponent

/**
 * Scoped bindings in WizardFeatureModule live once per instance of this component; without this
 * annotation Dagger would reject the scoped navigator provider. The AppComponent dependency
 * supplies only what it exposes, which must include the Application the navigator needs, since
 * nothing here provides it.
 */
@WizardFeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [WizardFeatureModule::class]
)
internal interface WizardFeatureComponent {

    /**
     * Each call returns a new builder, so each screen builds its own view component against this
     * graph.
     */
    fun getIntroViewComponentBuilder(): IntroViewComponent.Builder

    fun getTypeViewComponentBuilder(): TypeViewComponent.Builder

    fun getBleDevicesViewComponent(): BleDevicesViewComponent.Builder

    fun getBeaconTypeViewComponent(): BeaconTypeViewComponent.Builder

    fun getBeaconInputViewComponentBuilder(): BeaconInputViewComponent.Builder

    fun getBeaconPhoneViewComponentBuilder(): BeaconPhoneViewComponent.Builder

    fun getBeaconPassViewComponentBuilder(): BeaconPassViewComponent.Builder

    fun getBeaconMonitoringViewComponentBuilder(): BeaconMonitoringViewComponent.Builder

    fun getBeaconRequestImeiViewComponentBuilder(): BeaconRequestImeiViewComponent.Builder

    /**
     * The m13 beacon flow has input, phone and IMEI request steps, but no pass or monitoring step
     * as in m15m17.
     */
    fun getBeaconM13InputViewComponentBuilder(): BeaconM13InputViewComponent.Builder

    fun getBeaconM13PhoneViewComponentBuilder(): BeaconM13PhoneViewComponent.Builder

    fun getBeaconM13RequestImeiViewComponentBuilder(): BeaconM13RequestImeiViewComponent.Builder

    /**
     * The m25 beacon flow ends in a PIN request step.
     */
    fun getBeaconM25InputViewComponentBuilder(): BeaconM25InputViewComponent.Builder

    fun getBeaconM25RequestPinViewComponentBuilder(): BeaconM25RequestPinViewComponent.Builder

    /**
     * Vision steps: device link, its manual input, link type choice, and standalone input.
     */
    fun getVisionDeviceLinkViewComponentBuilder(): VisionDeviceLinkViewComponent.Builder

    fun getVisionDeviceLinkInputViewComponentBuilder(): VisionDeviceLinkInputViewComponent.Builder

    fun getVisionLinkTypeViewComponentBuilder(): VisionLinkTypeViewComponent.Builder

    fun getVisionStandaloneInputViewComponentBuilder(): VisionStandaloneInputViewComponent.Builder

    fun getSigmodInputViewComponentBuilder(): SigmodInputViewComponent.Builder

    fun getSigmodAddTypeViewComponentBuilder(): SigmodAddTypeViewComponent.Builder

    fun getSigmodRequestPinViewComponentBuilder(): SigmodRequestPinViewComponent.Builder

    /**
     * A single transfer input step, then the three here steps: terms, input and done.
     */
    fun getTransferInputViewComponentBuilder(): TransferInputViewComponent.Builder

    fun getHereTermsViewComponentBuilder(): HereTermsViewComponent.Builder

    fun getHereInputViewComponentBuilder(): HereInputViewComponent.Builder

    fun getHereDoneViewComponentBuilder(): HereDoneViewComponent.Builder

    fun getActivationCodeInputViewComponentBuilder(): ActivationCodeInputViewComponent.Builder

    /**
     * View models made by this factory draw dependencies from the same graph and scope as the step
     * components.
     */
    fun getViewModelFactory(): WizardFeatureViewModelFactory

    /**
     * Dagger generates the implementation. The generated build() throws IllegalStateException if
     * appComponent was not set first.
     */
    @Component.Builder
    interface Builder {

        /**
         * Takes the parent graph whose exposed bindings this component consumes and returns the
         * builder for chaining.
         */
        fun appComponent(appComponent: AppComponent): Builder

        /**
         * Each call makes a new component and a new WizardFeatureScope, so two calls yield two
         * separate navigators.
         */
        fun build(): WizardFeatureComponent
    }
}
