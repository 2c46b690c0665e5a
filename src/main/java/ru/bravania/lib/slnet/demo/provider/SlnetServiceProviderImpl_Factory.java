/*
 * Dagger Factory that wires SlnetServiceProviderImpl from a DemoProvider plus twenty-six demo
 * service objects. create() takes the twenty-seven providers and keeps them in fields. get()
 * resolves each one in a fixed order and passes the results to newInstance(), which calls the impl
 * constructor in the same positional order. Adding or removing a service means changing the field
 * list, the constructor, create(), get() and newInstance() together, with every list kept in the
 * same order.
 */
package ru.bravania.lib.slnet.demo.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.DemoProvider;
import ru.bravania.lib.slnet.demo.service.SlnetAuthServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetCmdServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetDeviceServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetDocsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetEventServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetModulesServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetNewsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetObdServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetProductsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetRemindersServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetScoringServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSettingsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSharingServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSmartComfortServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetStorageServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetStoriesServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetTrackServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetTrackSupportServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetTrunkServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetUserServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetUserSettingsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetParkingPayServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetVisionServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetGeofencesServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetAgreementServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSettingsXmlServiceDemo;

/**
 * Assembles SlnetServiceProviderImpl from one DemoProvider and twenty-six demo service
 * implementations, with one provider for each. Nothing is cached here. Every get() resolves all
 * twenty-seven providers and builds a new impl.
 */
public final class SlnetServiceProviderImpl_Factory implements Factory<SlnetServiceProviderImpl> {
  /**
   * demoProvider always comes first. The twenty-six service providers follow in a fixed order that
   * matches the SlnetServiceProviderImpl constructor.
   */
  private final Provider<DemoProvider> demoProvider;

  /**
   * Second position in create(), get(), newInstance() and the impl constructor. The import list
   * above uses a different order, so it is no guide to argument positions.
   */
  private final Provider<SlnetAuthServiceDemo> demoAuthServiceProvider;

  /**
   * Third position, directly after the auth service, in every parameter and argument list of this
   * class.
   */
  private final Provider<SlnetUserServiceDemo> demoUserServiceProvider;

  /**
   * Fourth position. The device service is resolved before any of the settings-related services.
   */
  private final Provider<SlnetDeviceServiceDemo> demoDeviceServiceProvider;

  /**
   * Fifth position. This is a separate type from the user-settings service at position twelve and
   * the settings-XML service at position twenty-seven, and the three must not be swapped.
   */
  private final Provider<SlnetSettingsServiceDemo> demoSettingsServiceProvider;

  /**
   * Sixth position in every list, between the settings and event services.
   */
  private final Provider<SlnetCmdServiceDemo> demoCmdServiceProvider;

  /**
   * Seventh position. In get() it is resolved right after the Cmd service provider.
   */
  private final Provider<SlnetEventServiceDemo> demoEventServiceProvider;

  /**
   * Eighth position. Its value becomes the eighth argument of the impl constructor.
   */
  private final Provider<SlnetStorageServiceDemo> demoStorageServiceProvider;

  /**
   * Ninth position, between the storage and sharing services.
   */
  private final Provider<SlnetNewsServiceDemo> demoNewsServiceProvider;

  /**
   * Tenth position in create(), get() and newInstance().
   */
  private final Provider<SlnetSharingServiceDemo> demoSharingServiceProvider;

  /**
   * Eleventh position, the last provider before the user-settings one.
   */
  private final Provider<SlnetTrunkServiceDemo> demoTrunkServiceProvider;

  /**
   * Twelfth position, kept separate from the settings service at position five.
   */
  private final Provider<SlnetUserSettingsServiceDemo> demoUserSettingsServiceProvider;

  /**
   * Thirteenth position, just before the Obd service.
   */
  private final Provider<SlnetProductsServiceDemo> demoProductsServiceProvider;

  /**
   * Fourteenth position, between the products and scoring services.
   */
  private final Provider<SlnetObdServiceDemo> demoObdServiceProvider;

  /**
   * Fifteenth position in every ordered list of this class.
   */
  private final Provider<SlnetScoringServiceDemo> demoScoringServiceProvider;

  /**
   * Sixteenth position, directly before the two track-related providers.
   */
  private final Provider<SlnetSmartComfortServiceDemo> demoSmartComfortServiceProvider;

  /**
   * Seventeenth position. It comes before the track-support provider, which is a separate type
   * with its own slot.
   */
  private final Provider<SlnetTrackServiceDemo> demoTrackServiceProvider;

