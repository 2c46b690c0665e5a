/*
 * Assembles the demo object graph and exposes a single SlnetServiceProvider. Builder collects five
 * caller-supplied objects, and build checks that all were set before creating
 * SlnetDemoComponentImpl with a new SlnetDemoModule. The constructor wires provider fields in two
 * passes, initialize then initialize2, because the second pass reads fields the first one fills.
 * One data holder, shared through a DoubleCheck provider, goes to all 26 demo service factories,
 * and the auth service also receives UserIdStorage. Construction only links providers; Gson, the
 * holder, the services and the service provider are made on the first getSlnetServiceProvider
 * call.
 */
package ru.bravania.lib.slnet.demo;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;
import ru.bravania.lib.slnet.demo.data.SlnetDataHolderImpl;
import ru.bravania.lib.slnet.demo.data.SlnetDataHolderImpl_Factory;
import ru.bravania.lib.slnet.demo.data.SlnetDataReader;
import ru.bravania.lib.slnet.demo.provider.SlnetServiceProviderImpl;
import ru.bravania.lib.slnet.demo.provider.SlnetServiceProviderImpl_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetAuthServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetAuthServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetCmdServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetCmdServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetDeviceServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetDeviceServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetDocsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetDocsServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetEventServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetEventServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetModulesServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetModulesServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetNewsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetNewsServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetObdServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetObdServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetProductsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetProductsServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetRemindersServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetRemindersServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetScoringServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetScoringServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetSettingsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSettingsServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetSharingServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSharingServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetSmartComfortServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSmartComfortServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetStorageServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetStorageServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetStoriesServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetStoriesServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetTrackServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetTrackServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetTrackSupportServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetTrackSupportServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetTrunkServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetTrunkServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetUserServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetUserServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetUserSettingsServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetUserSettingsServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetParkingPayServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetParkingPayServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetVisionServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetVisionServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetGeofencesServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetGeofencesServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetAgreementServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetAgreementServiceDemo_Factory;
import ru.bravania.lib.slnet.demo.service.SlnetSettingsXmlServiceDemo;
import ru.bravania.lib.slnet.demo.service.SlnetSettingsXmlServiceDemo_Factory;
import ru.bravania.lib.slnet.internal.SlnetServiceProvider;
import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.lib.time.TimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSlnetDemoComponent {
  // There are no instances; builder() is the only entry point.
  private DaggerSlnetDemoComponent() {
  }

  // Each call returns a fresh Builder, so separate builders never share inputs or the graphs they
  // build.
  public static SlnetDemoComponent.Builder builder() {
    return new Builder();
  }

  // All five fields start null and stay null until their setter runs; build refuses to continue
  // while any of them is still null.
  private static final class Builder implements SlnetDemoComponent.Builder {
    private LocaleManager localeManager;

    private TimeProvider timeProvider;

    private UserIdStorage userIdStorage;

    private SlnetDataReader reader;

    private DemoProvider provider;

    /**
     * Every setter fails fast with a NullPointerException on a null argument and returns the same
     * Builder, so calls chain in any order; calling a setter twice keeps the last value.
     */
    @Override
    public Builder localeManager(LocaleManager localeManager) {
      this.localeManager = Preconditions.checkNotNull(localeManager);
      return this;
    }

    @Override
    public Builder timeProvider(TimeProvider timeProvider) {
      this.timeProvider = Preconditions.checkNotNull(timeProvider);
      return this;
    }

    @Override
    public Builder userIdStorage(UserIdStorage userIdStorage) {
      this.userIdStorage = Preconditions.checkNotNull(userIdStorage);
      return this;
    }

    @Override
    public Builder reader(SlnetDataReader reader) {
      this.reader = Preconditions.checkNotNull(reader);
      return this;
    }

    @Override
    public Builder provider(DemoProvider provider) {
      this.provider = Preconditions.checkNotNull(provider);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for the first missing input in the
     * order listed, so omitting both reader and provider reports SlnetDataReader. Each build
     * creates a new module and component, so Gson, the data holder and the service provider are
     * single per component, not shared between builds.
     */
    @Override
    public SlnetDemoComponent build() {
      Preconditions.checkBuilderRequirement(localeManager, LocaleManager.class);
      Preconditions.checkBuilderRequirement(timeProvider, TimeProvider.class);
      Preconditions.checkBuilderRequirement(userIdStorage, UserIdStorage.class);
      Preconditions.checkBuilderRequirement(reader, SlnetDataReader.class);
      Preconditions.checkBuilderRequirement(provider, DemoProvider.class);
      return new SlnetDemoComponentImpl(new SlnetDemoModule(), localeManager, timeProvider, userIdStorage, reader, provider);
    }
  }

  // Holds one Provider field per graph node; every field is assigned exactly once, during
  // construction.
  private static final class SlnetDemoComponentImpl implements SlnetDemoComponent {
    private final SlnetDemoComponentImpl slnetDemoComponentImpl = this;

    /**
     * The fields backed by InstanceFactory always hand back the exact object that was passed to
     * the Builder.
     */
    Provider<DemoProvider> providerProvider;

    Provider<UserIdStorage> userIdStorageProvider;

    /**
     * Wrapped in DoubleCheck, so the module creates Gson on the first request and the same
     * instance is reused after that.
     */
    Provider<Gson> provideGson$android_lib_slnetdemo_releaseProvider;

    Provider<SlnetDataReader> readerProvider;

    Provider<TimeProvider> timeProvider;

    Provider<LocaleManager> localeManagerProvider;

    /**
     * Unscoped: each get would construct a new SlnetDataHolderImpl, but the only reader is the
     * DoubleCheck holder provider below, which asks just once.
     */
    Provider<SlnetDataHolderImpl> slnetDataHolderImplProvider;

    /**
     * The shared SlnetDataHolder: one per component, passed to every service factory.
     */
    Provider<SlnetDataHolder> provideDataHolder$android_lib_slnetdemo_releaseProvider;

    /**
     * The service providers are unscoped, so each get builds a new service object; every such
     * object still receives the same data holder.
     */
    Provider<SlnetAuthServiceDemo> slnetAuthServiceDemoProvider;

    Provider<SlnetUserServiceDemo> slnetUserServiceDemoProvider;

    Provider<SlnetDeviceServiceDemo> slnetDeviceServiceDemoProvider;

    Provider<SlnetSettingsServiceDemo> slnetSettingsServiceDemoProvider;

    Provider<SlnetCmdServiceDemo> slnetCmdServiceDemoProvider;

    Provider<SlnetEventServiceDemo> slnetEventServiceDemoProvider;

    Provider<SlnetStorageServiceDemo> slnetStorageServiceDemoProvider;

    Provider<SlnetNewsServiceDemo> slnetNewsServiceDemoProvider;

    Provider<SlnetSharingServiceDemo> slnetSharingServiceDemoProvider;

    Provider<SlnetTrunkServiceDemo> slnetTrunkServiceDemoProvider;

    Provider<SlnetUserSettingsServiceDemo> slnetUserSettingsServiceDemoProvider;

    Provider<SlnetProductsServiceDemo> slnetProductsServiceDemoProvider;

    Provider<SlnetObdServiceDemo> slnetObdServiceDemoProvider;

    Provider<SlnetScoringServiceDemo> slnetScoringServiceDemoProvider;

    Provider<SlnetSmartComfortServiceDemo> slnetSmartComfortServiceDemoProvider;

    Provider<SlnetTrackServiceDemo> slnetTrackServiceDemoProvider;

    Provider<SlnetTrackSupportServiceDemo> slnetTrackSupportServiceDemoProvider;

    Provider<SlnetRemindersServiceDemo> slnetRemindersServiceDemoProvider;

    Provider<SlnetStoriesServiceDemo> slnetStoriesServiceDemoProvider;

    Provider<SlnetDocsServiceDemo> slnetDocsServiceDemoProvider;

    Provider<SlnetModulesServiceDemo> slnetModulesServiceDemoProvider;

    Provider<SlnetVisionServiceDemo> slnetVisionServiceDemoProvider;

    Provider<SlnetParkingPayServiceDemo> slnetParkingPayServiceDemoProvider;

    Provider<SlnetGeofencesServiceDemo> slnetGeofencesServiceDemoProvider;

    Provider<SlnetAgreementServiceDemo> slnetAgreementServiceDemoProvider;

    Provider<SlnetSettingsXmlServiceDemo> slnetSettingsXmlServiceDemoProvider;

    Provider<SlnetServiceProviderImpl> slnetServiceProviderImplProvider;

    Provider<SlnetServiceProvider> provideServiceProvider;

    /**
     * The two calls must stay in this order. initialize2 passes providerProvider and the data
     * holder provider, both set in initialize, into factories; swapping the calls would hand those
     * factories null providers.
     */
    SlnetDemoComponentImpl(SlnetDemoModule slnetDemoModule, LocaleManager localeManager,
        TimeProvider timeProviderParam, UserIdStorage userIdStorageParam,
        SlnetDataReader readerParam, DemoProvider providerParam) {

      initialize(slnetDemoModule, localeManager, timeProviderParam, userIdStorageParam, readerParam, providerParam);
      initialize2(slnetDemoModule, localeManager, timeProviderParam, userIdStorageParam, readerParam, providerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SlnetDemoModule slnetDemoModule,
        final LocaleManager localeManager, final TimeProvider timeProviderParam,
        final UserIdStorage userIdStorageParam, final SlnetDataReader readerParam,
        final DemoProvider providerParam) {
      // InstanceFactory exposes an object that is already built as a Provider.
      this.providerProvider = InstanceFactory.create(providerParam);
      this.userIdStorageProvider = InstanceFactory.create(userIdStorageParam);
      // DoubleCheck postpones the module call until the first get, then uses double-checked
      // locking to return the same Gson to every thread.
      this.provideGson$android_lib_slnetdemo_releaseProvider = DoubleCheck.provider(SlnetDemoModule_ProvideGson$android_lib_slnetdemo_releaseFactory.create(slnetDemoModule));
      this.readerProvider = InstanceFactory.create(readerParam);
      this.timeProvider = InstanceFactory.create(timeProviderParam);
      this.localeManagerProvider = InstanceFactory.create(localeManager);
      // The holder implementation receives Gson, the reader, the time provider and the locale
      // manager, so all four providers must be assigned above this line.
      this.slnetDataHolderImplProvider = SlnetDataHolderImpl_Factory.create(provideGson$android_lib_slnetdemo_releaseProvider, readerProvider, timeProvider, localeManagerProvider);
      // With DoubleCheck, the first get builds one SlnetDataHolderImpl and passes it through the
      // module; every later get, from any service, returns that same holder.
      this.provideDataHolder$android_lib_slnetdemo_releaseProvider = DoubleCheck.provider(SlnetDemoModule_ProvideDataHolder$android_lib_slnetdemo_releaseFactory.create(slnetDemoModule, slnetDataHolderImplProvider));
      // The auth service is the only one that also receives UserIdStorage.
      this.slnetAuthServiceDemoProvider = SlnetAuthServiceDemo_Factory.create(userIdStorageProvider, provideDataHolder$android_lib_slnetdemo_releaseProvider);
      // From here to the end of initialize2, each demo service depends only on the shared data
      // holder; 17 services are wired in initialize and 9 in initialize2.
      this.slnetUserServiceDemoProvider = SlnetUserServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetDeviceServiceDemoProvider = SlnetDeviceServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetSettingsServiceDemoProvider = SlnetSettingsServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetCmdServiceDemoProvider = SlnetCmdServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetEventServiceDemoProvider = SlnetEventServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetStorageServiceDemoProvider = SlnetStorageServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetNewsServiceDemoProvider = SlnetNewsServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetSharingServiceDemoProvider = SlnetSharingServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetTrunkServiceDemoProvider = SlnetTrunkServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetUserSettingsServiceDemoProvider = SlnetUserSettingsServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetProductsServiceDemoProvider = SlnetProductsServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetObdServiceDemoProvider = SlnetObdServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetScoringServiceDemoProvider = SlnetScoringServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetSmartComfortServiceDemoProvider = SlnetSmartComfortServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetTrackServiceDemoProvider = SlnetTrackServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetTrackSupportServiceDemoProvider = SlnetTrackSupportServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SlnetDemoModule slnetDemoModule,
        final LocaleManager localeManager, final TimeProvider timeProviderParam,
        final UserIdStorage userIdStorageParam, final SlnetDataReader readerParam,
        final DemoProvider providerParam) {
      // Continues the wiring from initialize and relies on the data holder provider already being
      // assigned there.
      this.slnetRemindersServiceDemoProvider = SlnetRemindersServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetStoriesServiceDemoProvider = SlnetStoriesServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetDocsServiceDemoProvider = SlnetDocsServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetModulesServiceDemoProvider = SlnetModulesServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetVisionServiceDemoProvider = SlnetVisionServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetParkingPayServiceDemoProvider = SlnetParkingPayServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetGeofencesServiceDemoProvider = SlnetGeofencesServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetAgreementServiceDemoProvider = SlnetAgreementServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      this.slnetSettingsXmlServiceDemoProvider = SlnetSettingsXmlServiceDemo_Factory.create(provideDataHolder$android_lib_slnetdemo_releaseProvider);
      // Besides the 26 service providers, the impl also receives providerProvider, which is the
      // caller's DemoProvider.
      this.slnetServiceProviderImplProvider = SlnetServiceProviderImpl_Factory.create(providerProvider, slnetAuthServiceDemoProvider, slnetUserServiceDemoProvider, slnetDeviceServiceDemoProvider, slnetSettingsServiceDemoProvider, slnetCmdServiceDemoProvider, slnetEventServiceDemoProvider, slnetStorageServiceDemoProvider, slnetNewsServiceDemoProvider, slnetSharingServiceDemoProvider, slnetTrunkServiceDemoProvider, slnetUserSettingsServiceDemoProvider, slnetProductsServiceDemoProvider, slnetObdServiceDemoProvider, slnetScoringServiceDemoProvider, slnetSmartComfortServiceDemoProvider, slnetTrackServiceDemoProvider, slnetTrackSupportServiceDemoProvider, slnetRemindersServiceDemoProvider, slnetStoriesServiceDemoProvider, slnetDocsServiceDemoProvider, slnetModulesServiceDemoProvider, slnetVisionServiceDemoProvider, slnetParkingPayServiceDemoProvider, slnetGeofencesServiceDemoProvider, slnetAgreementServiceDemoProvider, slnetSettingsXmlServiceDemoProvider);
      // Memoized, so the first getSlnetServiceProvider call builds SlnetServiceProviderImpl from
      // the providers above, and later calls reuse that instance.
      this.provideServiceProvider = DoubleCheck.provider(SlnetDemoModule_ProvideServiceProviderFactory.create(slnetDemoModule, slnetServiceProviderImplProvider));
    }

    @Override
    public SlnetServiceProvider getSlnetServiceProvider() {
      // The first call starts the lazy chain of Gson, data holder, services and service provider;
      // later calls return the same object.
      return provideServiceProvider.get();
    }
  }
}
