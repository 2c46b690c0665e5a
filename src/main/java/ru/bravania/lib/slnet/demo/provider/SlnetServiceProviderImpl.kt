/*
 * Gives each incoming service a wrapper object that holds three things: the shared DemoProvider,
 * the service that was passed in, and the injected demo implementation of the same service kind.
 * Two methods on the SlnetServiceProvider interface return these wrappers. parkingPay handles the
 * parking-payment service. The generic get matches the runtime type of the service against a fixed
 * list of service interfaces, builds the matching selector, and passes any other type to the
 * interface's default get. Every call creates a new selector, but all selectors share the
 * DemoProvider and demo instances held by the provider, so the demo state is shared rather than
 * kept per wrapper.
 */
package ru.bravania.lib.slnet.demo.provider

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetAgreementService
import ru.bravania.lib.slnet.api.SlnetEventService
import ru.bravania.lib.slnet.api.SlnetObdService
import ru.bravania.lib.slnet.api.SlnetScoringService
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.api.SlnetSettingsXmlService
import ru.bravania.lib.slnet.api.SlnetSharingService
import ru.bravania.lib.slnet.api.SlnetSmartComfortService
import ru.bravania.lib.slnet.api.SlnetTrackService
import ru.bravania.lib.slnet.api.SlnetTrackSupportService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.demo.selector.SlnetAgreementServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetAuthServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetCmdServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetDeviceServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetDocsServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetEventServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetGeofencesServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetModulesServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetNewsServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetObdServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetParkingPayServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetProductsServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetRemindersServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetScoringServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetSettingsServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetSettingsXmlServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetSharingServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetSmartComfortServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetStorageServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetStoriesServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetTrackServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetTrackSupportServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetTrunkServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetUserServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetUserSettingsServiceSelector
import ru.bravania.lib.slnet.demo.selector.SlnetVisionServiceSelector
import ru.bravania.lib.slnet.demo.service.SlnetAgreementServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetAuthServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetCmdServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetDeviceServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetDocsServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetEventServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetGeofencesServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetModulesServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetNewsServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetObdServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetParkingPayServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetProductsServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetRemindersServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetScoringServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetSettingsServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetSettingsXmlServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetSharingServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetSmartComfortServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetStorageServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetStoriesServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetTrackServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetTrackSupportServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetTrunkServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetUserServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetUserSettingsServiceDemo
import ru.bravania.lib.slnet.demo.service.SlnetVisionServiceDemo
import ru.bravania.lib.slnet.internal.SlnetAuthService
import ru.bravania.lib.slnet.internal.SlnetCmdService
import ru.bravania.lib.slnet.internal.SlnetDeviceService
import ru.bravania.lib.slnet.internal.SlnetDocsService
import ru.bravania.lib.slnet.internal.SlnetGeofencesService
import ru.bravania.lib.slnet.internal.SlnetModulesService
import ru.bravania.lib.slnet.internal.SlnetNewsService
import ru.bravania.lib.slnet.internal.SlnetProductsService
import ru.bravania.lib.slnet.internal.SlnetRemindersService
import ru.bravania.lib.slnet.internal.SlnetServiceProvider
import ru.bravania.lib.slnet.internal.SlnetSettingsService
import ru.bravania.lib.slnet.internal.SlnetStorageService
import ru.bravania.lib.slnet.internal.SlnetStoriesService
import ru.bravania.lib.slnet.internal.SlnetTrunkService
import ru.bravania.lib.slnet.internal.SlnetUserService
import ru.bravania.lib.slnet.internal.SlnetUserSettingsService
import ru.bravania.lib.slnet.internal.SlnetVisionService

/**
 * The constructor injects the DemoProvider and one demo instance per supported service kind. A new
 * service kind needs three things: a constructor parameter here, a matching branch in get, and a
 * selector class whose constructor takes the same arguments. In get, branches are tested top to
 * bottom and the first `is` match wins. A service that implements more than one listed interface
 * therefore gets the selector of the earliest branch. No branch in get matches
 * SlnetParkingPayService, so such an instance reaching get goes to super.get, unless it also
 * implements a listed interface. The result of get is cast to T without a check, because generics
 * are erased. A mismatch between the built selector and what the caller expects therefore fails at
 * the caller's use site, not inside get. The sharing branch passes the demo instance before the
 * real service, unlike every other branch, so its arguments must follow that selector's own
 * constructor order.
 */