  /**
   * Eighteenth position, right after the track service.
   */
  private final Provider<SlnetTrackSupportServiceDemo> demoTrackSupportServiceProvider;

  /**
   * Nineteenth position in the argument order.
   */
  private final Provider<SlnetRemindersServiceDemo> demoRemindersServiceProvider;

  /**
   * Twentieth position, between the reminders and docs services.
   */
  private final Provider<SlnetStoriesServiceDemo> demoStoriesServiceProvider;

  /**
   * Twenty-first position in the argument order.
   */
  private final Provider<SlnetDocsServiceDemo> demoDocsServiceProvider;

  /**
   * Twenty-second position, just before the vision service.
   */
  private final Provider<SlnetModulesServiceDemo> demoModulesServiceProvider;

  /**
   * Twenty-third position in the argument order.
   */
  private final Provider<SlnetVisionServiceDemo> demoVisionServiceProvider;

  /**
   * Twenty-fourth position. This provider and the three after it make up the end of each list.
   */
  private final Provider<SlnetParkingPayServiceDemo> demoParkingPayServiceProvider;

  /**
   * Twenty-fifth position in the argument order.
   */
  private final Provider<SlnetGeofencesServiceDemo> demoGeofencesServiceProvider;

  /**
   * Twenty-sixth position, the next-to-last argument.
   */
  private final Provider<SlnetAgreementServiceDemo> demoAgreementServiceProvider;

  /**
   * Twenty-seventh and last position in every list. A service added after it needs matching
   * entries in all five member lists.
   */
  private final Provider<SlnetSettingsXmlServiceDemo> demoSettingsXmlServiceProvider;

  /**
   * Private, so instances come only from create(), which passes its twenty-seven providers through
   * unchanged and in the same order. No provider is resolved here, so building the factory does
   * not yet create any service.
   */
  private SlnetServiceProviderImpl_Factory(Provider<DemoProvider> demoProvider,
      Provider<SlnetAuthServiceDemo> demoAuthServiceProvider,
      Provider<SlnetUserServiceDemo> demoUserServiceProvider,
      Provider<SlnetDeviceServiceDemo> demoDeviceServiceProvider,
      Provider<SlnetSettingsServiceDemo> demoSettingsServiceProvider,
      Provider<SlnetCmdServiceDemo> demoCmdServiceProvider,
      Provider<SlnetEventServiceDemo> demoEventServiceProvider,
      Provider<SlnetStorageServiceDemo> demoStorageServiceProvider,
      Provider<SlnetNewsServiceDemo> demoNewsServiceProvider,
      Provider<SlnetSharingServiceDemo> demoSharingServiceProvider,
      Provider<SlnetTrunkServiceDemo> demoTrunkServiceProvider,
      Provider<SlnetUserSettingsServiceDemo> demoUserSettingsServiceProvider,
      Provider<SlnetProductsServiceDemo> demoProductsServiceProvider,
      Provider<SlnetObdServiceDemo> demoObdServiceProvider,
      Provider<SlnetScoringServiceDemo> demoScoringServiceProvider,
      Provider<SlnetSmartComfortServiceDemo> demoSmartComfortServiceProvider,
      Provider<SlnetTrackServiceDemo> demoTrackServiceProvider,
      Provider<SlnetTrackSupportServiceDemo> demoTrackSupportServiceProvider,
      Provider<SlnetRemindersServiceDemo> demoRemindersServiceProvider,
      Provider<SlnetStoriesServiceDemo> demoStoriesServiceProvider,
      Provider<SlnetDocsServiceDemo> demoDocsServiceProvider,
      Provider<SlnetModulesServiceDemo> demoModulesServiceProvider,
      Provider<SlnetVisionServiceDemo> demoVisionServiceProvider,
      Provider<SlnetParkingPayServiceDemo> demoParkingPayServiceProvider,
      Provider<SlnetGeofencesServiceDemo> demoGeofencesServiceProvider,
      Provider<SlnetAgreementServiceDemo> demoAgreementServiceProvider,
      Provider<SlnetSettingsXmlServiceDemo> demoSettingsXmlServiceProvider) {
    // Each assignment stores the provider itself, not its value. Values are fetched later, once
    // per get() call.
    this.demoProvider = demoProvider;
    this.demoAuthServiceProvider = demoAuthServiceProvider;
    this.demoUserServiceProvider = demoUserServiceProvider;
    this.demoDeviceServiceProvider = demoDeviceServiceProvider;
    this.demoSettingsServiceProvider = demoSettingsServiceProvider;
    this.demoCmdServiceProvider = demoCmdServiceProvider;
    this.demoEventServiceProvider = demoEventServiceProvider;
    this.demoStorageServiceProvider = demoStorageServiceProvider;
    this.demoNewsServiceProvider = demoNewsServiceProvider;
    this.demoSharingServiceProvider = demoSharingServiceProvider;
    this.demoTrunkServiceProvider = demoTrunkServiceProvider;
    this.demoUserSettingsServiceProvider = demoUserSettingsServiceProvider;
    this.demoProductsServiceProvider = demoProductsServiceProvider;
    this.demoObdServiceProvider = demoObdServiceProvider;
    this.demoScoringServiceProvider = demoScoringServiceProvider;
    this.demoSmartComfortServiceProvider = demoSmartComfortServiceProvider;
    this.demoTrackServiceProvider = demoTrackServiceProvider;
    this.demoTrackSupportServiceProvider = demoTrackSupportServiceProvider;
    this.demoRemindersServiceProvider = demoRemindersServiceProvider;
    this.demoStoriesServiceProvider = demoStoriesServiceProvider;
    this.demoDocsServiceProvider = demoDocsServiceProvider;
    this.demoModulesServiceProvider = demoModulesServiceProvider;
    this.demoVisionServiceProvider = demoVisionServiceProvider;
    this.demoParkingPayServiceProvider = demoParkingPayServiceProvider;
    this.demoGeofencesServiceProvider = demoGeofencesServiceProvider;
    this.demoAgreementServiceProvider = demoAgreementServiceProvider;
    this.demoSettingsXmlServiceProvider = demoSettingsXmlServiceProvider;
  }

