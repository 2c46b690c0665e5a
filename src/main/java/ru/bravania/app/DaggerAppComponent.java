/*
 * Assembles the application's object graph from caller-supplied modules and plain objects, and
 * hands out shared services, SDK interactors and per-screen view-model factories. A builder
 * collects the required inputs and rejects nulls and missing pieces, then constructs one graph
 * object. That object's seven initialization steps create a provider field for every binding, and
 * most of those providers are wrapped so the first instance is cached and reused for the lifetime
 * of that graph. Interactors come from the SDK component as Lazy values and pass through an
 * interactors module before being cached. Nested builder and implementation pairs create
 * short-lived child scopes that read the parent graph's providers. Providers must be assigned in
 * dependency order, because each factory captures the provider references it needs at the moment
 * it is created.
 */
package ru.bravania.app;

import android.app.Application;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import io.reactivex.Scheduler;

import java.util.Set;

import kotlin.Lazy;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.bravania.app.access.AccessViewComponent;
import ru.bravania.app.access.AccessViewModelFactory;
import ru.bravania.app.access.BiometricManager;
import ru.bravania.app.alarm.AlarmViewComponent;
import ru.bravania.app.alarm.AlarmViewModelFactory;
import ru.bravania.app.appupdate.CriticalAppUpdateViewComponent;
import ru.bravania.app.appupdate.CriticalAppUpdateViewModelFactory;
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider;
import ru.bravania.app.biometric.LockSettingsStorage;
import ru.bravania.app.ble.BleConnectionPreferences;
import ru.bravania.app.ble.BleModule;
import ru.bravania.app.ble.BleModule_ProvideBleConnectionPreferencesFactory;
import ru.bravania.app.ble.BleModule_ProvideBleDetectorFactory;
import ru.bravania.app.ble.BleModule_ProvideBluetoothDeviceSerialManagerFactory;
import ru.bravania.app.ble.BleModule_ProvideBluetoothManagerFactory;
import ru.bravania.app.ble.BleModule_ProvideRecoveryManagerProviderFactory;
import ru.bravania.app.ble.BluetoothDeviceSerialManager;
import ru.bravania.app.cmd.CmdModule;
import ru.bravania.app.cmd.CmdModule_ProvideCmdSoundPlayerDelegatesFactory;
import ru.bravania.app.cmd.CmdModule_ProvideCmdSoundPlayerFactory;
import ru.bravania.app.cmd.CmdModule_ProvideCmdSoundsDefaultFactory;
import ru.bravania.app.cmd.CmdModule_ProvideCmdSoundsRemoteKeyFactory;
import ru.bravania.app.cmd.CmdNotificationManager;
import ru.bravania.app.cmd.CmdSoundPlayer;
import ru.bravania.app.cmd.CmdSoundPlayerDelegates;
import ru.bravania.app.cmd.CmdSoundsRes;
import ru.bravania.app.cmd.EngineTimerNotificationManager;
import ru.bravania.app.cmd.WebastoTimerNotificationManager;
import ru.bravania.app.demo.DemoManager;
import ru.bravania.app.dialog.DateTimePickerModule;
import ru.bravania.app.dialog.DateTimePickerModule_ProvideTrackDateStorageFactory;
import ru.bravania.app.dialog.DateTimePickerViewComponent;
import ru.bravania.app.dialog.DateTimePickerViewModelFactory;
import ru.bravania.app.dialog.TrackDateStorage;
import ru.bravania.app.feature.FeatureManager;
import ru.bravania.app.feature.FeatureNavigator;
import ru.bravania.app.feedback.FeedbackManager;
import ru.bravania.app.fetch.DeviceFetchManager;
import ru.bravania.app.holiday.HolidayModeViewModelFactory;
import ru.bravania.app.holiday.di.HolidayModeModule;
import ru.bravania.app.holiday.di.HolidayModeModule_ProvideHolidayModeManagerFactory;
import ru.bravania.app.holiday.di.HolidayModeModule_ProvideHolidayStorageFactory;
import ru.bravania.app.holiday.di.HolidayModeViewComponent;
import ru.bravania.app.holiday.modemanager.HolidayModeManager;
import ru.bravania.app.holiday.storage.HolidayModeStorage;
import ru.bravania.app.inapppopup.InAppPopup;
import ru.bravania.app.inapppopup.InAppPopupManager;
import ru.bravania.app.inapppopup.InAppPopupShowStatusHolder;
import ru.bravania.app.inapppopup.advice.AdviceActionSelector;
import ru.bravania.app.inapppopup.advice.AdviceAvailabilityManager;
import ru.bravania.app.inapppopup.advice.AdviceStorage;
import ru.bravania.app.inapppopup.advice.AdviceViewModelFactory;
import ru.bravania.app.inapppopup.appupdate.AppUpdateAvailabilityManager;
import ru.bravania.app.inapppopup.appupdate.AppUpdateStorage;
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager;
import ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModelFactory;
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallAvailabilityManager;
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModelFactory;
import ru.bravania.app.inapppopup.di.AdviceModule;
import ru.bravania.app.inapppopup.di.AdviceModule_ProvideAdviceActionSelectorFactory;
import ru.bravania.app.inapppopup.di.AdviceModule_ProvideAdviceAvailabilityManagerFactory;
import ru.bravania.app.inapppopup.di.AdviceModule_ProvideAdvicePopupFactory;
import ru.bravania.app.inapppopup.di.AdviceModule_ProvideAdviceStorageFactory;
import ru.bravania.app.inapppopup.di.AppUpdateModule;
import ru.bravania.app.inapppopup.di.AppUpdateModule_ProvideAppUpdateAvailabilityManagerFactory;
import ru.bravania.app.inapppopup.di.AppUpdateModule_ProvideAppUpdatePopupFactory;
import ru.bravania.app.inapppopup.di.AppUpdateModule_ProvideAppUpdateStorageFactory;
import ru.bravania.app.inapppopup.di.AppUpdateModule_ProvideAppUpdateVersionCheckManagerFactory;
import ru.bravania.app.inapppopup.di.AppUpdateModule_ProvideUpdateReadyToInstallAvailabilityManagerFactory;
import ru.bravania.app.inapppopup.di.InAppComponent;
import ru.bravania.app.inapppopup.di.InAppModule;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideAppUpdateManagerProviderFactory;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideAppUpdateStartManagerFactory;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideApplicationUpdateManagerFactory;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideInAppPopupManagerFactory;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideInAppPopupShowStatusHolderFactory;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideMarketUrlsFactory;
import ru.bravania.app.inapppopup.di.InAppModule_ProvideRateAppManagerFactory;
import ru.bravania.app.inapppopup.di.RateAppModule;
import ru.bravania.app.inapppopup.di.RateAppModule_ProvideRateAppAvailabilityManagerFactory;
import ru.bravania.app.inapppopup.di.RateAppModule_ProvideRateAppPopupFactory;
import ru.bravania.app.inapppopup.di.RateAppModule_ProvideRateAppStorageFactory;
import ru.bravania.app.inapppopup.rate.RateAppAvailabilityManager;
import ru.bravania.app.inapppopup.rate.RateAppStorage;
import ru.bravania.app.inapppopup.rate.RateAppViewModelFactory;
import ru.bravania.app.inapppopup.spotlight.SpotlightAvailabilityManager;
import ru.bravania.app.inapppopup.spotlight.SpotlightViewComponent;
import ru.bravania.app.inapppopup.spotlight.di.SpotlightModule;
import ru.bravania.app.inapppopup.spotlight.di.SpotlightModule_ProvideSpotlightAvailabilityManagerFactory;
import ru.bravania.app.inapppopup.spotlight.di.SpotlightModule_ProvideSpotlightPopupFactory;
import ru.bravania.app.inapppopup.spotlight.vm.SpotlightViewModelFactory;
import ru.bravania.app.informing.InformingManager;
import ru.bravania.app.informing.InformingModule;
import ru.bravania.app.informing.InformingModule_ProvideBalanceOptionExpiresInformingAvailabilityManagerFactory;
import ru.bravania.app.informing.InformingModule_ProvideBalanceOptionExpiresInformingStorageFactory;
import ru.bravania.app.informing.InformingModule_ProvideExtraLowBalanceInformingAvailabilityManagerFactory;
import ru.bravania.app.informing.InformingModule_ProvideExtraLowBalanceInformingStorageFactory;
import ru.bravania.app.informing.InformingModule_ProvideInformingAvailabilityManagerSelectorFactory;
import ru.bravania.app.informing.InformingModule_ProvideInformingManagerFactory;
import ru.bravania.app.informing.InformingModule_ProvideInformingStorageFactory;
import ru.bravania.app.informing.InformingModule_ProvideMPhoneAccessInformingAvailabilityManagerFactory;
import ru.bravania.app.informing.InformingModule_ProvideTariffDiscountOfferInformingAvailabilityManagerFactory;
import ru.bravania.app.informing.InformingModule_ProvideTariffDiscountOfferInformingStorageFactory;
import ru.bravania.app.informing.InformingModule_ProvideVerticalScrollInformingAvailabilityManagerFactory;
import ru.bravania.app.informing.InformingStorage;
import ru.bravania.app.informing.InformingType;
import ru.bravania.app.informing.InformingViewComponent;
import ru.bravania.app.informing.InformingViewModelFactory;
import ru.bravania.app.informing.availabilitymanager.BalanceInformingStorage;
import ru.bravania.app.informing.availabilitymanager.ExtraLowBalanceInformingStorage;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager;
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector;
import ru.bravania.app.informing.availabilitymanager.TariffOfferInformingStorage;
import ru.bravania.app.locale.LocaleSelectionManager;
import ru.bravania.app.locale.LocaleViewComponent;
import ru.bravania.app.locale.LocaleViewModelFactory;
import ru.bravania.app.logincounter.AppLaunchCounter;
import ru.bravania.app.map.MapThemeViewModelFactory;
import ru.bravania.app.mapbox.MapboxUrlsProvider;
import ru.bravania.app.market.google.GooglePlayServiceManager;
import ru.bravania.app.network.ServerConfigStorage;
import ru.bravania.app.network.UrlsStorage;
import ru.bravania.app.onboarding.ImageLoader;
import ru.bravania.app.onboarding.OnboardingComponent;
import ru.bravania.app.onboarding.OnboardingStatisticsManager;
import ru.bravania.app.onboarding.OnboardingViewModelFactory;
import ru.bravania.app.onboarding.model.ItemScreenName;
import ru.bravania.app.player.PlayerMediaSourceFactoryFactory;
import ru.bravania.app.pushnotification.NotificationManager;
import ru.bravania.app.pushnotification.PushMessageConsumer;
import ru.bravania.app.pushnotification.UriManager;
import ru.bravania.app.servicemessage.ServiceMessageComponent;
import ru.bravania.app.servicemessage.ServiceMessageHelpViewModelFactory;
import ru.bravania.app.servicemessage.ServiceMessageViewModelFactory;
import ru.bravania.app.servicemessage.model.Properties;
import ru.bravania.app.session.ExpiredSessionManager;
import ru.bravania.app.sharing.trunk.TrunkLinkNotificationManager;
import ru.bravania.app.sharing.trunk.TrunkManager;
import ru.bravania.app.shortcut.CmdShortcutManager;
import ru.bravania.app.shortcut.ShortcutManager;
import ru.bravania.app.unreadmessages.FeedbackMessagesSource;
import ru.bravania.app.unreadmessages.UnreadMessagesComponent;
import ru.bravania.app.unreadmessages.UnreadMessagesViewModelFactory;
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage;
import ru.bravania.app.vibration.VibrationManager;
import ru.bravania.app.vin.VinUpdateManager;
import ru.bravania.app.wear.WearConnectionManager;
import ru.bravania.app.wear.WearModule;
import ru.bravania.app.wear.WearModule_ProvideWearConnectionManagerFactory;
import ru.bravania.appupdate.AppUpdateManagerProvider;
import ru.bravania.appupdate.startmanager.AppUpdateStartManager;
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager;
import ru.bravania.lib.ble.common.BleDetector;
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider;
import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.lib.time.HolidayDateManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager;
import ru.bravania.pushkit.domain.storage.PushKitProviderStorage;
import ru.bravania.rateapp.RateAppManager;
import ru.bravania.rateapp.model.MarketUrls;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.agreement.domain.AgreementInteractor;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.charts.domain.ChartsInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.common.bluetooth.BluetoothManager;
import ru.bravania.sdk.common.network.NetworkManager;
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;
import ru.bravania.sdk.docs.domain.DocsInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.feedback.domain.FeedbackInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.maps.domain.MapsInteractor;
import ru.bravania.sdk.modules.domain.ModulesInteractor;
import ru.bravania.sdk.news.domain.NewsInteractor;
import ru.bravania.sdk.obd.domain.ObdInteractor;
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor;
import ru.bravania.sdk.profile.domain.ProfileInteractor;
import ru.bravania.sdk.reminders.domain.RemindersInteractor;
import ru.bravania.sdk.scoring.domain.ScoringInteractor;
import ru.bravania.sdk.secrets.domain.SecretsInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.sharing.domain.SharingInteractor;
import ru.bravania.sdk.stories.domain.StoriesInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;
import ru.bravania.sdk.trunk.domain.TrunkInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.vehicles.data.DensityProvider;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.sdk.vision.data.VisionProxyFactory;
import ru.bravania.sdk.vision.domain.VisionInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * Entry point that cannot be instantiated and exposes only builder(), so every graph passes
 * through the Builder's null and completeness checks before any provider is created.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new, empty Builder on every call. Two graphs built from separate builders share no
   * cached instance, because every DoubleCheck provider belongs to the AppComponentImpl that
   * created it.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the fourteen required inputs until build(). Every setter rejects null immediately, and
   * calling the same setter twice simply overwrites the earlier value, so the last call wins.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private SdkComponent sdkComponent;

    private DemoManager demo;

    private AppModule appModule;

    private CmdModule cmdModule;

    private BleModule bleModule;

    private HolidayModeModule holidayModeModule;

    private WearModule wearModule;

    private InformingModule informingModule;

    private Scheduler uiScheduler;

    private AppConfig appConfig;

    private ServerConfigStorage serverConfigStorage;

    private UrlsStorage urlsStorage;

    private PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactory;

    private Builder() {
    }

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // checkNotNull throws NullPointerException right here. A null SDK component therefore fails
      // at the call site rather than later, deep inside graph construction, where the cause would
      // be harder to trace.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public Builder cmdModule(CmdModule cmdModule) {
      this.cmdModule = Preconditions.checkNotNull(cmdModule);
      return this;
    }

    @Override
    public Builder bleModule(BleModule bleModule) {
      this.bleModule = Preconditions.checkNotNull(bleModule);
      return this;
    }

    @Override
    public Builder holidayModule(HolidayModeModule holidayModeModule) {
      // The setter is named holidayModule, but the value lands in holidayModeModule. That field is
      // the one build() checks and then forwards to AppComponentImpl.
      this.holidayModeModule = Preconditions.checkNotNull(holidayModeModule);
      return this;
    }

    @Override
    public Builder wearModule(WearModule wearModule) {
      this.wearModule = Preconditions.checkNotNull(wearModule);
      return this;
    }

    @Override
    public Builder informingModule(InformingModule informingModule) {
      this.informingModule = Preconditions.checkNotNull(informingModule);
      return this;
    }

    @Override
    public Builder demo(DemoManager demo) {
      // This exact DemoManager is later returned as is by getDemoManager, read directly by the
      // locale and spotlight factories, and wrapped in demoProvider for FeatureManager and the
      // advice manager, so one instance serves the whole graph.
      this.demo = Preconditions.checkNotNull(demo);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // The Application is wrapped in applicationProvider during initialize4. Most AppModule, BLE,
      // informing, rate-app, update, advice and holiday bindings take it, so a wrong instance here
      // propagates into nearly every storage and manager.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiScheduler(Scheduler uiScheduler) {
      // The scheduler is kept twice: as the raw uiScheduler field, which view-model factories read
      // directly, and inside uiSchedulerProvider, which module factories consume. Both hand out
      // this same object.
      this.uiScheduler = Preconditions.checkNotNull(uiScheduler);
      return this;
    }

    @Override
    public Builder appConfig(AppConfig appConfig) {
      this.appConfig = Preconditions.checkNotNull(appConfig);
      return this;
    }

    @Override
    public Builder serverConfigStorage(ServerConfigStorage storage) {
      // The parameter is named storage, but the value becomes serverConfigStorage.
      // getServerConfigStorage returns it directly, and no provider in this graph wraps it.
      this.serverConfigStorage = Preconditions.checkNotNull(storage);
      return this;
    }

    @Override
    public Builder urlsStorage(UrlsStorage urlsStorage) {
      this.urlsStorage = Preconditions.checkNotNull(urlsStorage);
      return this;
    }

    @Override
    public Builder playerMediaSourceFactoryFactory(
        PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactory) {
      // Stored only so that getPlayerMediaSourceFactoryFactory can return it. None of the bindings
      // created in the initialize steps receives it.
      this.playerMediaSourceFactoryFactory = Preconditions.checkNotNull(playerMediaSourceFactoryFactory);
      return this;
    }

    @Override
    public AppComponent build() {
      // Each checkBuilderRequirement throws IllegalStateException naming the missing class, and
      // the checks run in this fixed order. When several inputs are unset, only the first one in
      // order is reported: with both appModule and demo unset, the message names AppModule.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(cmdModule, CmdModule.class);
      Preconditions.checkBuilderRequirement(bleModule, BleModule.class);
      Preconditions.checkBuilderRequirement(holidayModeModule, HolidayModeModule.class);
      Preconditions.checkBuilderRequirement(wearModule, WearModule.class);
      Preconditions.checkBuilderRequirement(informingModule, InformingModule.class);
      Preconditions.checkBuilderRequirement(demo, DemoManager.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uiScheduler, Scheduler.class);
      Preconditions.checkBuilderRequirement(appConfig, AppConfig.class);
      Preconditions.checkBuilderRequirement(serverConfigStorage, ServerConfigStorage.class);
      Preconditions.checkBuilderRequirement(urlsStorage, UrlsStorage.class);
      Preconditions.checkBuilderRequirement(playerMediaSourceFactoryFactory, PlayerMediaSourceFactoryFactory.class);
      // InAppModule, RateAppModule, AppUpdateModule, SpotlightModule, AdviceModule and
      // InteractorsModule are not supplied by the caller; a fresh instance of each is made per
      // build. The argument order here differs from the Builder's field order and must match the
      // AppComponentImpl constructor's parameter list position by position.
      return new AppComponentImpl(appModule, bleModule, cmdModule, new InAppModule(), new RateAppModule(), new AppUpdateModule(), new SpotlightModule(), new AdviceModule(), holidayModeModule, wearModule, informingModule, new InteractorsModule(), sdkComponent, demo, application, uiScheduler, appConfig, serverConfigStorage, urlsStorage, playerMediaSourceFactoryFactory);
    }
  }

  /**
   * Child builders of this kind take no inputs of their own. They carry only the parent graph, so
   * the child they produce can read the parent's cached providers.
   */
  private static final class AccessViewComponentBuilder implements AccessViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private AccessViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AccessViewComponent build() {
      // Each build() makes a new child that holds nothing but the parent reference. Repeated
      // builds are cheap and equivalent, because all real state lives in the parent's providers.
      return new AccessViewComponentImpl(appComponentImpl);
    }
  }

  private static final class AccessViewComponentImpl implements AccessViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final AccessViewComponentImpl accessViewComponentImpl = this;

    AccessViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AccessViewModelFactory getViewModelFactory() {
      // A new factory is created on every call, but the auth, security, launch counter, biometric
      // and vibration objects come from cached parent providers, so every factory shares the same
      // instances. The scheduler is the raw parent field, not a provider.
      return new AccessViewModelFactory(appComponentImpl.bindAuthInteractorProvider.get(), appComponentImpl.bindSecurityInteractorProvider.get(), appComponentImpl.provideAppLaunchCounterProvider.get(), appComponentImpl.provideBiometricManagerProvider.get(), appComponentImpl.provideVibrationManagerProvider.get(), appComponentImpl.uiScheduler);
    }
  }

  private static final class AlarmViewComponentBuilder implements AlarmViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private AlarmViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AlarmViewComponent build() {
      return new AlarmViewComponentImpl(appComponentImpl);
    }
  }

  private static final class AlarmViewComponentImpl implements AlarmViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final AlarmViewComponentImpl alarmViewComponentImpl = this;

    AlarmViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AlarmViewModelFactory getViewModelFactory() {
      // TimeProvider is fetched from the SDK component on every call rather than from a cached
      // provider. checkNotNullFromComponent throws NullPointerException if the SDK returns null.
      return new AlarmViewModelFactory(appComponentImpl.bindAppSettingsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(appComponentImpl.sdkComponent.getTimeProvider()), appComponentImpl.uiScheduler);
    }
  }

  /**
   * Unlike the no-input builders, this one needs an InformingType. build() throws
   * IllegalStateException if type() was never called, and passing null to type() fails immediately
   * with NullPointerException.
   */
  private static final class InformingViewComponentBuilder implements InformingViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private InformingType type;

    private InformingViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InformingViewComponentBuilder type(InformingType type) {
      this.type = Preconditions.checkNotNull(type);
      return this;
    }

    @Override
    public InformingViewComponent build() {
      Preconditions.checkBuilderRequirement(type, InformingType.class);
      return new InformingViewComponentImpl(appComponentImpl, type);
    }
  }

  private static final class InformingViewComponentImpl implements InformingViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final InformingViewComponentImpl informingViewComponentImpl = this;

    private final InformingType type;

    InformingViewComponentImpl(AppComponentImpl appComponentImpl,
        InformingType typeParam) {
      this.appComponentImpl = appComponentImpl;
      this.type = typeParam;
    }

    @Override
    public InformingViewModelFactory getViewModelFactory() {
      // The builder's type travels unchanged into the factory, while the InformingManager is the
      // graph-wide cached one. All informing screens therefore share one manager and differ only
      // by type.
      return new InformingViewModelFactory(type, appComponentImpl.provideInformingManagerProvider.get(), appComponentImpl.uiScheduler);
    }
  }

  /**
   * monthLimit is a boxed Integer that has no null check and is not required at build time. If
   * monthLimit() is never called, null passes straight through to DateTimePickerViewModelFactory.
   */
  private static final class DateTimePickerViewComponentBuilder implements DateTimePickerViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private Integer monthLimit;

    private DateTimePickerViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DateTimePickerViewComponentBuilder monthLimit(Integer monthsLimit) {
      this.monthLimit = monthsLimit;
      return this;
    }

    @Override
    public DateTimePickerViewComponent build() {
      // A fresh DateTimePickerModule is created for each child, so the module instance is never
      // shared with another date-picker scope or with the parent graph.
      return new DateTimePickerViewComponentImpl(appComponentImpl, new DateTimePickerModule(), monthLimit);
    }
  }

  private static final class DateTimePickerViewComponentImpl implements DateTimePickerViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final DateTimePickerViewComponentImpl dateTimePickerViewComponentImpl = this;

    /**
     * Cached per child instance, not per graph. Two date-picker children built separately get two
     * TrackDateStorage objects, while repeated getViewModelFactory calls on the same child reuse
     * one.
     */
    Provider<TrackDateStorage> provideTrackDateStorageProvider;

    private final Integer monthLimit;

    DateTimePickerViewComponentImpl(AppComponentImpl appComponentImpl,
        DateTimePickerModule dateTimePickerModuleParam, Integer monthLimitParam) {
      this.appComponentImpl = appComponentImpl;
      this.monthLimit = monthLimitParam;
      // Must run after appComponentImpl is assigned, because initialize reads the parent's
      // applicationProvider through that field.
      initialize(dateTimePickerModuleParam, monthLimitParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DateTimePickerModule dateTimePickerModuleParam,
        final Integer monthLimitParam) {
      // The storage factory captures the parent's application provider, which the parent assigns
      // during its own construction in initialize4. That always happens before any child can be
      // built.
      this.provideTrackDateStorageProvider = DoubleCheck.provider(DateTimePickerModule_ProvideTrackDateStorageFactory.create(dateTimePickerModuleParam, appComponentImpl.applicationProvider));
    }

    @Override
    public DateTimePickerViewModelFactory getViewModelFactory() {
      // Combines the child-scoped storage with the SDK time source and the caller's month limit.
      // Each call yields a new factory that wraps the same storage.
      return new DateTimePickerViewModelFactory(monthLimit, Preconditions.checkNotNullFromComponent(appComponentImpl.sdkComponent.getTimeProvider()), provideTrackDateStorageProvider.get());
    }
  }

  /**
   * All three inputs are required. build() checks the statistics manager, the screen name and the
   * image loader in that order and reports only the first one that is missing.
   */
  private static final class OnboardingComponentBuilder implements OnboardingComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private OnboardingStatisticsManager statisticsManager;

    private ItemScreenName screenName;

    private ImageLoader imageLoader;

    private OnboardingComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingComponentBuilder statisticsManager(
        OnboardingStatisticsManager statisticsManager) {
      this.statisticsManager = Preconditions.checkNotNull(statisticsManager);
      return this;
    }

    @Override
    public OnboardingComponentBuilder screenName(ItemScreenName screenName) {
      this.screenName = Preconditions.checkNotNull(screenName);
      return this;
    }

    @Override
    public OnboardingComponentBuilder imageLoader(ImageLoader imageLoader) {
      this.imageLoader = Preconditions.checkNotNull(imageLoader);
      return this;
    }

    @Override
    public OnboardingComponent build() {
      Preconditions.checkBuilderRequirement(statisticsManager, OnboardingStatisticsManager.class);
      Preconditions.checkBuilderRequirement(screenName, ItemScreenName.class);
      Preconditions.checkBuilderRequirement(imageLoader, ImageLoader.class);
      return new OnboardingComponentImpl(appComponentImpl, statisticsManager, screenName, imageLoader);
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardingComponentImpl onboardingComponentImpl = this;

    private final ItemScreenName screenName;

    private final ImageLoader imageLoader;

    private final OnboardingStatisticsManager statisticsManager;

    OnboardingComponentImpl(AppComponentImpl appComponentImpl,
        OnboardingStatisticsManager statisticsManagerParam, ItemScreenName screenNameParam,
        ImageLoader imageLoaderParam) {
      this.appComponentImpl = appComponentImpl;
      this.screenName = screenNameParam;
      this.imageLoader = imageLoaderParam;
      this.statisticsManager = statisticsManagerParam;
    }

    @Override
    public OnboardingViewModelFactory getViewModelFactory() {
      // Caller-supplied screen name, image loader and statistics manager are mixed with the
      // parent's cached stories interactor. The factory's parameter order differs from the
      // builder's field order, so every argument is placed by position here.
      return new OnboardingViewModelFactory(screenName, appComponentImpl.bindStoriesInteractorProvider.get(), imageLoader, Preconditions.checkNotNullFromComponent(appComponentImpl.sdkComponent.getTimeProvider()), statisticsManager, appComponentImpl.uiScheduler);
    }
  }

  private static final class LocaleViewComponentBuilder implements LocaleViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private LocaleViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LocaleViewComponent build() {
      return new LocaleViewComponentImpl(appComponentImpl);
    }
  }

  private static final class LocaleViewComponentImpl implements LocaleViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final LocaleViewComponentImpl localeViewComponentImpl = this;

    LocaleViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LocaleViewModelFactory getViewModelFactory() {
      // Reads demo straight from the parent field and asks the SDK for the LocaleManager on each
      // call. No cached provider is involved, so the factory always sees what the SDK returns at
      // that moment.
      return new LocaleViewModelFactory(appComponentImpl.demo, Preconditions.checkNotNullFromComponent(appComponentImpl.sdkComponent.getLocaleManager()));
    }
  }

  /**
   * viewProperties is required, and its type is the servicemessage model Properties imported
   * above, not java.util.Properties.
   */
  private static final class ServiceMessageComponentBuilder implements ServiceMessageComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private Properties viewProperties;

    private ServiceMessageComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceMessageComponentBuilder viewProperties(Properties properties) {
      this.viewProperties = Preconditions.checkNotNull(properties);
      return this;
    }

    @Override
    public ServiceMessageComponent build() {
      Preconditions.checkBuilderRequirement(viewProperties, Properties.class);
      return new ServiceMessageComponentImpl(appComponentImpl, viewProperties);
    }
  }

  private static final class ServiceMessageComponentImpl implements ServiceMessageComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceMessageComponentImpl serviceMessageComponentImpl = this;

    private final Properties viewProperties;

    ServiceMessageComponentImpl(AppComponentImpl appComponentImpl,
        Properties viewPropertiesParam) {
      this.appComponentImpl = appComponentImpl;
      this.viewProperties = viewPropertiesParam;
    }

    @Override
    public ServiceMessageViewModelFactory getViewModelFactory() {
      // Only this factory receives the per-child view properties, together with the cached
      // service-message and auth interactors.
      return new ServiceMessageViewModelFactory(viewProperties, appComponentImpl.bindServiceMessageInteractorProvider.get(), appComponentImpl.bindAuthInteractorProvider.get(), appComponentImpl.uiScheduler);
    }

    @Override
    public ServiceMessageHelpViewModelFactory getHelpViewModelFactory() {
      // The help factory ignores the child's properties and depends only on the cached device
      // interactor and the UI scheduler.
      return new ServiceMessageHelpViewModelFactory(appComponentImpl.bindDeviceInteractorProvider.get(), appComponentImpl.uiScheduler);
    }
  }

  private static final class SpotlightViewComponentBuilder implements SpotlightViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private SpotlightViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SpotlightViewComponent build() {
      return new SpotlightViewComponentImpl(appComponentImpl);
    }
  }

  private static final class SpotlightViewComponentImpl implements SpotlightViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final SpotlightViewComponentImpl spotlightViewComponentImpl = this;

    SpotlightViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SpotlightViewModelFactory getViewModelFactory() {
      // The spotlight interactor passed here is the same cached instance that
      // SpotlightAvailabilityManager was built with in initialize7, so the spotlight screen and
      // the spotlight popup work with one object.
      return new SpotlightViewModelFactory(appComponentImpl.bindProfileInteractorProvider.get(), appComponentImpl.bindDeviceInteractorProvider.get(), appComponentImpl.bindCmdInteractorProvider.get(), appComponentImpl.bindSpotlightInteractorProvider.get(), appComponentImpl.demo, appComponentImpl.uiScheduler);
    }
  }

  private static final class HolidayModeViewComponentBuilder implements HolidayModeViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private HolidayModeViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HolidayModeViewComponent build() {
      return new HolidayModeViewComponentImpl(appComponentImpl);
    }
  }

  private static final class HolidayModeViewComponentImpl implements HolidayModeViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final HolidayModeViewComponentImpl holidayModeViewComponentImpl = this;

    HolidayModeViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HolidayModeViewModelFactory getHolidayModeViewModelFactory() {
      // The HolidayModeManager is cached graph-wide, built in initialize7 from the feature config
      // interactor and the holiday storage. The HolidayDateManager is fetched from the SDK on each
      // call.
      return new HolidayModeViewModelFactory(appComponentImpl.provideHolidayModeManagerProvider.get(), Preconditions.checkNotNullFromComponent(appComponentImpl.sdkComponent.getHolidayDateManager()), appComponentImpl.uiScheduler);
    }
  }

  private static final class InAppComponentBuilder implements InAppComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private InAppComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InAppComponent build() {
      return new InAppComponentImpl(appComponentImpl);
    }
  }

  /**
   * Groups the in-app popup pieces. The manager and the show-status holder are returned directly
   * from the parent's cached providers, so every InAppComponent sees the same two instances.
   */
  private static final class InAppComponentImpl implements InAppComponent {
    private final AppComponentImpl appComponentImpl;

    private final InAppComponentImpl inAppComponentImpl = this;

    InAppComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RateAppViewModelFactory getRateAppViewModelFactory() {
      // Built over the cached RateAppAvailabilityManager, which the rate-app popup also wraps, so
      // the popup and the screen consult one availability object.
      return new RateAppViewModelFactory(appComponentImpl.provideRateAppAvailabilityManagerProvider.get());
    }

    @Override
    public UpdateAvailableViewModelFactory getUpdateAvailableViewModelFactory() {
      return new UpdateAvailableViewModelFactory(appComponentImpl.provideAppUpdateAvailabilityManagerProvider.get());
    }

    @Override
    public UpdateReadyToInstallViewModelFactory getUpdateReadyToInstallViewModelFactory() {
      // The update manager here is the cached instance that FeatureManager, the update-available
      // managers and the unread-messages factory also receive, so all of them act on one object.
      return new UpdateReadyToInstallViewModelFactory(appComponentImpl.provideApplicationUpdateManagerProvider.get(), appComponentImpl.provideUpdateReadyToInstallAvailabilityManagerProvider.get(), appComponentImpl.uiScheduler);
    }

    @Override
    public AdviceViewModelFactory getAdviceViewModelFactory() {
      // The availability manager and the action selector are both parent singletons. The selector
      // is built from the Application alone.
      return new AdviceViewModelFactory(appComponentImpl.provideAdviceAvailabilityManagerProvider.get(), appComponentImpl.provideAdviceActionSelectorProvider.get());
    }

    @Override
    public InAppPopupManager getInAppPopupManager() {
      // The manager was built from the set of four popups produced by setOfInAppPopupBuilder.
      // Repeated calls return the identical object.
      return appComponentImpl.provideInAppPopupManagerProvider.get();
    }

    @Override
    public InAppPopupShowStatusHolder getInAppPopupShowStatusHolder() {
      // The same holder instance was injected into AdviceAvailabilityManager, so this accessor and
      // that manager refer to one object.
      return appComponentImpl.provideInAppPopupShowStatusHolderProvider.get();
    }
  }

  private static final class UnreadMessagesComponentBuilder implements UnreadMessagesComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private FeedbackMessagesSource feedbackMessagesSource;

    private UnreadMessagesComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UnreadMessagesComponentBuilder feedbackMessagesSource(
        FeedbackMessagesSource feedbackMessagesSource) {
      // The feedback source is the only per-child value of the unread-messages scope. A null value
      // is rejected here, and an unset one is rejected by build().
      this.feedbackMessagesSource = Preconditions.checkNotNull(feedbackMessagesSource);
      return this;
    }

    @Override
    public UnreadMessagesComponent build() {
      Preconditions.checkBuilderRequirement(feedbackMessagesSource, FeedbackMessagesSource.class);
      return new UnreadMessagesComponentImpl(appComponentImpl, feedbackMessagesSource);
    }
  }

  private static final class UnreadMessagesComponentImpl implements UnreadMessagesComponent {
    private final AppComponentImpl appComponentImpl;

    private final UnreadMessagesComponentImpl unreadMessagesComponentImpl = this;

    private final FeedbackMessagesSource feedbackMessagesSource;

    UnreadMessagesComponentImpl(AppComponentImpl appComponentImpl,
        FeedbackMessagesSource feedbackMessagesSourceParam) {
      this.appComponentImpl = appComponentImpl;
      this.feedbackMessagesSource = feedbackMessagesSourceParam;
    }

    @Override
    public UnreadMessagesViewModelFactory getViewModelFactory() {
      // Eleven inputs: five cached interactors, the cached update manager and update storage, the
      // raw appConfig and uiScheduler fields, the SDK's TimeProvider fetched on each call, and the
      // child's own feedback source.
      return new UnreadMessagesViewModelFactory(appComponentImpl.bindAuthInteractorProvider.get(), appComponentImpl.bindNewsInteractorProvider.get(), appComponentImpl.bindFeedbackInteractorProvider.get(), appComponentImpl.bindRemindersInteractorProvider.get(), appComponentImpl.bindDeviceInteractorProvider.get(), feedbackMessagesSource, appComponentImpl.provideApplicationUpdateManagerProvider.get(), appComponentImpl.provideAppUpdateStorageProvider.get(), appComponentImpl.appConfig, Preconditions.checkNotNullFromComponent(appComponentImpl.sdkComponent.getTimeProvider()), appComponentImpl.uiScheduler);
    }
  }

  private static final class CriticalAppUpdateViewComponentBuilder implements CriticalAppUpdateViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private CriticalAppUpdateViewComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CriticalAppUpdateViewComponent build() {
      return new CriticalAppUpdateViewComponentImpl(appComponentImpl);
    }
  }

  private static final class CriticalAppUpdateViewComponentImpl implements CriticalAppUpdateViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final CriticalAppUpdateViewComponentImpl criticalAppUpdateViewComponentImpl = this;

    CriticalAppUpdateViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CriticalAppUpdateViewModelFactory getViewModelFactory() {
      // Needs only the cached update manager and the scheduler. Each call returns a new factory
      // over that shared manager.
      return new CriticalAppUpdateViewModelFactory(appComponentImpl.provideApplicationUpdateManagerProvider.get(), appComponentImpl.uiScheduler);
    }
  }

  /**
   * Owns every provider of the graph. The provider fields are filled once by the seven initialize
   * steps and never reassigned afterwards; the final fields hold the plain inputs passed from the
   * Builder.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to each child builder, so children read this graph's providers and
     * fields rather than copies.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The bind fields are the cached interactor providers. Each wraps an InteractorsModule binding
     * fed by the matching Lazy adapter below, and DoubleCheck keeps the first result, so every
     * consumer receives the same instance.
     */
    Provider<AuthInteractor> bindAuthInteractorProvider;

    Provider<ConfirmationInteractor> bindConfirmationInteractorProvider;

    Provider<UserInteractor> bindUserInteractorProvider;

    Provider<DeviceInteractor> bindDeviceInteractorProvider;

    Provider<ConnectionInteractor> bindConnectionInteractorProvider;

    Provider<ProfileInteractor> bindProfileInteractorProvider;

    Provider<SettingsInteractor> bindSettingsInteractorProvider;

    Provider<ScoringInteractor> bindScoringInteractorProvider;

    Provider<VehiclesInteractor> bindVehiclesInteractorProvider;

    Provider<ObdInteractor> bindObdInteractorProvider;

    Provider<XmlSettingsInteractor> bindXmlSettingsInteractorProvider;

    Provider<SecurityInteractor> bindSecurityInteractorProvider;

    Provider<HistoryInteractor> bindHistoryInteractorProvider;

    Provider<TrackInteractor> bindTrackInteractorProvider;

    Provider<CmdInteractor> bindCmdInteractorProvider;

    Provider<WizardInteractor> bindWizardInteractorProvider;

    Provider<AppSettingsInteractor> bindAppSettingsInteractorProvider;

    Provider<DiagnosticsInteractor> bindDiagnosticsInteractorProvider;

    Provider<FeedbackInteractor> bindFeedbackInteractorProvider;

    Provider<AgreementInteractor> bindAgreementInteractorProvider;

    Provider<TelemetryInteractor> bindTelemetryInteractorProvider;

    Provider<NewsInteractor> bindNewsInteractorProvider;

    Provider<SpotlightInteractor> bindSpotlightInteractorProvider;

    Provider<TrunkInteractor> bindTrunkInteractorProvider;

    Provider<FeatureConfigInteractor> bindFeatureConfigInteractorProvider;

    Provider<AlarmWidgetInteractor> bindAlarmWidgetInteractorProvider;

    Provider<WidgetInteractor> bindWidgetInteractorProvider;

    Provider<SharingInteractor> bindSharingInteractorProvider;

    Provider<ParkingPayInteractor> bindParkingPayInteractorProvider;

    Provider<MapsInteractor> bindMapsInteractorProvider;

    Provider<SmartComfortInteractor> bindSmartComfortInteractorProvider;

    Provider<RemindersInteractor> bindRemindersInteractorProvider;

    Provider<ChartsInteractor> bindChartsInteractorProvider;

    Provider<GeofencesInteractor> bindGeofencesInteractorProvider;

    Provider<StoriesInteractor> bindStoriesInteractorProvider;

    Provider<VisionInteractor> bindVisionInteractorProvider;

    Provider<ServiceMessageInteractor> bindServiceMessageInteractorProvider;

    Provider<SecretsInteractor> bindSecretsInteractorProvider;

    Provider<DocsInteractor> bindDocsInteractorProvider;

    Provider<ModulesInteractor> bindModulesInteractorProvider;

    /**
     * The get fields are uncached adapters over the SDK component. Each get() queries the SDK
     * again, and their only role is to feed the matching bind provider or a module factory.
     */
    Provider<Lazy<AuthInteractor>> getAuthInteractorProvider;

    Provider<Lazy<ConfirmationInteractor>> getConfirmationInteractorProvider;

    Provider<Lazy<UserInteractor>> getUserInteractorProvider;

    Provider<Lazy<DeviceInteractor>> getDeviceInteractorProvider;

    Provider<Lazy<ConnectionInteractor>> getConnectionInteractorProvider;

    Provider<Lazy<ProfileInteractor>> getProfileInteractorProvider;

    Provider<Lazy<SettingsInteractor>> getSettingsInteractorProvider;

    Provider<Lazy<ScoringInteractor>> getScoringInteractorProvider;

    Provider<Lazy<VehiclesInteractor>> getVehiclesInteractorProvider;

    Provider<Lazy<ObdInteractor>> getObdInteractorProvider;

    Provider<Lazy<XmlSettingsInteractor>> getXmlSettingsInteractorProvider;

    Provider<Lazy<SecurityInteractor>> getSecurityInteractorProvider;

    Provider<Lazy<HistoryInteractor>> getHistoryInteractorProvider;

    Provider<Lazy<TrackInteractor>> getTrackInteractorProvider;

    Provider<Lazy<CmdInteractor>> getCmdInteractorProvider;

    Provider<Lazy<WizardInteractor>> getWizardInteractorProvider;

    Provider<Lazy<AppSettingsInteractor>> getAppSettingsInteractorProvider;

    Provider<Lazy<DiagnosticsInteractor>> getDiagnosticsInteractorProvider;

    Provider<Lazy<FeedbackInteractor>> getFeedbackInteractorProvider;

    Provider<Lazy<AgreementInteractor>> getAgreementInteractorProvider;

    Provider<Lazy<TelemetryInteractor>> getTelemetryInteractorProvider;

    Provider<Lazy<NewsInteractor>> getNewsInteractorProvider;

    Provider<Lazy<SpotlightInteractor>> getSpotlightInteractorProvider;

    Provider<Lazy<TrunkInteractor>> getTrunkInteractorProvider;

    Provider<Lazy<FeatureConfigInteractor>> getFeatureConfigInteractorProvider;

    Provider<Lazy<AlarmWidgetInteractor>> getAlarmWidgetInteractorProvider;

    Provider<Lazy<WidgetInteractor>> getWidgetInteractorProvider;

    Provider<Lazy<SharingInteractor>> getSharingInteractorProvider;

    Provider<Lazy<ParkingPayInteractor>> getParkingPayInteractorProvider;

    Provider<Lazy<MapsInteractor>> getMapsInteractorProvider;

    Provider<Lazy<SmartComfortInteractor>> getSmartComfortInteractorProvider;

    Provider<Lazy<RemindersInteractor>> getRemindersInteractorProvider;

    Provider<Lazy<ChartsInteractor>> getChartsInteractorProvider;

    Provider<Lazy<GeofencesInteractor>> getGeofencesInteractorProvider;

    Provider<Lazy<StoriesInteractor>> getStoriesInteractorProvider;

    Provider<Lazy<VisionInteractor>> getVisionInteractorProvider;

    Provider<Lazy<ServiceMessageInteractor>> getServiceMessageInteractorProvider;

    Provider<Lazy<SecretsInteractor>> getSecretsInteractorProvider;

    Provider<Lazy<DocsInteractor>> getDocsInteractorProvider;

    Provider<Lazy<ModulesInteractor>> getModulesInteractorProvider;

    Provider<TrunkLinkNotificationManager> provideTrunkLinkNotificationManagerProvider;

    Provider<TrunkManager> provideTrunkManagerProvider;

    Provider<TokenDeliveryManager> provideTokenDeliveryManagerProvider;

    Provider<PushKitProviderStorage> providePushKitStorageProvider;

    Provider<AppConfig> appConfigProvider;

    Provider<PushKitManager> providePushKitManagerProvider;

    Provider<UriManager> provideUriManagerProvider;

    Provider<NotificationManager> provideNotificationManagerProvider;

    Provider<PushMessageConsumer> providePushMessageConsumerProvider;

    /**
     * Two bindings share the type CmdSoundsRes and are told apart only by which field is passed.
     * Swapping them in the delegates factory call would exchange the default and remote-key
     * resources without any type error.
     */
    Provider<CmdSoundsRes> provideCmdSoundsDefaultProvider;

    Provider<CmdSoundsRes> provideCmdSoundsRemoteKeyProvider;

    Provider<CmdSoundPlayerDelegates> provideCmdSoundPlayerDelegatesProvider;

    Provider<CmdSoundPlayer> provideCmdSoundPlayerProvider;

    Provider<FeedbackManager> provideFeedbackManagerProvider;

    Provider<EngineTimerNotificationManager> provideEngineTimerNotificationManagerProvider;

    Provider<WebastoTimerNotificationManager> provideWebastoTimerNotificationManagerProvider;

    Provider<CmdNotificationManager> provideCmdNotificationManagerProvider;

    Provider<AppUpdateManagerProvider> provideAppUpdateManagerProvider;

    Provider<ApplicationUpdateManager> provideApplicationUpdateManagerProvider;

    Provider<AppUpdateStartManager> provideAppUpdateStartManagerProvider;

    Provider<GooglePlayServiceManager> provideGooglePlayServiceManagerProvider;

    Provider<AppUpdateVersionCheckManager> provideAppUpdateVersionCheckManagerProvider;

    Provider<MarketUrls> provideMarketUrlsProvider;

    Provider<RateAppManager> provideRateAppManagerProvider;

    Provider<WearConnectionManager> provideWearConnectionManagerProvider;

    Provider<InformingManager> provideInformingManagerProvider;

    Provider<InformingStorage> provideInformingStorageProvider;

    /**
     * Consumed only by the background tasks manager. getWearEngineInteractor bypasses this field
     * and queries the SDK directly.
     */
    Provider<Lazy<WearEngineInteractor>> getWearEngineInteractorProvider;

    /**
     * Wraps the same scheduler held in the uiScheduler field. Module factories take this provider
     * form, while view-model factories read the field.
     */
    Provider<Scheduler> uiSchedulerProvider;

    Provider<BackgroundTasksManagerProvider> provideBackgroundTasksManagerProvider;

    /**
     * Created from AppModule alone and consumed only by the push kit manager's factory.
     */
    Provider<TokenDeliveryErrorManager> providerTokenDeliveryErrorManagerProvider;

    /**
     * No component getter returns this manager. It reaches callers only as an input of the cached
     * CmdShortcutManager.
     */
    Provider<ShortcutManager> provideShortcutManagerProvider;

    Provider<CmdShortcutManager> provideCmdShortcutManagerProvider;

    Provider<BleConnectionPreferences> provideBleConnectionPreferencesProvider;

    Provider<BleDetector> provideBleDetectorProvider;

    Provider<BluetoothDeviceSerialManager> provideBluetoothDeviceSerialManagerProvider;

    Provider<BluetoothManager> provideBluetoothManagerProvider;

    Provider<RecoveryManagerProvider> provideRecoveryManagerProvider;

    Provider<LocaleSelectionManager> provideLocaleSelectionManagerProvider;

    Provider<LocaleManager> getLocaleManagerProvider;

    Provider<VinManagerProvider> getVinManagerProvider;

    Provider<VinUpdateManager> provideVinUpdateManagerProvider;

    Provider<DeviceFetchManager> provideDeviceFetchManagerProvider;

    Provider<DeviceUpdatePriorityStorage> provideDeviceUpdatePriorityStorageProvider;

    Provider<ExpiredSessionManager> provideExpiredSessionManagerProvider;

    Provider<FeatureNavigator> provideFeatureNavigatorProvider;

    Provider<DemoManager> demoProvider;

    Provider<LockSettingsStorage> provideLockSettingsStorageProvider;

    /**
     * The widest consumer in the graph, built from 28 providers that span interactors, update,
     * notification, BLE, push and storage bindings. It is created lazily on first get(), so none
     * of those dependencies is built until then.
     */
    Provider<FeatureManager> provideFeatureManagerProvider;

    Provider<Application> applicationProvider;

    Provider<AppLaunchCounter> provideAppLaunchCounterProvider;

    Provider<MapboxUrlsProvider> provideMapboxUrlsProvider;

    Provider<VibrationManager> provideVibrationManagerProvider;

    Provider<BiometricManager> provideBiometricManagerProvider;

    Provider<InformingAvailabilityManager> provideBalanceOptionExpiresInformingAvailabilityManagerProvider;

    Provider<BalanceInformingStorage> provideBalanceOptionExpiresInformingStorageProvider;

    Provider<TimeProvider> getTimeProvider;

    Provider<InformingAvailabilityManager> provideVerticalScrollInformingAvailabilityManagerProvider;

    /**
     * Unlike the other informing contributors, this binding yields a whole Set. It is merged
     * element by element into both informing sets.
     */
    Provider<Set<InformingAvailabilityManager>> provideMPhoneAccessInformingAvailabilityManagerProvider;

    Provider<InformingAvailabilityManager> provideExtraLowBalanceInformingAvailabilityManagerProvider;

    Provider<ExtraLowBalanceInformingStorage> provideExtraLowBalanceInformingStorageProvider;

    Provider<InformingAvailabilityManager> provideTariffDiscountOfferInformingAvailabilityManagerProvider;

    Provider<TariffOfferInformingStorage> provideTariffDiscountOfferInformingStorageProvider;

    Provider<InformingAvailabilityManagerSelector> provideInformingAvailabilityManagerSelectorProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new set. The elements are still the
     * cached manager instances.
     */
    Provider<Set<InformingAvailabilityManager>> setOfInformingAvailabilityManagerProvider;

    Provider<RateAppStorage> provideRateAppStorageProvider;

    Provider<RateAppAvailabilityManager> provideRateAppAvailabilityManagerProvider;

    Provider<AppUpdateStorage> provideAppUpdateStorageProvider;

    Provider<AppUpdateAvailabilityManager> provideAppUpdateAvailabilityManagerProvider;

    Provider<UpdateReadyToInstallAvailabilityManager> provideUpdateReadyToInstallAvailabilityManagerProvider;

    Provider<AdviceStorage> provideAdviceStorageProvider;

    Provider<InAppPopupShowStatusHolder> provideInAppPopupShowStatusHolderProvider;

    Provider<AdviceAvailabilityManager> provideAdviceAvailabilityManagerProvider;

    Provider<AdviceActionSelector> provideAdviceActionSelectorProvider;

    Provider<InAppPopup> provideRateAppPopupProvider;

    Provider<InAppPopup> provideAppUpdatePopupProvider;

    Provider<SpotlightAvailabilityManager> provideSpotlightAvailabilityManagerProvider;

    Provider<InAppPopup> provideSpotlightPopupProvider;

    Provider<InAppPopup> provideAdvicePopupProvider;

    /**
     * Also uncached: each get() assembles a new set from the four cached popup providers.
     */
    Provider<Set<InAppPopup>> setOfInAppPopupProvider;

    Provider<InAppPopupManager> provideInAppPopupManagerProvider;

    Provider<HolidayModeStorage> provideHolidayStorageProvider;

    Provider<HolidayModeManager> provideHolidayModeManagerProvider;

    /**
     * Plain inputs kept for direct return by getters and for child scopes. Reading them costs no
     * provider lookup.
     */
    private final AppConfig appConfig;

    private final SdkComponent sdkComponent;

    private final DemoManager demo;

    private final Application application;

    private final Scheduler uiScheduler;

    private final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactory;

    private final ServerConfigStorage serverConfigStorage;

    private final UrlsStorage urlsStorage;

    AppComponentImpl(AppModule appModuleParam, BleModule bleModuleParam,
        CmdModule cmdModuleParam, InAppModule inAppModuleParam, RateAppModule rateAppModuleParam,
        AppUpdateModule appUpdateModuleParam, SpotlightModule spotlightModuleParam,
        AdviceModule adviceModuleParam, HolidayModeModule holidayModeModuleParam,
        WearModule wearModuleParam, InformingModule informingModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        DemoManager demoParam, Application applicationParam, Scheduler uiSchedulerParam,
        AppConfig appConfigParam, ServerConfigStorage serverConfigStorageParam,
        UrlsStorage urlsStorageParam,
        PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // The plain fields are stored before any initialize step runs. The initialize steps
      // themselves read the constructor parameters, not these fields.
      this.sdkComponent = sdkComponentParam;
      this.demo = demoParam;
      this.uiScheduler = uiSchedulerParam;
      this.appConfig = appConfigParam;
      this.serverConfigStorage = serverConfigStorageParam;
      this.urlsStorage = urlsStorageParam;
      this.application = applicationParam;
      this.playerMediaSourceFactoryFactory = playerMediaSourceFactoryFactoryParam;
      // The seven steps run in this fixed order because later steps read provider fields assigned
      // by earlier ones. For example, initialize6 passes getTimeProvider, set in initialize4, into
      // the informing managers.
      initialize(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      initialize2(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      initialize3(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      initialize4(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      initialize5(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      initialize6(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      // The last step wires the popups and the popup manager. They depend on the rate-app and
      // update availability managers created in initialize6, so this call must stay last.
      initialize7(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);

    }

    @Override
    public AccessViewComponent.Builder accessViewComponent() {
      // Each child-builder accessor returns a new builder bound to this graph. Neither the
      // builders nor the children they build are cached.
      return new AccessViewComponentBuilder(appComponentImpl);
    }

    @Override
    public ServiceMessageComponent.Builder serviceMessageComponent() {
      return new ServiceMessageComponentBuilder(appComponentImpl);
    }

    @Override
    public InAppComponent.Builder inAppPopupComponent() {
      return new InAppComponentBuilder(appComponentImpl);
    }

    @Override
    public UnreadMessagesComponent.Builder unreadMessagesComponent() {
      return new UnreadMessagesComponentBuilder(appComponentImpl);
    }

    @Override
    public CriticalAppUpdateViewComponent.Builder criticalAppUpdateComponent() {
      return new CriticalAppUpdateViewComponentBuilder(appComponentImpl);
    }

    @Override
    public LocaleViewComponent.Builder localeViewComponent() {
      return new LocaleViewComponentBuilder(appComponentImpl);
    }

    @Override
    public SpotlightViewComponent.Builder spotlightViewComponent() {
      return new SpotlightViewComponentBuilder(appComponentImpl);
    }

    @Override
    public HolidayModeViewComponent.Builder holidayModeViewComponent() {
      return new HolidayModeViewComponentBuilder(appComponentImpl);
    }

    @Override
    public AlarmViewComponent.Builder alarmViewComponent() {
      return new AlarmViewComponentBuilder(appComponentImpl);
    }

    @Override
    public InformingViewComponent.Builder getInformingViewComponent() {
      return new InformingViewComponentBuilder(appComponentImpl);
    }

    @Override
    public DateTimePickerViewComponent.Builder getDateTimePickerViewComponent() {
      // Each child built from this builder gets its own TrackDateStorage cache, unlike the
      // parent-scoped singletons.
      return new DateTimePickerViewComponentBuilder(appComponentImpl);
    }

    @Override
    public OnboardingComponent.Builder getOnboardingComponent() {
      return new OnboardingComponentBuilder(appComponentImpl);
    }

    @Override
    public AuthInteractor getAuthInteractor() {
      // Returns the cached instance. It is the same object that the access, service-message and
      // unread-messages factories receive and that ExpiredSessionManager, DeviceFetchManager and
      // FeatureManager were built with.
      return bindAuthInteractorProvider.get();
    }

    @Override
    public ConfirmationInteractor getConfirmationInteractor() {
      return bindConfirmationInteractorProvider.get();
    }

    @Override
    public UserInteractor getUserInteractor() {
      return bindUserInteractorProvider.get();
    }

    @Override
    public DeviceInteractor getDeviceInteractor() {
      // The most shared interactor: the service-message help, spotlight, map theme and
      // unread-messages factories use it, as do the vin update manager, FeatureManager, rate-app
      // availability and all four single informing availability managers as well as the
      // set-returning one.
      return bindDeviceInteractorProvider.get();
    }

    @Override
    public ConnectionInteractor getConnectionInteractor() {
      return bindConnectionInteractorProvider.get();
    }

    @Override
    public ProfileInteractor getProfileInteractor() {
      return bindProfileInteractorProvider.get();
    }

    @Override
    public SettingsInteractor getSettingsInteractor() {
      return bindSettingsInteractorProvider.get();
    }

    @Override
    public ScoringInteractor getScoringInteractor() {
      return bindScoringInteractorProvider.get();
    }

    @Override
    public VehiclesInteractor getVehiclesInteractor() {
      return bindVehiclesInteractorProvider.get();
    }

    @Override
    public ObdInteractor getObdInteractor() {
      return bindObdInteractorProvider.get();
    }

    @Override
    public XmlSettingsInteractor getXmlSettingsInteractor() {
      return bindXmlSettingsInteractorProvider.get();
    }

    @Override
    public SecurityInteractor getSecurityInteractor() {
      // Shared with the access factory, ExpiredSessionManager, FeatureManager and
      // AdviceAvailabilityManager, all of which received this one cached instance.
      return bindSecurityInteractorProvider.get();
    }

    @Override
    public HistoryInteractor getHistoryInteractor() {
      return bindHistoryInteractorProvider.get();
    }

    @Override
    public TrackInteractor getTrackInteractor() {
      return bindTrackInteractorProvider.get();
    }

    @Override
    public CmdInteractor getCmdInteractor() {
      // The same instance feeds the spotlight factory, FeatureManager and
      // RateAppAvailabilityManager.
      return bindCmdInteractorProvider.get();
    }

    @Override
    public WizardInteractor getWizardInteractor() {
      return bindWizardInteractorProvider.get();
    }

    @Override
    public AppSettingsInteractor getAppSettingsInteractor() {
      // Feeds the push message consumer, the command sound player, the background tasks manager,
      // the vertical-scroll informing manager, the alarm factory and the map theme factory.
      return bindAppSettingsInteractorProvider.get();
    }

    @Override
    public DiagnosticsInteractor getDiagnosticsInteractor() {
      return bindDiagnosticsInteractorProvider.get();
    }

    @Override
    public FeedbackInteractor getFeedbackInteractor() {
      return bindFeedbackInteractorProvider.get();
    }

    @Override
    public AgreementInteractor getAgreementInteractor() {
      return bindAgreementInteractorProvider.get();
    }

    @Override
    public TelemetryInteractor getTelemetryInteractor() {
      return bindTelemetryInteractorProvider.get();
    }

    @Override
    public NewsInteractor getNewsInteractor() {
      return bindNewsInteractorProvider.get();
    }

    @Override
    public SpotlightInteractor getSpotlightInteractor() {
      return bindSpotlightInteractorProvider.get();
    }

    @Override
    public TrunkInteractor getTrunkInteractor() {
      return bindTrunkInteractorProvider.get();
    }

    @Override
    public FeatureConfigInteractor getFeatureConfigInteractor() {
      // Consumed by the background tasks manager, FeatureManager, rate-app and update availability
      // managers and the holiday mode manager, so all of them observe one feature config object.
      return bindFeatureConfigInteractorProvider.get();
    }

    @Override
    public AlarmWidgetInteractor getAlarmWidgetInteractor() {
      return bindAlarmWidgetInteractorProvider.get();
    }

    @Override
    public WidgetInteractor getWidgetInteractor() {
      return bindWidgetInteractorProvider.get();
    }

    @Override
    public SharingInteractor getSharingInteractor() {
      return bindSharingInteractorProvider.get();
    }

    @Override
    public ParkingPayInteractor getParkingPayInteractor() {
      return bindParkingPayInteractorProvider.get();
    }

    @Override
    public MapsInteractor getMapsInteractor() {
      return bindMapsInteractorProvider.get();
    }

    @Override
    public SmartComfortInteractor getSmartComfortInteractor() {
      return bindSmartComfortInteractorProvider.get();
    }

    @Override
    public RemindersInteractor getRemindersInteractor() {
      return bindRemindersInteractorProvider.get();
    }

    @Override
    public ChartsInteractor getChartsInteractor() {
      return bindChartsInteractorProvider.get();
    }

    @Override
    public GeofencesInteractor getGeofencesInteractor() {
      return bindGeofencesInteractorProvider.get();
    }

    @Override
    public StoriesInteractor getStoriesInteractor() {
      return bindStoriesInteractorProvider.get();
    }

    @Override
    public VisionInteractor getVisionInteractor() {
      return bindVisionInteractorProvider.get();
    }

    @Override
    public ServiceMessageInteractor getServiceMessageInteractor() {
      return bindServiceMessageInteractorProvider.get();
    }

    @Override
    public SecretsInteractor getSecretsInteractor() {
      return bindSecretsInteractorProvider.get();
    }

    @Override
    public Lazy<WearEngineInteractor> getWearEngineInteractor() {
      // Unlike the other interactor getters, this one returns the SDK's Lazy directly and asks the
      // SDK again on each call. The result is not cached and does not pass through
      // InteractorsModule.
      return Preconditions.checkNotNullFromComponent(sdkComponent.getWearEngineInteractor());
    }

    @Override
    public DocsInteractor getDocsInteractor() {
      return bindDocsInteractorProvider.get();
    }

    @Override
    public ModulesInteractor getModulesInteractor() {
      return bindModulesInteractorProvider.get();
    }

    @Override
    public TrunkLinkNotificationManager getTrunkLinkNotificationManager() {
      return provideTrunkLinkNotificationManagerProvider.get();
    }

    @Override
    public TrunkManager getTrunkManager() {
      return provideTrunkManagerProvider.get();
    }

    @Override
    public NetworkManager getNetworkManager() {
      // No binding in this graph wraps the network manager. It comes straight from the SDK on
      // every call and throws NullPointerException if the SDK returns null.
      return Preconditions.checkNotNullFromComponent(sdkComponent.getNetworkManager());
    }

    @Override
    public PushKitManager getPushKitManager() {
      // Built on first use from the Application, the token delivery manager, the token delivery
      // error manager, the push kit storage and the app config. The push message consumer and
      // FeatureManager share this instance.
      return providePushKitManagerProvider.get();
    }

    @Override
    public NotificationManager getNotificationManager() {
      return provideNotificationManagerProvider.get();
    }

    @Override
    public PushMessageConsumer getPushMessageConsumer() {
      // Combines the notification manager, app settings, URI manager, push kit manager and time
      // provider. Creating it also creates the push kit manager if that has not happened yet.
      return providePushMessageConsumerProvider.get();
    }

    @Override
    public CmdSoundPlayer getCmdSoundPlayer() {
      // Built from the Application, the sound delegates and the app settings interactor. The
      // delegates in turn combine the two CmdSoundsRes bindings.
      return provideCmdSoundPlayerProvider.get();
    }

    @Override
    public FeedbackManager getFeedbackManager() {
      return provideFeedbackManagerProvider.get();
    }

    @Override
    public EngineTimerNotificationManager getEngineTimerNotificationManager() {
      return provideEngineTimerNotificationManagerProvider.get();
    }

    @Override
    public WebastoTimerNotificationManager getWebastoTimerNotificationManager() {
      return provideWebastoTimerNotificationManagerProvider.get();
    }

    @Override
    public CmdNotificationManager getCmdNotificationManager() {
      return provideCmdNotificationManagerProvider.get();
    }

    @Override
    public ApplicationUpdateManager getApplicationUpdateManager() {
      // Created from the shared AppUpdateManagerProvider, which AppUpdateStartManager also uses,
      // so both update paths sit on the same underlying provider.
      return provideApplicationUpdateManagerProvider.get();
    }

    @Override
    public AppUpdateStartManager getAppUpdateStartManager() {
      return provideAppUpdateStartManagerProvider.get();
    }

    @Override
    public GooglePlayServiceManager getGooglePlayServiceManager() {
      return provideGooglePlayServiceManagerProvider.get();
    }

    @Override
    public AppUpdateVersionCheckManager getAppUpdateVersionCheckManager() {
      return provideAppUpdateVersionCheckManagerProvider.get();
    }

    @Override
    public RateAppManager getRateAppManager() {
      return provideRateAppManagerProvider.get();
    }

    @Override
    public WearConnectionManager getWearConnectionManager() {
      return provideWearConnectionManagerProvider.get();
    }

    @Override
    public InformingManager getInformingManager() {
      return provideInformingManagerProvider.get();
    }

    @Override
    public BackgroundTasksManagerProvider getBackgroundTasksManagerProvider() {
      // Needs the app config, app settings, the wear-engine Lazy, feature config and the
      // scheduler. FeatureManager receives this same instance.
      return provideBackgroundTasksManagerProvider.get();
    }

    @Override
    public CmdShortcutManager getCmdShortcutManager() {
      return provideCmdShortcutManagerProvider.get();
    }

    @Override
    public BleConnectionPreferences getBleConnectionPreferences() {
      return provideBleConnectionPreferencesProvider.get();
    }

    @Override
    public BleDetector getBleDetector() {
      return provideBleDetectorProvider.get();
    }

    @Override
    public BluetoothDeviceSerialManager getBluetoothDeviceSerialManager() {
      return provideBluetoothDeviceSerialManagerProvider.get();
    }

    @Override
    public BluetoothManager getBluetoothManager() {
      return provideBluetoothManagerProvider.get();
    }

    @Override
    public RecoveryManagerProvider getRecoveryManagerProvider() {
      return provideRecoveryManagerProvider.get();
    }

    @Override
    public LocaleSelectionManager getLocaleSelectionManager() {
      return provideLocaleSelectionManagerProvider.get();
    }

    @Override
    public HolidayDateManager getHolidayDateManager() {
      // Fetched from the SDK on every call, the same way the holiday view factory obtains it.
      return Preconditions.checkNotNullFromComponent(sdkComponent.getHolidayDateManager());
    }

    @Override
    public FeatureManager getFeatureManager() {
      return provideFeatureManagerProvider.get();
    }

    @Override
    public FeatureNavigator getFeatureNavigator() {
      return provideFeatureNavigatorProvider.get();
    }

    @Override
    public DeviceUpdatePriorityStorage getDeviceUpdatePriorityStorage() {
      return provideDeviceUpdatePriorityStorageProvider.get();
    }

    @Override
    public DensityProvider getDensityProvider() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getDensityProvider());
    }

    @Override
    public AppLaunchCounter getAppLaunchCounter() {
      return provideAppLaunchCounterProvider.get();
    }

    @Override
    public DemoManager getDemoManager() {
      // Returns the builder's instance without a provider. demoProvider wraps the same object for
      // module factories.
      return demo;
    }

    @Override
    public LocaleManager getLocaleManager() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getLocaleManager());
    }

    @Override
    public TimeProvider getTimeProvider() {
      // Delegates to the SDK on each call. getTimeProvider the field is a separate uncached
      // adapter that makes the same query whenever a factory calls get().
      return Preconditions.checkNotNullFromComponent(sdkComponent.getTimeProvider());
    }

    @Override
    public Scheduler getUiScheduler() {
      return uiScheduler;
    }

    @Override
    public AppConfig getAppConfig() {
      return appConfig;
    }

    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      return provideMapboxUrlsProvider.get();
    }

    @Override
    public ServerConfigStorage getServerConfigStorage() {
      return serverConfigStorage;
    }

    @Override
    public LockSettingsStorage getLockSettingsStorage() {
      return provideLockSettingsStorageProvider.get();
    }

    @Override
    public VibrationManager getVibrationManager() {
      return provideVibrationManagerProvider.get();
    }

    @Override
    public BiometricManager getBiometricManager() {
      return provideBiometricManagerProvider.get();
    }

    @Override
    public VisionProxyFactory getVisionProxyFactory() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getVisionProxyFactory());
    }

    @Override
    public UrlsStorage getUrlsStorage() {
      return urlsStorage;
    }

    @Override
    public MapThemeViewModelFactory getMapThemeViewModelFactory() {
      // Unlike the other view-model factories, this one is built directly on the graph without a
      // child scope. Each call makes a new factory over the cached device and app-settings
      // interactors.
      return new MapThemeViewModelFactory(bindDeviceInteractorProvider.get(), bindAppSettingsInteractorProvider.get(), uiScheduler);
    }

    @Override
    public Application getApplication() {
      return application;
    }

    @Override
    public InformingAvailabilityManagerSelector getInformingAvailabilityManagerSelector() {
      // The selector was built with the informing storage and the uncached SetFactory of
      // availability managers, not with the ImmutableSet returned by
      // getInformingAvailabilityManagers.
      return provideInformingAvailabilityManagerSelectorProvider.get();
    }

    @Override
    public Set<InformingAvailabilityManager> getInformingAvailabilityManagers() {
      // Uses the ImmutableSet path, not the SetFactory. Callers therefore get insertion order:
      // balance-option, vertical-scroll, the set-returning manager's elements, extra-low-balance,
      // then tariff-discount.
      return setOfInformingAvailabilityManagerBuilder2();
    }

    @Override
    public PlayerMediaSourceFactoryFactory getPlayerMediaSourceFactoryFactory() {
      return playerMediaSourceFactoryFactory;
    }

    /**
     * Builds a new immutable set on every call from the cached managers. Guava keeps the first of
     * any duplicates and throws NullPointerException for a null element.
     */
    ImmutableSet<InformingAvailabilityManager> setOfInformingAvailabilityManagerBuilder2() {
      // Five is only a sizing hint. If the set-returning manager yields two elements, the result
      // can hold six; if it yields none, four.
      ImmutableSet.Builder<InformingAvailabilityManager> builder = ImmutableSet.builderWithExpectedSize(5);
      builder.add(provideBalanceOptionExpiresInformingAvailabilityManagerProvider.get());
      builder.add(provideVerticalScrollInformingAvailabilityManagerProvider.get());
      // addAll flattens the set-returning binding, so an empty set contributes nothing and the
      // other four managers are still present.
      builder.addAll(provideMPhoneAccessInformingAvailabilityManagerProvider.get());
      builder.add(provideExtraLowBalanceInformingAvailabilityManagerProvider.get());
      builder.add(provideTariffDiscountOfferInformingAvailabilityManagerProvider.get());
      return builder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // Every interactor takes two steps: an uncached SDK adapter, then the module binding wrapped
      // by DoubleCheck. The adapter must be assigned first, because the binding's factory captures
      // the field's current value.
      this.getAuthInteractorProvider = new GetAuthInteractorProvider(sdkComponentParam);
      this.bindAuthInteractorProvider = DoubleCheck.provider(InteractorsModule_BindAuthInteractorFactory.create(interactorsModuleParam, getAuthInteractorProvider));
      this.getConfirmationInteractorProvider = new GetConfirmationInteractorProvider(sdkComponentParam);
      this.bindConfirmationInteractorProvider = DoubleCheck.provider(InteractorsModule_BindConfirmationInteractorFactory.create(interactorsModuleParam, getConfirmationInteractorProvider));
      this.getUserInteractorProvider = new GetUserInteractorProvider(sdkComponentParam);
      this.bindUserInteractorProvider = DoubleCheck.provider(InteractorsModule_BindUserInteractorFactory.create(interactorsModuleParam, getUserInteractorProvider));
      this.getDeviceInteractorProvider = new GetDeviceInteractorProvider(sdkComponentParam);
      this.bindDeviceInteractorProvider = DoubleCheck.provider(InteractorsModule_BindDeviceInteractorFactory.create(interactorsModuleParam, getDeviceInteractorProvider));
      this.getConnectionInteractorProvider = new GetConnectionInteractorProvider(sdkComponentParam);
      this.bindConnectionInteractorProvider = DoubleCheck.provider(InteractorsModule_BindConnectionInteractorFactory.create(interactorsModuleParam, getConnectionInteractorProvider));
      this.getProfileInteractorProvider = new GetProfileInteractorProvider(sdkComponentParam);
      this.bindProfileInteractorProvider = DoubleCheck.provider(InteractorsModule_BindProfileInteractorFactory.create(interactorsModuleParam, getProfileInteractorProvider));
      this.getSettingsInteractorProvider = new GetSettingsInteractorProvider(sdkComponentParam);
      this.bindSettingsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindSettingsInteractorFactory.create(interactorsModuleParam, getSettingsInteractorProvider));
      this.getScoringInteractorProvider = new GetScoringInteractorProvider(sdkComponentParam);
      this.bindScoringInteractorProvider = DoubleCheck.provider(InteractorsModule_BindScoringInteractorFactory.create(interactorsModuleParam, getScoringInteractorProvider));
      this.getVehiclesInteractorProvider = new GetVehiclesInteractorProvider(sdkComponentParam);
      this.bindVehiclesInteractorProvider = DoubleCheck.provider(InteractorsModule_BindVehiclesInteractorFactory.create(interactorsModuleParam, getVehiclesInteractorProvider));
      this.getObdInteractorProvider = new GetObdInteractorProvider(sdkComponentParam);
      this.bindObdInteractorProvider = DoubleCheck.provider(InteractorsModule_BindObdInteractorFactory.create(interactorsModuleParam, getObdInteractorProvider));
      this.getXmlSettingsInteractorProvider = new GetXmlSettingsInteractorProvider(sdkComponentParam);
      this.bindXmlSettingsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindXmlSettingsInteractorFactory.create(interactorsModuleParam, getXmlSettingsInteractorProvider));
      this.getSecurityInteractorProvider = new GetSecurityInteractorProvider(sdkComponentParam);
      this.bindSecurityInteractorProvider = DoubleCheck.provider(InteractorsModule_BindSecurityInteractorFactory.create(interactorsModuleParam, getSecurityInteractorProvider));
      // Only the history adapter is created here. Its bind provider is built at the start of
      // initialize2, which therefore has to run after this method.
      this.getHistoryInteractorProvider = new GetHistoryInteractorProvider(sdkComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // Reads getHistoryInteractorProvider assigned at the end of initialize. Moving this line
      // earlier would pass a null field to the factory.
      this.bindHistoryInteractorProvider = DoubleCheck.provider(InteractorsModule_BindHistoryInteractorFactory.create(interactorsModuleParam, getHistoryInteractorProvider));
      this.getTrackInteractorProvider = new GetTrackInteractorProvider(sdkComponentParam);
      this.bindTrackInteractorProvider = DoubleCheck.provider(InteractorsModule_BindTrackInteractorFactory.create(interactorsModuleParam, getTrackInteractorProvider));
      this.getCmdInteractorProvider = new GetCmdInteractorProvider(sdkComponentParam);
      this.bindCmdInteractorProvider = DoubleCheck.provider(InteractorsModule_BindCmdInteractorFactory.create(interactorsModuleParam, getCmdInteractorProvider));
      this.getWizardInteractorProvider = new GetWizardInteractorProvider(sdkComponentParam);
      this.bindWizardInteractorProvider = DoubleCheck.provider(InteractorsModule_BindWizardInteractorFactory.create(interactorsModuleParam, getWizardInteractorProvider));
      this.getAppSettingsInteractorProvider = new GetAppSettingsInteractorProvider(sdkComponentParam);
      this.bindAppSettingsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindAppSettingsInteractorFactory.create(interactorsModuleParam, getAppSettingsInteractorProvider));
      this.getDiagnosticsInteractorProvider = new GetDiagnosticsInteractorProvider(sdkComponentParam);
      this.bindDiagnosticsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindDiagnosticsInteractorFactory.create(interactorsModuleParam, getDiagnosticsInteractorProvider));
      this.getFeedbackInteractorProvider = new GetFeedbackInteractorProvider(sdkComponentParam);
      this.bindFeedbackInteractorProvider = DoubleCheck.provider(InteractorsModule_BindFeedbackInteractorFactory.create(interactorsModuleParam, getFeedbackInteractorProvider));
      this.getAgreementInteractorProvider = new GetAgreementInteractorProvider(sdkComponentParam);
      this.bindAgreementInteractorProvider = DoubleCheck.provider(InteractorsModule_BindAgreementInteractorFactory.create(interactorsModuleParam, getAgreementInteractorProvider));
      this.getTelemetryInteractorProvider = new GetTelemetryInteractorProvider(sdkComponentParam);
      this.bindTelemetryInteractorProvider = DoubleCheck.provider(InteractorsModule_BindTelemetryInteractorFactory.create(interactorsModuleParam, getTelemetryInteractorProvider));
      this.getNewsInteractorProvider = new GetNewsInteractorProvider(sdkComponentParam);
      this.bindNewsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindNewsInteractorFactory.create(interactorsModuleParam, getNewsInteractorProvider));
      this.getSpotlightInteractorProvider = new GetSpotlightInteractorProvider(sdkComponentParam);
      this.bindSpotlightInteractorProvider = DoubleCheck.provider(InteractorsModule_BindSpotlightInteractorFactory.create(interactorsModuleParam, getSpotlightInteractorProvider));
      this.getTrunkInteractorProvider = new GetTrunkInteractorProvider(sdkComponentParam);
      this.bindTrunkInteractorProvider = DoubleCheck.provider(InteractorsModule_BindTrunkInteractorFactory.create(interactorsModuleParam, getTrunkInteractorProvider));
      this.getFeatureConfigInteractorProvider = new GetFeatureConfigInteractorProvider(sdkComponentParam);
      this.bindFeatureConfigInteractorProvider = DoubleCheck.provider(InteractorsModule_BindFeatureConfigInteractorFactory.create(interactorsModuleParam, getFeatureConfigInteractorProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // Starts at the alarm-widget interactor. None of the bindings here depends on a provider
      // from initialize2 beyond those already assigned.
      this.getAlarmWidgetInteractorProvider = new GetAlarmWidgetInteractorProvider(sdkComponentParam);
      this.bindAlarmWidgetInteractorProvider = DoubleCheck.provider(InteractorsModule_BindAlarmWidgetInteractorFactory.create(interactorsModuleParam, getAlarmWidgetInteractorProvider));
      this.getWidgetInteractorProvider = new GetWidgetInteractorProvider(sdkComponentParam);
      this.bindWidgetInteractorProvider = DoubleCheck.provider(InteractorsModule_BindWidgetInteractorFactory.create(interactorsModuleParam, getWidgetInteractorProvider));
      this.getSharingInteractorProvider = new GetSharingInteractorProvider(sdkComponentParam);
      this.bindSharingInteractorProvider = DoubleCheck.provider(InteractorsModule_BindSharingInteractorFactory.create(interactorsModuleParam, getSharingInteractorProvider));
      this.getParkingPayInteractorProvider = new GetParkingPayInteractorProvider(sdkComponentParam);
      this.bindParkingPayInteractorProvider = DoubleCheck.provider(InteractorsModule_BindParkingPayInteractorFactory.create(interactorsModuleParam, getParkingPayInteractorProvider));
      this.getMapsInteractorProvider = new GetMapsInteractorProvider(sdkComponentParam);
      this.bindMapsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindMapsInteractorFactory.create(interactorsModuleParam, getMapsInteractorProvider));
      this.getSmartComfortInteractorProvider = new GetSmartComfortInteractorProvider(sdkComponentParam);
      this.bindSmartComfortInteractorProvider = DoubleCheck.provider(InteractorsModule_BindSmartComfortInteractorFactory.create(interactorsModuleParam, getSmartComfortInteractorProvider));
      this.getRemindersInteractorProvider = new GetRemindersInteractorProvider(sdkComponentParam);
      this.bindRemindersInteractorProvider = DoubleCheck.provider(InteractorsModule_BindRemindersInteractorFactory.create(interactorsModuleParam, getRemindersInteractorProvider));
      this.getChartsInteractorProvider = new GetChartsInteractorProvider(sdkComponentParam);
      this.bindChartsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindChartsInteractorFactory.create(interactorsModuleParam, getChartsInteractorProvider));
      this.getGeofencesInteractorProvider = new GetGeofencesInteractorProvider(sdkComponentParam);
      this.bindGeofencesInteractorProvider = DoubleCheck.provider(InteractorsModule_BindGeofencesInteractorFactory.create(interactorsModuleParam, getGeofencesInteractorProvider));
      this.getStoriesInteractorProvider = new GetStoriesInteractorProvider(sdkComponentParam);
      this.bindStoriesInteractorProvider = DoubleCheck.provider(InteractorsModule_BindStoriesInteractorFactory.create(interactorsModuleParam, getStoriesInteractorProvider));
      this.getVisionInteractorProvider = new GetVisionInteractorProvider(sdkComponentParam);
      this.bindVisionInteractorProvider = DoubleCheck.provider(InteractorsModule_BindVisionInteractorFactory.create(interactorsModuleParam, getVisionInteractorProvider));
      this.getServiceMessageInteractorProvider = new GetServiceMessageInteractorProvider(sdkComponentParam);
      this.bindServiceMessageInteractorProvider = DoubleCheck.provider(InteractorsModule_BindServiceMessageInteractorFactory.create(interactorsModuleParam, getServiceMessageInteractorProvider));
      // The secrets adapter is created here, but its bind provider is created at the start of
      // initialize4, the same cross-step pattern used for history.
      this.getSecretsInteractorProvider = new GetSecretsInteractorProvider(sdkComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize4(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      this.bindSecretsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindSecretsInteractorFactory.create(interactorsModuleParam, getSecretsInteractorProvider));
      this.getDocsInteractorProvider = new GetDocsInteractorProvider(sdkComponentParam);
      this.bindDocsInteractorProvider = DoubleCheck.provider(InteractorsModule_BindDocsInteractorFactory.create(interactorsModuleParam, getDocsInteractorProvider));
      this.getModulesInteractorProvider = new GetModulesInteractorProvider(sdkComponentParam);
      this.bindModulesInteractorProvider = DoubleCheck.provider(InteractorsModule_BindModulesInteractorFactory.create(interactorsModuleParam, getModulesInteractorProvider));
      // Wraps the Application so module factories can take it as a provider. It must be set before
      // the trunk, push, sound and notification bindings below read it.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideTrunkLinkNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideTrunkLinkNotificationManagerFactory.create(appModuleParam, this.applicationProvider));
      this.provideTrunkManagerProvider = DoubleCheck.provider(AppModule_ProvideTrunkManagerFactory.create(appModuleParam, this.applicationProvider));
      // Uses bindUserInteractorProvider from initialize, so the token delivery manager receives
      // the cached user interactor.
      this.provideTokenDeliveryManagerProvider = DoubleCheck.provider(AppModule_ProvideTokenDeliveryManagerFactory.create(appModuleParam, bindUserInteractorProvider));
      this.providerTokenDeliveryErrorManagerProvider = DoubleCheck.provider(AppModule_ProviderTokenDeliveryErrorManagerFactory.create(appModuleParam));
      this.providePushKitStorageProvider = DoubleCheck.provider(AppModule_ProvidePushKitStorageFactory.create(appModuleParam, applicationProvider));
      // The app config gets a provider form here, first needed by the push kit manager on the next
      // line and later by market URLs, wear, FeatureManager, Mapbox URLs and the popup manager.
      this.appConfigProvider = InstanceFactory.create(appConfigParam);
      // All four of its providers are assigned just above. Reordering these lines would hand the
      // factory null fields.
      this.providePushKitManagerProvider = DoubleCheck.provider(AppModule_ProvidePushKitManagerFactory.create(appModuleParam, applicationProvider, provideTokenDeliveryManagerProvider, providerTokenDeliveryErrorManagerProvider, providePushKitStorageProvider, appConfigProvider));
      this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(appModuleParam, applicationProvider));
      this.provideUriManagerProvider = DoubleCheck.provider(AppModule_ProvideUriManagerFactory.create(appModuleParam, applicationProvider));
      // Created here, before its first consumer, the push message consumer. Later steps reuse this
      // field for the informing, rate-app, update and advice managers.
      this.getTimeProvider = new GetTimeProviderProvider(sdkComponentParam);
      // Depends on bindAppSettingsInteractorProvider from initialize2 and on the notification, URI
      // and push kit providers created just above.
      this.providePushMessageConsumerProvider = DoubleCheck.provider(AppModule_ProvidePushMessageConsumerFactory.create(appModuleParam, provideNotificationManagerProvider, bindAppSettingsInteractorProvider, provideUriManagerProvider, providePushKitManagerProvider, getTimeProvider));
      this.provideCmdSoundsDefaultProvider = DoubleCheck.provider(CmdModule_ProvideCmdSoundsDefaultFactory.create(cmdModuleParam));
      this.provideCmdSoundsRemoteKeyProvider = DoubleCheck.provider(CmdModule_ProvideCmdSoundsRemoteKeyFactory.create(cmdModuleParam));
      // The delegates combine the Application with both sound resource bindings; the default
      // binding comes first and the remote-key binding second.
      this.provideCmdSoundPlayerDelegatesProvider = DoubleCheck.provider(CmdModule_ProvideCmdSoundPlayerDelegatesFactory.create(cmdModuleParam, applicationProvider, provideCmdSoundsDefaultProvider, provideCmdSoundsRemoteKeyProvider));
      // The player depends on its delegates and on app settings. Both are assigned earlier, so the
      // factory captures non-null providers.
      this.provideCmdSoundPlayerProvider = DoubleCheck.provider(CmdModule_ProvideCmdSoundPlayerFactory.create(cmdModuleParam, applicationProvider, provideCmdSoundPlayerDelegatesProvider, bindAppSettingsInteractorProvider));
      this.provideFeedbackManagerProvider = DoubleCheck.provider(AppModule_ProvideFeedbackManagerFactory.create(appModuleParam, applicationProvider));
      this.provideEngineTimerNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideEngineTimerNotificationManagerFactory.create(appModuleParam, applicationProvider));
      this.provideWebastoTimerNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideWebastoTimerNotificationManagerFactory.create(appModuleParam, applicationProvider));
      this.provideCmdNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideCmdNotificationManagerFactory.create(appModuleParam, applicationProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize5(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // The AppUpdateManagerProvider is cached and shared by the next two bindings, so the update
      // manager and the start manager sit on one instance.
      this.provideAppUpdateManagerProvider = DoubleCheck.provider(InAppModule_ProvideAppUpdateManagerProviderFactory.create(inAppModuleParam, applicationProvider));
      this.provideApplicationUpdateManagerProvider = DoubleCheck.provider(InAppModule_ProvideApplicationUpdateManagerFactory.create(inAppModuleParam, provideAppUpdateManagerProvider));
      this.provideAppUpdateStartManagerProvider = DoubleCheck.provider(InAppModule_ProvideAppUpdateStartManagerFactory.create(inAppModuleParam, provideAppUpdateManagerProvider));
      this.provideGooglePlayServiceManagerProvider = DoubleCheck.provider(AppModule_ProvideGooglePlayServiceManagerFactory.create(appModuleParam, applicationProvider));
      this.provideAppUpdateVersionCheckManagerProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdateVersionCheckManagerFactory.create(appUpdateModuleParam, applicationProvider));
      // Market URLs are derived from the app config and then passed to the rate-app manager on the
      // next line.
      this.provideMarketUrlsProvider = DoubleCheck.provider(InAppModule_ProvideMarketUrlsFactory.create(inAppModuleParam, appConfigProvider));
      this.provideRateAppManagerProvider = DoubleCheck.provider(InAppModule_ProvideRateAppManagerFactory.create(inAppModuleParam, applicationProvider, provideMarketUrlsProvider));
      this.provideWearConnectionManagerProvider = DoubleCheck.provider(WearModule_ProvideWearConnectionManagerFactory.create(wearModuleParam, applicationProvider, appConfigProvider));
      // The informing storage is created before the InformingManager and is reused by the
      // availability selector in initialize6.
      this.provideInformingStorageProvider = DoubleCheck.provider(InformingModule_ProvideInformingStorageFactory.create(informingModuleParam, applicationProvider));
      this.provideInformingManagerProvider = DoubleCheck.provider(InformingModule_ProvideInformingManagerFactory.create(informingModuleParam, provideInformingStorageProvider));
      this.getWearEngineInteractorProvider = new GetWearEngineInteractorProvider(sdkComponentParam);
      // Wraps the builder's scheduler once, and every module factory that needs the scheduler from
      // here on takes this provider.
      this.uiSchedulerProvider = InstanceFactory.create(uiSchedulerParam);
      // Needs the wear-engine adapter assigned two lines above and the feature config binding from
      // initialize2.
      this.provideBackgroundTasksManagerProvider = DoubleCheck.provider(AppModule_ProvideBackgroundTasksManagerProviderFactory.create(appModuleParam, applicationProvider, appConfigProvider, bindAppSettingsInteractorProvider, getWearEngineInteractorProvider, bindFeatureConfigInteractorProvider, uiSchedulerProvider));
      this.provideShortcutManagerProvider = DoubleCheck.provider(AppModule_ProvideShortcutManagerFactory.create(appModuleParam, applicationProvider));
      // The cmd shortcut manager takes the plain ShortcutManager created one line earlier.
      this.provideCmdShortcutManagerProvider = DoubleCheck.provider(AppModule_ProvideCmdShortcutManagerFactory.create(appModuleParam, applicationProvider, provideShortcutManagerProvider));
      this.provideBleConnectionPreferencesProvider = DoubleCheck.provider(BleModule_ProvideBleConnectionPreferencesFactory.create(bleModuleParam, applicationProvider));
      this.provideBleDetectorProvider = DoubleCheck.provider(BleModule_ProvideBleDetectorFactory.create(bleModuleParam, applicationProvider));
      // These three BLE bindings take no Application provider, only the BLE module.
      this.provideBluetoothDeviceSerialManagerProvider = DoubleCheck.provider(BleModule_ProvideBluetoothDeviceSerialManagerFactory.create(bleModuleParam));
      this.provideBluetoothManagerProvider = DoubleCheck.provider(BleModule_ProvideBluetoothManagerFactory.create(bleModuleParam));
      this.provideRecoveryManagerProvider = DoubleCheck.provider(BleModule_ProvideRecoveryManagerProviderFactory.create(bleModuleParam));
      this.getLocaleManagerProvider = new GetLocaleManagerProvider(sdkComponentParam);
      // The locale adapter is uncached, so the selection manager's factory asks the SDK when it
      // first builds. FeatureManager later reuses the same adapter.
      this.provideLocaleSelectionManagerProvider = DoubleCheck.provider(AppModule_ProvideLocaleSelectionManagerFactory.create(appModuleParam, applicationProvider, getLocaleManagerProvider));
      this.getVinManagerProvider = new GetVinManagerProviderProvider(sdkComponentParam);
      // Combines the cached device and settings interactors with the SDK's VinManagerProvider
      // adapter created one line above.
      this.provideVinUpdateManagerProvider = DoubleCheck.provider(AppModule_ProvideVinUpdateManagerFactory.create(appModuleParam, bindDeviceInteractorProvider, bindSettingsInteractorProvider, getVinManagerProvider));
      this.provideDeviceFetchManagerProvider = DoubleCheck.provider(AppModule_ProvideDeviceFetchManagerFactory.create(appModuleParam, bindAuthInteractorProvider, bindUserInteractorProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize6(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // Built from the cached auth and security interactors. FeatureManager receives this instance
      // in its long argument list a few lines below.
      this.provideExpiredSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideExpiredSessionManagerFactory.create(appModuleParam, bindAuthInteractorProvider, bindSecurityInteractorProvider));
      this.provideFeatureNavigatorProvider = DoubleCheck.provider(AppModule_ProvideFeatureNavigatorFactory.create(appModuleParam));
      // Wraps the builder's DemoManager for FeatureManager and the advice availability manager.
      this.demoProvider = InstanceFactory.create(demoParam);
      this.provideLockSettingsStorageProvider = DoubleCheck.provider(AppModule_ProvideLockSettingsStorageFactory.create(appModuleParam, applicationProvider));
      // Every provider passed here must already be assigned: most come from initialize through
      // initialize5, and the expired-session, navigator, demo and lock-settings providers are set
      // just above.
      this.provideFeatureManagerProvider = DoubleCheck.provider(AppModule_ProvideFeatureManagerFactory.create(appModuleParam, appConfigProvider, applicationProvider, bindAuthInteractorProvider, bindSecurityInteractorProvider, bindCmdInteractorProvider, bindDeviceInteractorProvider, bindFeatureConfigInteractorProvider, bindUserInteractorProvider, bindNewsInteractorProvider, provideApplicationUpdateManagerProvider, provideAppUpdateVersionCheckManagerProvider, provideCmdNotificationManagerProvider, provideEngineTimerNotificationManagerProvider, provideWebastoTimerNotificationManagerProvider, provideBackgroundTasksManagerProvider, provideVinUpdateManagerProvider, provideDeviceFetchManagerProvider, provideExpiredSessionManagerProvider, getLocaleManagerProvider, providePushKitManagerProvider, provideFeatureNavigatorProvider, demoProvider, provideBleConnectionPreferencesProvider, provideBleDetectorProvider, provideRecoveryManagerProvider, provideLockSettingsStorageProvider, providePushKitStorageProvider, uiSchedulerProvider));
      this.provideDeviceUpdatePriorityStorageProvider = DoubleCheck.provider(AppModule_ProvideDeviceUpdatePriorityStorageFactory.create(appModuleParam, applicationProvider));
      this.provideAppLaunchCounterProvider = DoubleCheck.provider(AppModule_ProvideAppLaunchCounterFactory.create(appModuleParam, applicationProvider));
      this.provideMapboxUrlsProvider = DoubleCheck.provider(AppModule_ProvideMapboxUrlsProviderFactory.create(appModuleParam, appConfigProvider));
      this.provideVibrationManagerProvider = DoubleCheck.provider(AppModule_ProvideVibrationManagerFactory.create(appModuleParam, applicationProvider));
      this.provideBiometricManagerProvider = DoubleCheck.provider(AppModule_ProvideBiometricManagerFactory.create(appModuleParam, applicationProvider));
      this.provideBalanceOptionExpiresInformingStorageProvider = DoubleCheck.provider(InformingModule_ProvideBalanceOptionExpiresInformingStorageFactory.create(informingModuleParam, applicationProvider));
      // Each informing availability manager is created after its own storage. This one also takes
      // the device interactor and the time provider.
      this.provideBalanceOptionExpiresInformingAvailabilityManagerProvider = DoubleCheck.provider(InformingModule_ProvideBalanceOptionExpiresInformingAvailabilityManagerFactory.create(informingModuleParam, bindDeviceInteractorProvider, getTimeProvider, provideBalanceOptionExpiresInformingStorageProvider));
      this.provideVerticalScrollInformingAvailabilityManagerProvider = DoubleCheck.provider(InformingModule_ProvideVerticalScrollInformingAvailabilityManagerFactory.create(informingModuleParam, bindDeviceInteractorProvider, bindAppSettingsInteractorProvider, bindModulesInteractorProvider));
      // The set-returning contributor needs only the device interactor.
      this.provideMPhoneAccessInformingAvailabilityManagerProvider = DoubleCheck.provider(InformingModule_ProvideMPhoneAccessInformingAvailabilityManagerFactory.create(informingModuleParam, bindDeviceInteractorProvider));
      this.provideExtraLowBalanceInformingStorageProvider = DoubleCheck.provider(InformingModule_ProvideExtraLowBalanceInformingStorageFactory.create(informingModuleParam, applicationProvider));
      // The extra-low-balance manager takes its storage before the time provider, the reverse of
      // the balance-option manager's argument order.
      this.provideExtraLowBalanceInformingAvailabilityManagerProvider = DoubleCheck.provider(InformingModule_ProvideExtraLowBalanceInformingAvailabilityManagerFactory.create(informingModuleParam, bindDeviceInteractorProvider, provideExtraLowBalanceInformingStorageProvider, getTimeProvider));
      this.provideTariffDiscountOfferInformingStorageProvider = DoubleCheck.provider(InformingModule_ProvideTariffDiscountOfferInformingStorageFactory.create(informingModuleParam, applicationProvider));
      this.provideTariffDiscountOfferInformingAvailabilityManagerProvider = DoubleCheck.provider(InformingModule_ProvideTariffDiscountOfferInformingAvailabilityManagerFactory.create(informingModuleParam, bindDeviceInteractorProvider, provideTariffDiscountOfferInformingStorageProvider, getTimeProvider));
      // The SetFactory captures the five contributor providers by reference, so this call must
      // follow all of them.
      this.setOfInformingAvailabilityManagerProvider = setOfInformingAvailabilityManagerBuilder(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      // The selector combines the informing storage from initialize5 with the uncached set
      // provider assigned just above.
      this.provideInformingAvailabilityManagerSelectorProvider = DoubleCheck.provider(InformingModule_ProvideInformingAvailabilityManagerSelectorFactory.create(informingModuleParam, provideInformingStorageProvider, setOfInformingAvailabilityManagerProvider));
      this.provideRateAppStorageProvider = DoubleCheck.provider(RateAppModule_ProvideRateAppStorageFactory.create(rateAppModuleParam, applicationProvider));
      // Draws on device, feature config, service-message and command interactors, plus time, its
      // storage, the launch counter and the scheduler.
      this.provideRateAppAvailabilityManagerProvider = DoubleCheck.provider(RateAppModule_ProvideRateAppAvailabilityManagerFactory.create(rateAppModuleParam, bindDeviceInteractorProvider, bindFeatureConfigInteractorProvider, bindServiceMessageInteractorProvider, bindCmdInteractorProvider, getTimeProvider, provideRateAppStorageProvider, provideAppLaunchCounterProvider, uiSchedulerProvider));
      this.provideAppUpdateStorageProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdateStorageFactory.create(appUpdateModuleParam, applicationProvider));
      // Uses the update manager and version check from initialize5 and the update storage created
      // one line above.
      this.provideAppUpdateAvailabilityManagerProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdateAvailabilityManagerFactory.create(appUpdateModuleParam, bindFeatureConfigInteractorProvider, provideApplicationUpdateManagerProvider, provideAppUpdateVersionCheckManagerProvider, provideAppUpdateStorageProvider, getTimeProvider, uiSchedulerProvider));
      // Shares the update storage and update manager with the availability manager above, so both
      // read the same storage object.
      this.provideUpdateReadyToInstallAvailabilityManagerProvider = DoubleCheck.provider(AppUpdateModule_ProvideUpdateReadyToInstallAvailabilityManagerFactory.create(appUpdateModuleParam, provideApplicationUpdateManagerProvider, provideAppUpdateStorageProvider, getTimeProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize7(final AppModule appModuleParam, final BleModule bleModuleParam,
        final CmdModule cmdModuleParam, final InAppModule inAppModuleParam,
        final RateAppModule rateAppModuleParam, final AppUpdateModule appUpdateModuleParam,
        final SpotlightModule spotlightModuleParam, final AdviceModule adviceModuleParam,
        final HolidayModeModule holidayModeModuleParam, final WearModule wearModuleParam,
        final InformingModule informingModuleParam, final InteractorsModule interactorsModuleParam,
        final SdkComponent sdkComponentParam, final DemoManager demoParam,
        final Application applicationParam, final Scheduler uiSchedulerParam,
        final AppConfig appConfigParam, final ServerConfigStorage serverConfigStorageParam,
        final UrlsStorage urlsStorageParam,
        final PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      this.provideAdviceStorageProvider = DoubleCheck.provider(AdviceModule_ProvideAdviceStorageFactory.create(adviceModuleParam, applicationProvider));
      // The holder takes no inputs besides InAppModule and must be created before the advice
      // availability manager that consumes it.
      this.provideInAppPopupShowStatusHolderProvider = DoubleCheck.provider(InAppModule_ProvideInAppPopupShowStatusHolderFactory.create(inAppModuleParam));
      // Needs security, demo, advice storage, time, the show-status holder and the scheduler, all
      // assigned before this line.
      this.provideAdviceAvailabilityManagerProvider = DoubleCheck.provider(AdviceModule_ProvideAdviceAvailabilityManagerFactory.create(adviceModuleParam, bindSecurityInteractorProvider, demoProvider, provideAdviceStorageProvider, getTimeProvider, provideInAppPopupShowStatusHolderProvider, uiSchedulerProvider));
      this.provideAdviceActionSelectorProvider = DoubleCheck.provider(AdviceModule_ProvideAdviceActionSelectorFactory.create(adviceModuleParam, applicationProvider));
      // Each popup wraps its own availability manager. The four popup providers must exist before
      // the popup set is assembled below.
      this.provideRateAppPopupProvider = DoubleCheck.provider(RateAppModule_ProvideRateAppPopupFactory.create(rateAppModuleParam, provideRateAppAvailabilityManagerProvider));
      this.provideAppUpdatePopupProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdatePopupFactory.create(appUpdateModuleParam, provideAppUpdateAvailabilityManagerProvider));
      this.provideSpotlightAvailabilityManagerProvider = DoubleCheck.provider(SpotlightModule_ProvideSpotlightAvailabilityManagerFactory.create(spotlightModuleParam, bindSpotlightInteractorProvider, uiSchedulerProvider));
      this.provideSpotlightPopupProvider = DoubleCheck.provider(SpotlightModule_ProvideSpotlightPopupFactory.create(spotlightModuleParam, provideSpotlightAvailabilityManagerProvider));
      this.provideAdvicePopupProvider = DoubleCheck.provider(AdviceModule_ProvideAdvicePopupFactory.create(adviceModuleParam, provideAdviceAvailabilityManagerProvider));
      // Collects the four popups created just above and relies on all of them already being
      // assigned.
      this.setOfInAppPopupProvider = setOfInAppPopupBuilder(appModuleParam, bleModuleParam, cmdModuleParam, inAppModuleParam, rateAppModuleParam, appUpdateModuleParam, spotlightModuleParam, adviceModuleParam, holidayModeModuleParam, wearModuleParam, informingModuleParam, interactorsModuleParam, sdkComponentParam, demoParam, applicationParam, uiSchedulerParam, appConfigParam, serverConfigStorageParam, urlsStorageParam, playerMediaSourceFactoryFactoryParam);
      // The popup manager combines the app config with the uncached popup set.
      this.provideInAppPopupManagerProvider = DoubleCheck.provider(InAppModule_ProvideInAppPopupManagerFactory.create(inAppModuleParam, appConfigProvider, setOfInAppPopupProvider));
      this.provideHolidayStorageProvider = DoubleCheck.provider(HolidayModeModule_ProvideHolidayStorageFactory.create(holidayModeModuleParam, applicationProvider));
      // The holiday manager depends on feature config from initialize2 and the holiday storage
      // created one line above.
      this.provideHolidayModeManagerProvider = DoubleCheck.provider(HolidayModeModule_ProvideHolidayModeManagerFactory.create(holidayModeModuleParam, bindFeatureConfigInteractorProvider, provideHolidayStorageProvider));
    }

    SetFactory<InformingAvailabilityManager> setOfInformingAvailabilityManagerBuilder(
        AppModule appModuleParam, BleModule bleModuleParam, CmdModule cmdModuleParam,
        InAppModule inAppModuleParam, RateAppModule rateAppModuleParam,
        AppUpdateModule appUpdateModuleParam, SpotlightModule spotlightModuleParam,
        AdviceModule adviceModuleParam, HolidayModeModule holidayModeModuleParam,
        WearModule wearModuleParam, InformingModule informingModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        DemoManager demoParam, Application applicationParam, Scheduler uiSchedulerParam,
        AppConfig appConfigParam, ServerConfigStorage serverConfigStorageParam,
        UrlsStorage urlsStorageParam,
        PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // builder(4, 1) sizes the factory for four single providers and one collection provider,
      // matching the calls that follow. Each get() calls all five providers; with the collection
      // yielding two elements, the set holds up to six.
      return SetFactory.<InformingAvailabilityManager>builder(4, 1).addProvider(provideBalanceOptionExpiresInformingAvailabilityManagerProvider).addProvider(provideVerticalScrollInformingAvailabilityManagerProvider).addCollectionProvider(provideMPhoneAccessInformingAvailabilityManagerProvider).addProvider(provideExtraLowBalanceInformingAvailabilityManagerProvider).addProvider(provideTariffDiscountOfferInformingAvailabilityManagerProvider).build();
    }

    SetFactory<InAppPopup> setOfInAppPopupBuilder(AppModule appModuleParam, BleModule bleModuleParam,
        CmdModule cmdModuleParam, InAppModule inAppModuleParam, RateAppModule rateAppModuleParam,
        AppUpdateModule appUpdateModuleParam, SpotlightModule spotlightModuleParam,
        AdviceModule adviceModuleParam, HolidayModeModule holidayModeModuleParam,
        WearModule wearModuleParam, InformingModule informingModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        DemoManager demoParam, Application applicationParam, Scheduler uiSchedulerParam,
        AppConfig appConfigParam, ServerConfigStorage serverConfigStorageParam,
        UrlsStorage urlsStorageParam,
        PlayerMediaSourceFactoryFactory playerMediaSourceFactoryFactoryParam) {
      // builder(4, 0) covers the four single popup providers and no collections. Each get()
      // returns a new set of the same four cached popups.
      return SetFactory.<InAppPopup>builder(4, 0).addProvider(provideRateAppPopupProvider).addProvider(provideAppUpdatePopupProvider).addProvider(provideSpotlightPopupProvider).addProvider(provideAdvicePopupProvider).build();
    }

    /**
     * Adapts an SDK getter into a Provider. It holds only the SDK reference and caches nothing, so
     * each get() asks the SDK again and throws NullPointerException if the SDK returns null.
     */
    private static final class GetAuthInteractorProvider implements Provider<Lazy<AuthInteractor>> {
      private final SdkComponent sdkComponent;

      GetAuthInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<AuthInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getAuthInteractor());
      }
    }

    /**
     * Feeds only bindConfirmationInteractorProvider, which is exposed solely through
     * getConfirmationInteractor. No other binding here uses the confirmation interactor.
     */
    private static final class GetConfirmationInteractorProvider implements Provider<Lazy<ConfirmationInteractor>> {
      private final SdkComponent sdkComponent;

      GetConfirmationInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ConfirmationInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getConfirmationInteractor());
      }
    }

    /**
     * Its bound interactor reaches the token delivery manager, DeviceFetchManager and
     * FeatureManager.
     */
    private static final class GetUserInteractorProvider implements Provider<Lazy<UserInteractor>> {
      private final SdkComponent sdkComponent;

      GetUserInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<UserInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getUserInteractor());
      }
    }

    /**
     * Backs the most widely shared interactor binding: three view-model factories, FeatureManager,
     * the vin and informing managers, and rate-app availability.
     */
    private static final class GetDeviceInteractorProvider implements Provider<Lazy<DeviceInteractor>> {
      private final SdkComponent sdkComponent;

      GetDeviceInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<DeviceInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getDeviceInteractor());
      }
    }

    /**
     * Like the scoring, vehicles, OBD, XML settings, history, track, wizard and several other
     * adapters, its bound interactor reaches callers only through the component getter.
     */
    private static final class GetConnectionInteractorProvider implements Provider<Lazy<ConnectionInteractor>> {
      private final SdkComponent sdkComponent;

      GetConnectionInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ConnectionInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getConnectionInteractor());
      }
    }

    /**
     * Its bound interactor is used by the spotlight view factory as well as its getter.
     */
    private static final class GetProfileInteractorProvider implements Provider<Lazy<ProfileInteractor>> {
      private final SdkComponent sdkComponent;

      GetProfileInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ProfileInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getProfileInteractor());
      }
    }

    /**
     * Its bound interactor is consumed by the vin update manager besides its getter.
     */
    private static final class GetSettingsInteractorProvider implements Provider<Lazy<SettingsInteractor>> {
      private final SdkComponent sdkComponent;

      GetSettingsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<SettingsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getSettingsInteractor());
      }
    }

    private static final class GetScoringInteractorProvider implements Provider<Lazy<ScoringInteractor>> {
      private final SdkComponent sdkComponent;

      GetScoringInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ScoringInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getScoringInteractor());
      }
    }

    private static final class GetVehiclesInteractorProvider implements Provider<Lazy<VehiclesInteractor>> {
      private final SdkComponent sdkComponent;

      GetVehiclesInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<VehiclesInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getVehiclesInteractor());
      }
    }

    private static final class GetObdInteractorProvider implements Provider<Lazy<ObdInteractor>> {
      private final SdkComponent sdkComponent;

      GetObdInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ObdInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getObdInteractor());
      }
    }

    private static final class GetXmlSettingsInteractorProvider implements Provider<Lazy<XmlSettingsInteractor>> {
      private final SdkComponent sdkComponent;

      GetXmlSettingsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<XmlSettingsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getXmlSettingsInteractor());
      }
    }

    /**
     * Its bound interactor reaches access, expired-session, feature and advice bindings.
     */
    private static final class GetSecurityInteractorProvider implements Provider<Lazy<SecurityInteractor>> {
      private final SdkComponent sdkComponent;

      GetSecurityInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<SecurityInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getSecurityInteractor());
      }
    }

    private static final class GetHistoryInteractorProvider implements Provider<Lazy<HistoryInteractor>> {
      private final SdkComponent sdkComponent;

      GetHistoryInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<HistoryInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getHistoryInteractor());
      }
    }

    private static final class GetTrackInteractorProvider implements Provider<Lazy<TrackInteractor>> {
      private final SdkComponent sdkComponent;

      GetTrackInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<TrackInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getTrackInteractor());
      }
    }

    /**
     * Its bound interactor reaches the spotlight factory, FeatureManager and
     * RateAppAvailabilityManager.
     */
    private static final class GetCmdInteractorProvider implements Provider<Lazy<CmdInteractor>> {
      private final SdkComponent sdkComponent;

      GetCmdInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<CmdInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getCmdInteractor());
      }
    }

    private static final class GetWizardInteractorProvider implements Provider<Lazy<WizardInteractor>> {
      private final SdkComponent sdkComponent;

      GetWizardInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<WizardInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getWizardInteractor());
      }
    }

    /**
     * Its bound interactor has the most module consumers among the interactors: push, sound,
     * background tasks and informing.
     */
    private static final class GetAppSettingsInteractorProvider implements Provider<Lazy<AppSettingsInteractor>> {
      private final SdkComponent sdkComponent;

      GetAppSettingsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<AppSettingsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getAppSettingsInteractor());
      }
    }

    private static final class GetDiagnosticsInteractorProvider implements Provider<Lazy<DiagnosticsInteractor>> {
      private final SdkComponent sdkComponent;

      GetDiagnosticsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<DiagnosticsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getDiagnosticsInteractor());
      }
    }

    /**
     * Its bound interactor is consumed by the unread-messages factory and its getter.
     */
    private static final class GetFeedbackInteractorProvider implements Provider<Lazy<FeedbackInteractor>> {
      private final SdkComponent sdkComponent;

      GetFeedbackInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<FeedbackInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getFeedbackInteractor());
      }
    }

    private static final class GetAgreementInteractorProvider implements Provider<Lazy<AgreementInteractor>> {
      private final SdkComponent sdkComponent;

      GetAgreementInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<AgreementInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getAgreementInteractor());
      }
    }

    private static final class GetTelemetryInteractorProvider implements Provider<Lazy<TelemetryInteractor>> {
      private final SdkComponent sdkComponent;

      GetTelemetryInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<TelemetryInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getTelemetryInteractor());
      }
    }

    /**
     * Its bound interactor feeds both the unread-messages factory and FeatureManager.
     */
    private static final class GetNewsInteractorProvider implements Provider<Lazy<NewsInteractor>> {
      private final SdkComponent sdkComponent;

      GetNewsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<NewsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getNewsInteractor());
      }
    }

    /**
     * Its bound interactor is shared by the spotlight view factory and the spotlight availability
     * manager.
     */
    private static final class GetSpotlightInteractorProvider implements Provider<Lazy<SpotlightInteractor>> {
      private final SdkComponent sdkComponent;

      GetSpotlightInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<SpotlightInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getSpotlightInteractor());
      }
    }

    private static final class GetTrunkInteractorProvider implements Provider<Lazy<TrunkInteractor>> {
      private final SdkComponent sdkComponent;

      GetTrunkInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<TrunkInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getTrunkInteractor());
      }
    }

    /**
     * Its bound interactor feeds the background tasks, feature, rate-app, update-availability and
     * holiday bindings.
     */
    private static final class GetFeatureConfigInteractorProvider implements Provider<Lazy<FeatureConfigInteractor>> {
      private final SdkComponent sdkComponent;

      GetFeatureConfigInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<FeatureConfigInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getFeatureConfigInteractor());
      }
    }

    private static final class GetAlarmWidgetInteractorProvider implements Provider<Lazy<AlarmWidgetInteractor>> {
      private final SdkComponent sdkComponent;

      GetAlarmWidgetInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<AlarmWidgetInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getAlarmWidgetInteractor());
      }
    }

    private static final class GetWidgetInteractorProvider implements Provider<Lazy<WidgetInteractor>> {
      private final SdkComponent sdkComponent;

      GetWidgetInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<WidgetInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getWidgetInteractor());
      }
    }

    private static final class GetSharingInteractorProvider implements Provider<Lazy<SharingInteractor>> {
      private final SdkComponent sdkComponent;

      GetSharingInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<SharingInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getSharingInteractor());
      }
    }

    private static final class GetParkingPayInteractorProvider implements Provider<Lazy<ParkingPayInteractor>> {
      private final SdkComponent sdkComponent;

      GetParkingPayInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ParkingPayInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getParkingPayInteractor());
      }
    }

    private static final class GetMapsInteractorProvider implements Provider<Lazy<MapsInteractor>> {
      private final SdkComponent sdkComponent;

      GetMapsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<MapsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getMapsInteractor());
      }
    }

    private static final class GetSmartComfortInteractorProvider implements Provider<Lazy<SmartComfortInteractor>> {
      private final SdkComponent sdkComponent;

      GetSmartComfortInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<SmartComfortInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getSmartComfortInteractor());
      }
    }

    /**
     * Its bound interactor is consumed by the unread-messages factory besides its getter.
     */
    private static final class GetRemindersInteractorProvider implements Provider<Lazy<RemindersInteractor>> {
      private final SdkComponent sdkComponent;

      GetRemindersInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<RemindersInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getRemindersInteractor());
      }
    }

    private static final class GetChartsInteractorProvider implements Provider<Lazy<ChartsInteractor>> {
      private final SdkComponent sdkComponent;

      GetChartsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ChartsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getChartsInteractor());
      }
    }

    private static final class GetGeofencesInteractorProvider implements Provider<Lazy<GeofencesInteractor>> {
      private final SdkComponent sdkComponent;

      GetGeofencesInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<GeofencesInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getGeofencesInteractor());
      }
    }

    /**
     * Its bound interactor reaches the onboarding factory.
     */
    private static final class GetStoriesInteractorProvider implements Provider<Lazy<StoriesInteractor>> {
      private final SdkComponent sdkComponent;

      GetStoriesInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<StoriesInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getStoriesInteractor());
      }
    }

    private static final class GetVisionInteractorProvider implements Provider<Lazy<VisionInteractor>> {
      private final SdkComponent sdkComponent;

      GetVisionInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<VisionInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getVisionInteractor());
      }
    }

    /**
     * Its bound interactor is used by the service-message factory and the rate-app availability
     * manager.
     */
    private static final class GetServiceMessageInteractorProvider implements Provider<Lazy<ServiceMessageInteractor>> {
      private final SdkComponent sdkComponent;

      GetServiceMessageInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ServiceMessageInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getServiceMessageInteractor());
      }
    }

    private static final class GetSecretsInteractorProvider implements Provider<Lazy<SecretsInteractor>> {
      private final SdkComponent sdkComponent;

      GetSecretsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<SecretsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getSecretsInteractor());
      }
    }

    private static final class GetDocsInteractorProvider implements Provider<Lazy<DocsInteractor>> {
      private final SdkComponent sdkComponent;

      GetDocsInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<DocsInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getDocsInteractor());
      }
    }

    /**
     * Its bound interactor is consumed by the vertical-scroll informing availability manager.
     */
    private static final class GetModulesInteractorProvider implements Provider<Lazy<ModulesInteractor>> {
      private final SdkComponent sdkComponent;

      GetModulesInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<ModulesInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getModulesInteractor());
      }
    }

    /**
     * Consumed only by the background tasks manager's factory; getWearEngineInteractor queries the
     * SDK separately.
     */
    private static final class GetWearEngineInteractorProvider implements Provider<Lazy<WearEngineInteractor>> {
      private final SdkComponent sdkComponent;

      GetWearEngineInteractorProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public Lazy<WearEngineInteractor> get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getWearEngineInteractor());
      }
    }

    /**
     * Shared by the locale selection manager and FeatureManager. Since it caches nothing, each
     * consumer's factory gets whatever the SDK returns when it asks.
     */
    private static final class GetLocaleManagerProvider implements Provider<LocaleManager> {
      private final SdkComponent sdkComponent;

      GetLocaleManagerProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public LocaleManager get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getLocaleManager());
      }
    }

    /**
     * Used only by the vin update manager binding.
     */
    private static final class GetVinManagerProviderProvider implements Provider<VinManagerProvider> {
      private final SdkComponent sdkComponent;

      GetVinManagerProviderProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public VinManagerProvider get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getVinManagerProvider());
      }
    }

    /**
     * Feeds the push consumer, the informing, rate-app, update and advice managers. Each get()
     * asks the SDK again rather than caching a single TimeProvider.
     */
    private static final class GetTimeProviderProvider implements Provider<TimeProvider> {
      private final SdkComponent sdkComponent;

      GetTimeProviderProvider(SdkComponent sdkComponent) {
        this.sdkComponent = sdkComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.getTimeProvider());
      }
    }
  }
}