class SlnetServiceProviderImpl @Inject constructor(
    private val demoProvider: DemoProvider,
    private val demoAuthService: SlnetAuthServiceDemo,
    private val demoUserService: SlnetUserServiceDemo,
    private val demoDeviceService: SlnetDeviceServiceDemo,
    private val demoSettingsService: SlnetSettingsServiceDemo,
    private val demoCmdService: SlnetCmdServiceDemo,
    private val demoEventService: SlnetEventServiceDemo,
    private val demoStorageService: SlnetStorageServiceDemo,
    private val demoNewsService: SlnetNewsServiceDemo,
    private val demoSharingService: SlnetSharingServiceDemo,
    private val demoTrunkService: SlnetTrunkServiceDemo,
    private val demoUserSettingsService: SlnetUserSettingsServiceDemo,
    private val demoProductsService: SlnetProductsServiceDemo,
    private val demoObdService: SlnetObdServiceDemo,
    private val demoScoringService: SlnetScoringServiceDemo,
    private val demoSmartComfortService: SlnetSmartComfortServiceDemo,
    private val demoTrackService: SlnetTrackServiceDemo,
    private val demoTrackSupportService: SlnetTrackSupportServiceDemo,
    private val demoRemindersService: SlnetRemindersServiceDemo,
    private val demoStoriesService: SlnetStoriesServiceDemo,
    private val demoDocsService: SlnetDocsServiceDemo,
    private val demoModulesService: SlnetModulesServiceDemo,
    private val demoVisionService: SlnetVisionServiceDemo,
    private val demoParkingPayService: SlnetParkingPayServiceDemo,
    private val demoGeofencesService: SlnetGeofencesServiceDemo,
    private val demoAgreementService: SlnetAgreementServiceDemo,
    private val demoSettingsXmlService: SlnetSettingsXmlServiceDemo
) : SlnetServiceProvider {

    // Parking payment has its own typed method rather than a branch in get. It always returns a
    // fresh SlnetParkingPayServiceSelector and needs no cast. The caller's service is the middle
    // argument and the injected demo parking-pay instance is the last. Calling it twice with the
    // same service gives two separate selector objects that share the same DemoProvider and demo
    // instance.
    override fun parkingPay(
        service: ru.bravania.lib.slnet.api.SlnetParkingPayService
    ): ru.bravania.lib.slnet.api.SlnetParkingPayService =
        SlnetParkingPayServiceSelector(demoProvider, service, demoParkingPayService)

    // Wraps a known service in a selector together with its demo counterpart;
    // unknown services fall back to the interface's default implementation.
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun <T : SlnetService> get(service: T) = when (service) {
        is SlnetAuthService ->
            SlnetAuthServiceSelector(demoProvider, service, demoAuthService)
        is SlnetUserService ->
            SlnetUserServiceSelector(demoProvider, service, demoUserService)
        is SlnetDeviceService ->
            SlnetDeviceServiceSelector(demoProvider, service, demoDeviceService)
        is SlnetSettingsService ->
            SlnetSettingsServiceSelector(demoProvider, service, demoSettingsService)
        is SlnetCmdService ->
            SlnetCmdServiceSelector(demoProvider, service, demoCmdService)
        is SlnetEventService ->
            SlnetEventServiceSelector(demoProvider, service, demoEventService)
        is SlnetStorageService ->
            SlnetStorageServiceSelector(demoProvider, service, demoStorageService)
        is SlnetNewsService ->
            SlnetNewsServiceSelector(demoProvider, service, demoNewsService)
        is SlnetSharingService ->
            SlnetSharingServiceSelector(demoProvider, demoSharingService, service)
        is SlnetTrunkService ->
            SlnetTrunkServiceSelector(demoProvider, service, demoTrunkService)
        is SlnetUserSettingsService ->
            SlnetUserSettingsServiceSelector(demoProvider, service, demoUserSettingsService)
        is SlnetProductsService ->
            SlnetProductsServiceSelector(demoProvider, service, demoProductsService)
        is SlnetObdService ->
            SlnetObdServiceSelector(demoProvider, service, demoObdService)
        is SlnetScoringService ->
            SlnetScoringServiceSelector(demoProvider, service, demoScoringService)
        is SlnetSmartComfortService ->
            SlnetSmartComfortServiceSelector(demoProvider, service, demoSmartComfortService)
        is SlnetTrackService ->
            SlnetTrackServiceSelector(demoProvider, service, demoTrackService)
        is SlnetTrackSupportService ->
            SlnetTrackSupportServiceSelector(demoProvider, service, demoTrackSupportService)
        is SlnetRemindersService ->
            SlnetRemindersServiceSelector(demoProvider, service, demoRemindersService)
        is SlnetStoriesService ->
            SlnetStoriesServiceSelector(demoProvider, service, demoStoriesService)
        is SlnetDocsService ->
            SlnetDocsServiceSelector(demoProvider, service, demoDocsService)
        is SlnetModulesService ->
            SlnetModulesServiceSelector(demoProvider, service, demoModulesService)
        is SlnetVisionService ->
            SlnetVisionServiceSelector(demoProvider, service, demoVisionService)
        is SlnetGeofencesService ->
            SlnetGeofencesServiceSelector(demoProvider, service, demoGeofencesService)
        is SlnetAgreementService ->
            SlnetAgreementServiceSelector(demoProvider, service, demoAgreementService)
        is SlnetSettingsXmlService ->
            SlnetSettingsXmlServiceSelector(demoProvider, service, demoSettingsXmlService)
        else -> super.get(service)
    } as T
}