  /**
   * Resolves the providers in declaration order, because Java evaluates arguments left to right,
   * and then builds the impl through newInstance(). Whether repeated calls share service objects
   * depends on how each provider is scoped, not on this factory.
   */
  @Override
  public SlnetServiceProviderImpl get() {
    // If any provider's get() throws, the exception propagates and the providers listed after it
    // are never resolved.
    return newInstance(demoProvider.get(), demoAuthServiceProvider.get(), demoUserServiceProvider.get(), demoDeviceServiceProvider.get(), demoSettingsServiceProvider.get(), demoCmdServiceProvider.get(), demoEventServiceProvider.get(), demoStorageServiceProvider.get(), demoNewsServiceProvider.get(), demoSharingServiceProvider.get(), demoTrunkServiceProvider.get(), demoUserSettingsServiceProvider.get(), demoProductsServiceProvider.get(), demoObdServiceProvider.get(), demoScoringServiceProvider.get(), demoSmartComfortServiceProvider.get(), demoTrackServiceProvider.get(), demoTrackSupportServiceProvider.get(), demoRemindersServiceProvider.get(), demoStoriesServiceProvider.get(), demoDocsServiceProvider.get(), demoModulesServiceProvider.get(), demoVisionServiceProvider.get(), demoParkingPayServiceProvider.get(), demoGeofencesServiceProvider.get(), demoAgreementServiceProvider.get(), demoSettingsXmlServiceProvider.get());
  }

  /**
   * Entry point for building this factory. Callers must pass the providers in the exact order of
   * the fields, because position, not name, decides which constructor slot each one reaches.
   */
  public static SlnetServiceProviderImpl_Factory create(Provider<DemoProvider> demoProvider,
      Provider<SlnetAuthServiceDemo> demoAuthServiceProvider,
      Provider<SlnetUserServiceDemo> demoUserServiceProvider,
      Provider<SlnetDeviceServiceDemo> demoDeviceServiceProvider,
      Provider<SlnetSettingsServiceDemo> demoSettingsServiceProvider,
      Provider<SlnetCmdServiceDemo> demoCmdServiceProvider,
      Provider<SlnetEventServiceDemo> demoEventServiceProvider,
      Provider<SlnetStorageServiceDemo> demoStorageServiceProvider,
      Provider<SlnetNewsServiceDemo> demoNewsServiceProvider,
      Provider<SlnetSharingServiceDemo> demoSharingServiceProvider,
      Provider<SlnetTrunkServiceDemo> demoTrunkServiceProvider,
      Provider<SlnetUserSettingsServiceDemo> demoUserSettingsServiceProvider,
      Provider<SlnetProductsServiceDemo> demoProductsServiceProvider,
      Provider<SlnetObdServiceDemo> demoObdServiceProvider,
      Provider<SlnetScoringServiceDemo> demoScoringServiceProvider,
      Provider<SlnetSmartComfortServiceDemo> demoSmartComfortServiceProvider,
      Provider<SlnetTrackServiceDemo> demoTrackServiceProvider,
      Provider<SlnetTrackSupportServiceDemo> demoTrackSupportServiceProvider,
      Provider<SlnetRemindersServiceDemo> demoRemindersServiceProvider,
      Provider<SlnetStoriesServiceDemo> demoStoriesServiceProvider,
      Provider<SlnetDocsServiceDemo> demoDocsServiceProvider,
      Provider<SlnetModulesServiceDemo> demoModulesServiceProvider,
      Provider<SlnetVisionServiceDemo> demoVisionServiceProvider,
      Provider<SlnetParkingPayServiceDemo> demoParkingPayServiceProvider,
      Provider<SlnetGeofencesServiceDemo> demoGeofencesServiceProvider,
      Provider<SlnetAgreementServiceDemo> demoAgreementServiceProvider,
      Provider<SlnetSettingsXmlServiceDemo> demoSettingsXmlServiceProvider) {
    // Forwards all twenty-seven providers without wrapping them or checking them for null.
    return new SlnetServiceProviderImpl_Factory(demoProvider, demoAuthServiceProvider, demoUserServiceProvider, demoDeviceServiceProvider, demoSettingsServiceProvider, demoCmdServiceProvider, demoEventServiceProvider, demoStorageServiceProvider, demoNewsServiceProvider, demoSharingServiceProvider, demoTrunkServiceProvider, demoUserSettingsServiceProvider, demoProductsServiceProvider, demoObdServiceProvider, demoScoringServiceProvider, demoSmartComfortServiceProvider, demoTrackServiceProvider, demoTrackSupportServiceProvider, demoRemindersServiceProvider, demoStoriesServiceProvider, demoDocsServiceProvider, demoModulesServiceProvider, demoVisionServiceProvider, demoParkingPayServiceProvider, demoGeofencesServiceProvider, demoAgreementServiceProvider, demoSettingsXmlServiceProvider);
  }

  /**
   * Builds the impl from services that are already resolved, skipping the providers. get() relies
   * on it, and because it is public and static, code holding resolved services can call it
   * directly.
   */
  public static SlnetServiceProviderImpl newInstance(DemoProvider demoProvider,
      SlnetAuthServiceDemo demoAuthService, SlnetUserServiceDemo demoUserService,
      SlnetDeviceServiceDemo demoDeviceService, SlnetSettingsServiceDemo demoSettingsService,
      SlnetCmdServiceDemo demoCmdService, SlnetEventServiceDemo demoEventService,
      SlnetStorageServiceDemo demoStorageService, SlnetNewsServiceDemo demoNewsService,
      SlnetSharingServiceDemo demoSharingService, SlnetTrunkServiceDemo demoTrunkService,
      SlnetUserSettingsServiceDemo demoUserSettingsService,
      SlnetProductsServiceDemo demoProductsService, SlnetObdServiceDemo demoObdService,
      SlnetScoringServiceDemo demoScoringService,
      SlnetSmartComfortServiceDemo demoSmartComfortService,
      SlnetTrackServiceDemo demoTrackService, SlnetTrackSupportServiceDemo demoTrackSupportService,
      SlnetRemindersServiceDemo demoRemindersService, SlnetStoriesServiceDemo demoStoriesService,
      SlnetDocsServiceDemo demoDocsService, SlnetModulesServiceDemo demoModulesService,
      SlnetVisionServiceDemo demoVisionService,
      SlnetParkingPayServiceDemo demoParkingPayService, SlnetGeofencesServiceDemo demoGeofencesService, SlnetAgreementServiceDemo demoAgreementService, SlnetSettingsXmlServiceDemo demoSettingsXmlService) {
    // Passes the arguments straight to the SlnetServiceProviderImpl constructor in the order they
    // arrive. No null check is made here, unlike the module factories, which use
    // checkNotNullFromProvides.
    return new SlnetServiceProviderImpl(demoProvider, demoAuthService, demoUserService, demoDeviceService, demoSettingsService, demoCmdService, demoEventService, demoStorageService, demoNewsService, demoSharingService, demoTrunkService, demoUserSettingsService, demoProductsService, demoObdService, demoScoringService, demoSmartComfortService, demoTrackService, demoTrackSupportService, demoRemindersService, demoStoriesService, demoDocsService, demoModulesService, demoVisionService, demoParkingPayService, demoGeofencesService, demoAgreementService, demoSettingsXmlService);
  }
}
