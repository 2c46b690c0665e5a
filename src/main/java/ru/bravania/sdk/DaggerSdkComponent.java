/*
 * Builds and holds the SDK's object graph with Dagger. A builder collects eleven objects from the
 * caller, checks that every one was given, and passes them, with new SdkModule and
 * SdkListenersModule instances, to SdkComponentImpl. The constructor stores three raw inputs and
 * then runs initialize through initialize5 in order. Those steps wrap each input in an
 * InstanceFactory provider and each module-made object in a DoubleCheck provider, whose factory
 * receives providers assigned before it. DoubleCheck runs a factory only on the first get() and
 * caches the result, so every getter hands out one shared instance per component.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor;
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor;
import ru.bravania.lib.filesdownload.FilesDownloadComponent;
import ru.bravania.lib.maps.MapsComponent;
import ru.bravania.lib.slid.SlidComponent;
import ru.bravania.lib.slid.auth.AuthenticationStorage;
import ru.bravania.lib.slid.demo.SlidDemoComponent;
import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.lib.slnet.auth.CleanableCookieJar;
import ru.bravania.lib.slnet.auth.CredentialsProvider;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.demo.SlnetDemoComponent;
import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.lib.time.HolidayDateManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.agreement.domain.AgreementInteractor;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.android.unique.AndroidIdProvider;
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.data.AppDataProvider;
import ru.bravania.sdk.auth.data.db.AuthDao;
import ru.bravania.sdk.auth.data.db.AuthDatabase;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.auth.domain.AuthRepository;
import ru.bravania.sdk.cache.CacheStorageFactory;
import ru.bravania.sdk.charts.domain.ChartsInteractor;
import ru.bravania.sdk.chatwoot.domain.ChatwootComponentProvider;
import ru.bravania.sdk.chatwoot.domain.ChatwootContactIdProvider;
import ru.bravania.sdk.chatwoot.domain.ChatwootRepository;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider;
import ru.bravania.sdk.common.auth.AuthListener;
import ru.bravania.sdk.common.bluetooth.BluetoothManager;
import ru.bravania.sdk.common.network.NetworkManager;
import ru.bravania.sdk.common.selected.OnSelectedListener;
import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedEmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedProvider;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter;
import ru.bravania.sdk.confirmation.data.ConfirmationSessionProvider;
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper;
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor;
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository;
import ru.bravania.sdk.connection.domain.ConnectionGateway;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider;
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor;
import ru.bravania.sdk.docs.domain.DocsInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.featureconfig.domain.UrlsStorage;
import ru.bravania.sdk.feedback.data.FeedbackChannels;
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider;
import ru.bravania.sdk.feedback.domain.FeedbackInteractor;
import ru.bravania.sdk.feedback.domain.FeedbackTypeProvider;
import ru.bravania.sdk.feedback.domain.JiraRepository;
import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.maps.domain.MapsInteractor;
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager;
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
import ru.bravania.sdk.vehicles.data.AlternativeIconsDownloader;
import ru.bravania.sdk.vehicles.data.AlternativeVehicleDownloader;
import ru.bravania.sdk.vehicles.data.DensityProvider;
import ru.bravania.sdk.vehicles.data.IconsDirProvider;
import ru.bravania.sdk.vehicles.data.IconsDownloader;
import ru.bravania.sdk.vehicles.data.VehicleDownloader;
import ru.bravania.sdk.vehicles.data.VehiclesDirProvider;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.sdk.vision.data.VisionProxyFactory;
import ru.bravania.sdk.vision.data.downloader.GalleryDirProvider;
import ru.bravania.sdk.vision.data.downloader.GalleryDownloader;
import ru.bravania.sdk.vision.data.downloader.storage.GalleryDownloadStorage;
import ru.bravania.sdk.vision.domain.VisionInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.sdk.wizard.domain.WizardInteractor;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * Entry point to the component. The private constructor below leaves builder() as the only way in.
 * Each builder starts a separate graph, and its cached objects are not shared with any other
 * component built the same way.
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Returns a new, empty Builder on every call. Nothing is validated until build(), so a caller
   * who skips a setter finds out only there.
   */
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the eleven objects the graph cannot make itself. Each field stays null until its
   * setter runs, and each setter rejects null at once. build() refuses to go on while any field is
   * still null. build() does not reset the builder, so calling it twice yields two components that
   * share these eleven inputs but no cached object.
   */
  private static final class Builder implements SdkComponent.Builder {
    /**
     * Stays null until application(...) is called. Neither this field nor any other field here has
     * a default.
     */
    private Application application;

    private TimeProvider timeProvider;

    private LocaleManager localeManager;

    private VinManagerProvider vinManagerProvider;

    /**
     * Filled by bluetoothCmdWorkerProvider(...). The field takes the setter's name rather than its
     * parameter's, and build() and the component constructor refer to it by that name.
     */
    private CmdWorkerProvider bluetoothCmdWorkerProvider;

    private BluetoothDeviceManagerProvider bluetoothDeviceManagerProvider;

    private BluetoothManager bluetoothManager;

    /**
     * Set through bluetoothXmlSettingsProvider(...), whose argument is typed
     * XmlSettingsSlpProvider. The component later wraps this value in a provider field of the same
     * name.
     */
    private XmlSettingsSlpProvider bluetoothXmlSettingsProvider;

    private FeedbackChannels feedbackChannels;

    /**
     * Database handed in by the caller. The graph takes the device DAO from it and passes it to
     * the tracking, security, history, telemetry, reminders, charts, geofences and vision
     * factories, among others. This is a different database from the auth database, which the
     * graph builds itself.
     */
    private SdkDatabase sdkDatabase;

    /**
     * Passed to many of the SdkModule factories, wrapped as sdkContextProvider.
     */
    private SdkContext sdkContext;

    /**
     * Like every setter here, this throws NullPointerException from checkNotNull before storing
     * anything, so a null is caught at the call site rather than in build(). A second call simply
     * replaces the earlier value. Returning this lets calls be chained.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder timeProvider(TimeProvider timeProvider) {
      this.timeProvider = Preconditions.checkNotNull(timeProvider);
      return this;
    }

    @Override
    public Builder localeManager(LocaleManager localeManager) {
      this.localeManager = Preconditions.checkNotNull(localeManager);
      return this;
    }

    @Override
    public Builder vinManagerProvider(VinManagerProvider vinManagerProvider) {
      this.vinManagerProvider = Preconditions.checkNotNull(vinManagerProvider);
      return this;
    }

    /**
     * The setter is named after the component slot, not the parameter type, and the value is
     * stored in bluetoothCmdWorkerProvider.
     */
    @Override
    public Builder bluetoothCmdWorkerProvider(CmdWorkerProvider cmdWorkerProvider) {
      this.bluetoothCmdWorkerProvider = Preconditions.checkNotNull(cmdWorkerProvider);
      return this;
    }

    @Override
    public Builder bluetoothDeviceManagerProvider(
        BluetoothDeviceManagerProvider bluetoothDeviceManagerProvider) {
      this.bluetoothDeviceManagerProvider = Preconditions.checkNotNull(bluetoothDeviceManagerProvider);
      return this;
    }

    @Override
    public Builder bluetoothManager(BluetoothManager bluetoothManager) {
      this.bluetoothManager = Preconditions.checkNotNull(bluetoothManager);
      return this;
    }

    @Override
    public Builder bluetoothXmlSettingsProvider(
        XmlSettingsSlpProvider bluetoothXmlSettingsSlpProvider) {
      this.bluetoothXmlSettingsProvider = Preconditions.checkNotNull(bluetoothXmlSettingsSlpProvider);
      return this;
    }

    @Override
    public Builder feedbackChannels(FeedbackChannels feedbackChannels) {
      this.feedbackChannels = Preconditions.checkNotNull(feedbackChannels);
      return this;
    }

    @Override
    public Builder sdkDatabase(SdkDatabase sdkDatabase) {
      this.sdkDatabase = Preconditions.checkNotNull(sdkDatabase);
      return this;
    }

    @Override
    public Builder sdkContext(SdkContext sdkContext) {
      this.sdkContext = Preconditions.checkNotNull(sdkContext);
      return this;
    }

    /**
     * Checks all eleven inputs in field order and stops at the first one still null, throwing an
     * IllegalStateException that names its class. The component is constructed only when all
     * eleven are present. For example, a builder given everything except sdkContext passes ten
     * checks, fails on the last one, and builds no graph.
     */
    @Override
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(timeProvider, TimeProvider.class);
      Preconditions.checkBuilderRequirement(localeManager, LocaleManager.class);
      Preconditions.checkBuilderRequirement(vinManagerProvider, VinManagerProvider.class);
      Preconditions.checkBuilderRequirement(bluetoothCmdWorkerProvider, CmdWorkerProvider.class);
      Preconditions.checkBuilderRequirement(bluetoothDeviceManagerProvider, BluetoothDeviceManagerProvider.class);
      Preconditions.checkBuilderRequirement(bluetoothManager, BluetoothManager.class);
      Preconditions.checkBuilderRequirement(bluetoothXmlSettingsProvider, XmlSettingsSlpProvider.class);
      Preconditions.checkBuilderRequirement(feedbackChannels, FeedbackChannels.class);
      Preconditions.checkBuilderRequirement(sdkDatabase, SdkDatabase.class);
      Preconditions.checkBuilderRequirement(sdkContext, SdkContext.class);
      // Both modules are created here with their no-argument constructors, so each component gets
      // its own SdkModule and SdkListenersModule instances.
      return new SdkComponentImpl(new SdkModule(), new SdkListenersModule(), application, timeProvider, localeManager, vinManagerProvider, bluetoothCmdWorkerProvider, bluetoothDeviceManagerProvider, bluetoothManager, bluetoothXmlSettingsProvider, feedbackChannels, sdkDatabase, sdkContext);
    }
  }

  /**
   * The component itself. Each object the graph makes is reached through a Provider field that is
   * assigned once during construction. Most of these providers are DoubleCheck-wrapped: the first
   * get() runs the factory, later calls return the cached result, and a factory that throws caches
   * nothing, so the next get() tries again. Most getters at the bottom just call get(). Three
   * return inputs kept as plain fields, and three build listener sets.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Returns the Application from the builder on every get(). Storage, database, downloader and
     * directory factories take it as their Android context.
     */
    Provider<Application> applicationProvider;

    Provider<SlidDemoComponent> provideSlidDemoComponentProvider;

    /**
     * Holds one cached OkHttpClient per component. The same instance goes to the Slid, Slnet,
     * files download and maps components, and to one of the feedback component providers.
     */
    Provider<OkHttpClient> provideTransportProvider;

    Provider<AuthenticationStorage> provideAuthenticationStorageProvider;

    Provider<SdkContext> sdkContextProvider;

    Provider<SlidComponent> provideSlidComponentProvider;

    Provider<UserIdStorage> provideUserIdStorageProvider;

    /**
     * Raw TimeProvider kept only for getTimeProvider(). It is the same object the Provider field
     * timeProvider wraps, because both come from one constructor argument.
     */
    private final TimeProvider timeProvider2;

    /**
     * No factory in this class receives this input. It reaches callers only through
     * getVinManagerProvider().
     */
    private final VinManagerProvider vinManagerProvider;

    /**
     * Raw LocaleManager for getLocaleManager(). localeManagerProvider wraps the same object for
     * the Slnet demo component and the history interactor.
     */
    private final LocaleManager localeManager;

    /**
     * Provider over the builder's TimeProvider. It is passed to many factories, for example cache
     * storage, settings, commands and the holiday date manager.
     */
    Provider<TimeProvider> timeProvider;

    Provider<LocaleManager> localeManagerProvider;

    Provider<SlnetDemoComponent> provideSlnetDemoComponentProvider;

    Provider<CleanableCookieJar> provideCookieJarProvider;

    Provider<CredentialsProvider> provideCredentialsProvider;

    Provider<ConnectionGateway> provideConnectionGatewayProvider;

    Provider<SlnetComponent> provideSlnetComponentProvider;

    Provider<AndroidIdProvider> provideAndroidIdProvider;

    Provider<AppDataProvider> provideAppDataProvider;

    Provider<ConfirmationEventsTransmitter> provideConfirmationSessionTransmitterProvider;

    Provider<ConfirmationSessionEmitter> providesConfirmationSessionEmitterProvider;

    Provider<ConfirmationStateLooperWrapper> provideConfirmationStateLooperProvider;

    /**
     * Auth database built from the Application, separate from sdkDatabase. The auth DAO below is
     * taken from this database.
     */
    Provider<AuthDatabase> provideAuthDatabase$android_sdk_sdk_releaseProvider;

    Provider<AuthDao> provideAuthDao$android_sdk_sdk_releaseProvider;

    /**
     * Holds a kotlin Lazy rather than the repository itself, like every Lazy-typed field below.
     * DoubleCheck caches the Lazy wrapper, so every consumer receives this one wrapper and
     * therefore whatever value it yields.
     */
    Provider<Lazy<AuthRepository>> provideAuthRepositoryProvider;

    Provider<Lazy<AuthInteractor>> provideAuthInteractorProvider;

    Provider<ConfirmationSessionProvider> providesConfirmationSessionProvider;

    Provider<ConfirmationFinishedEmitter> providesConfirmationFinishedEmitterProvider;

    Provider<CacheStorageFactory> provideCacheStorageFactoryProvider;

    Provider<Lazy<ConfirmationRepository>> provideConfirmationRepositoryProvider;

    Provider<Lazy<ConfirmationInteractor>> provideConfirmationInteractorProvider;

    Provider<SdkDatabase> sdkDatabaseProvider;

    Provider<DeviceDAO> provideDeviceDAOProvider;

    Provider<Lazy<UserInteractor>> provideUserInteractorProvider;

    Provider<NetworkManager> provideNetworkManagerProvider;

    Provider<BluetoothDeviceManagerProvider> bluetoothDeviceManagerProvider;

    Provider<BluetoothManager> bluetoothManagerProvider;

    Provider<Lazy<DeviceInteractor>> provideDeviceInteractorProvider;

    Provider<Lazy<SecretsInteractor>> provideSecretsInteractorProvider;

    Provider<Lazy<ConnectionInteractor>> provideConnectionInteractorProvider;

    Provider<ConfirmationFinishedProvider> providesConfirmationFinishedProvider;

    Provider<Lazy<ProfileInteractor>> provideProfileInteractorProvider;

    Provider<Lazy<SettingsInteractor>> provideSettingsInteractorProvider;

    Provider<Lazy<ScoringInteractor>> provideScoringInteractorProvider;

    Provider<FilesDownloadComponent> provideFilesDownloadComponentProvider;

    Provider<VehiclesDirProvider> provideVehiclesDirProvider;

    Provider<AlternativeVehicleDownloader> provideAlternativeVehicleDownloaderProvider;

    Provider<IconsDirProvider> provideIconsDirProvider;

    Provider<AlternativeIconsDownloader> provideAlternativeIconsDownloaderProvider;

    Provider<IconsDownloader> provideIconsDownloaderProvider;

    Provider<VehicleDownloader> provideVehicleDownloaderProvider;

    Provider<DensityProvider> provideDensityProvider;

    Provider<Lazy<VehiclesInteractor>> provideVehiclesInteractorProvider;

    Provider<Lazy<ObdInteractor>> provideObdInteractorProvider;

    Provider<Lazy<TrackInteractor>> provideTrackInteractorProvider;

    Provider<XmlSettingsSlpProvider> bluetoothXmlSettingsProvider;

    Provider<Lazy<XmlSettingsInteractor>> provideXmlSettingsInteractorProvider;

    Provider<Lazy<SecurityInteractor>> provideSecurityInteractorProvider;

    Provider<Lazy<HistoryInteractor>> provideHistoryInteractorProvider;

    Provider<CmdWorkerProvider> bluetoothCmdWorkerProvider;

    Provider<Lazy<CmdInteractor>> provideCmdInteractorProvider;

    Provider<Lazy<WizardInteractor>> provideWizardInteractorProvider;

    Provider<UrlsStorage> provideUrlsStorageProvider;

    Provider<Lazy<FeatureConfigInteractor>> provideFeatureConfigInteractorProvider;

    Provider<Lazy<AppSettingsInteractor>> provideAppSettingsInteractorProvider;

    Provider<Lazy<DiagnosticsInteractor>> provideDiagnosticsInteractorProvider;

    Provider<FeedbackChannels> feedbackChannelsProvider;

    Provider<FeedbackTypeProvider> provideFeedbackTypeProvider;

    Provider<Lazy<AppPropertiesInteractor>> provideAppPropertiesInteractorProvider;

    Provider<ChatwootComponentProvider> provideChatwootComponentProvider$android_sdk_sdk_releaseProvider;

    Provider<ChatwootContactIdProvider> provideChatwootContactIdProvider;

    Provider<FeedbackDescriptionProvider> provideFeedbackDescriptionProvider;

    Provider<Lazy<ChatwootRepository>> provideChatwootRepository$android_sdk_sdk_releaseProvider;

    Provider<Lazy<JiraRepository>> provideJiraRepository$android_sdk_sdk_releaseProvider;

    Provider<Lazy<FeedbackInteractor>> provideFeedbackInteractorProvider;

    Provider<Lazy<AgreementInteractor>> provideAgreementInteractorProvider;

    Provider<Lazy<TelemetryInteractor>> provideTelemetryInteractorProvider;

    Provider<Lazy<WidgetInteractor>> provideWidgetInteractorProvider;

    Provider<Lazy<ServiceMessageInteractor>> provideServiceMessageInteractorProvider;

    Provider<Lazy<NewsInteractor>> provideNewsInteractorProvider;

    Provider<Lazy<SpotlightInteractor>> provideSpotlightInteractorProvider;

    Provider<Lazy<TrunkInteractor>> provideTrunkInteractorProvider;

    Provider<Lazy<AlarmWidgetInteractor>> provideAlarmWidgetInteractorProvider;

    Provider<Lazy<SharingInteractor>> provideSharingInteractorProvider;

    Provider<Lazy<ParkingPayInteractor>> provideParkingPayInteractorProvider;

    Provider<MapsComponent> provideMapsComponentProvider;

    Provider<Lazy<MapsInteractor>> provideMapsInteractorProvider;

    Provider<Lazy<SmartComfortInteractor>> provideSmartComfortInteractorProvider;

    Provider<Lazy<RemindersInteractor>> provideRemindersInteractorProvider;

    Provider<Lazy<ChartsInteractor>> provideChartsInteractorProvider;

    Provider<Lazy<GeofencesInteractor>> provideGeofencesInteractorProvider;

    Provider<Lazy<StoriesInteractor>> provideStoriesInteractorProvider;

    Provider<VisionProxyFactory> provideVisionProxyFactoryProvider;

    Provider<GalleryDownloadStorage> provideGalleryDownloadStorageProvider;

    Provider<GalleryDirProvider> provideGalleryDirProvider;

    Provider<GalleryDownloader> provideGalleryDownloaderProvider;

    Provider<Lazy<VisionInteractor>> provideVisionInteractorProvider;

    Provider<Lazy<WearEngineInteractor>> provideWearEngineInteractorProvider;

    Provider<Lazy<DocsInteractor>> provideDocsInteractorProvider;

    /**
     * The five ModuleAvailabilityManager providers here share one type and differ only by field.
     * mapOfStringAndModuleAvailabilityManagerBuilder enters each one into the map under its own
     * string key.
     */
    Provider<ModuleAvailabilityManager> provideMapModuleAvailabilityManagerProvider;

    Provider<ModuleAvailabilityManager> provideSmartComfortModuleAvailabilityManagerProvider;

    Provider<ModuleAvailabilityManager> provideCommandsModuleAvailabilityManagerProvider;

    Provider<ModuleAvailabilityManager> provideElectricStatusModuleAvailabilityManagerProvider;

    /**
     * Cached holiday date manager. It feeds the holiday availability manager and is also returned
     * by getHolidayDateManager(), so both see the same object.
     */
    Provider<HolidayDateManager> provideHolidayDateManagerProvider;

    Provider<ModuleAvailabilityManager> provideHolidayModuleAvailabilityManagerProvider;

    /**
     * Not wrapped in DoubleCheck. The MapFactory assigned here assembles its map from the five
     * value providers when get() is called, and each value inside stays a cached instance.
     */
    Provider<Map<String, ModuleAvailabilityManager>> mapOfStringAndModuleAvailabilityManagerProvider;

    Provider<Lazy<ModulesInteractor>> provideModulesInteractorProvider;

    /**
     * Seven SessionListener providers. Each one adapts a cached interactor, or the confirmation
     * state looper, through SdkListenersModule, and setOfSessionListenerBuilder gathers all seven.
     */
    Provider<SessionListener> provideDeviceInteractorAsSessionListenerProvider;

    Provider<SessionListener> provideSecurityInteractorAsSessionListenerProvider;

    Provider<SessionListener> provideSettingsInteractorAsSessionListenerProvider;

    Provider<SessionListener> provideVehiclesInteractorAsSessionListenerProvider;

    Provider<SessionListener> provideCmdInteractorAsSessionListenerProvider;

    Provider<SessionListener> provideConfirmationStateLooperAsSessionListenerProvider;

    Provider<SessionListener> provideFeedbackInteractorAsSessionListenerProvider;

    /**
     * Four AuthListener providers: device, security, profile and spotlight.
     * setOfAuthListenerBuilder collects them.
     */
    Provider<AuthListener> provideDeviceInteractorAsAuthListenerProvider;

    Provider<AuthListener> provideSecurityInteractorAsAuthListenerProvider;

    Provider<AuthListener> provideProfileInteractorAsAuthListenerProvider;

    Provider<AuthListener> provideSpotlightInteractorAsAuthListenerProvider;

    /**
     * The only OnSelectedListener contribution. getOnSelectedListeners() wraps it in a one-element
     * set.
     */
    Provider<OnSelectedListener> provideDeviceInteractorAsOnSelectedListenerProvider;

    /**
     * Stores the three inputs that getters return directly, then wires the graph in five steps.
     * The steps must keep this order, because initialize2 through initialize5 read provider fields
     * that earlier steps assigned. A field read before its assignment would be handed to a factory
     * as null.
     */
    SdkComponentImpl(SdkModule sdkModuleParam, SdkListenersModule sdkListenersModuleParam,
        Application applicationParam, TimeProvider timeProviderParam,
        LocaleManager localeManagerParam, VinManagerProvider vinManagerProviderParam,
        CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        BluetoothManager bluetoothManagerParam,
        XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        FeedbackChannels feedbackChannelsParam, SdkDatabase sdkDatabaseParam,
        SdkContext sdkContextParam) {
      this.timeProvider2 = timeProviderParam;
      this.vinManagerProvider = vinManagerProviderParam;
      this.localeManager = localeManagerParam;
      // Assigns the core providers that later steps read: Slid, Slnet, authentication, the
      // confirmation transmitter and the cache storage factory.
      initialize(sdkModuleParam, sdkListenersModuleParam, applicationParam, timeProviderParam, localeManagerParam, vinManagerProviderParam, bluetoothCmdWorkerProviderParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, bluetoothXmlSettingsProviderParam, feedbackChannelsParam, sdkDatabaseParam, sdkContextParam);
      // Adds confirmation, user, device, secrets, profile, settings and vehicle wiring. It needs
      // the Slid, Slnet, cache storage and time providers from the first step.
      initialize2(sdkModuleParam, sdkListenersModuleParam, applicationParam, timeProviderParam, localeManagerParam, vinManagerProviderParam, bluetoothCmdWorkerProviderParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, bluetoothXmlSettingsProviderParam, feedbackChannelsParam, sdkDatabaseParam, sdkContextParam);
      // Needs provideDeviceInteractorProvider from initialize2 for the XML settings interactor,
      // and provideProfileInteractorProvider for the feedback description provider.
      initialize3(sdkModuleParam, sdkListenersModuleParam, applicationParam, timeProviderParam, localeManagerParam, vinManagerProviderParam, bluetoothCmdWorkerProviderParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, bluetoothXmlSettingsProviderParam, feedbackChannelsParam, sdkDatabaseParam, sdkContextParam);
      // Needs provideCmdInteractorProvider and provideFeatureConfigInteractorProvider from
      // initialize3 for the availability managers. It builds the module map only after all five
      // value providers exist.
      initialize4(sdkModuleParam, sdkListenersModuleParam, applicationParam, timeProviderParam, localeManagerParam, vinManagerProviderParam, bluetoothCmdWorkerProviderParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, bluetoothXmlSettingsProviderParam, feedbackChannelsParam, sdkDatabaseParam, sdkContextParam);
      // Completes the listener adapters. They wrap providers from all earlier steps, including the
      // feedback interactor from initialize3 and the spotlight interactor from initialize4.
      initialize5(sdkModuleParam, sdkListenersModuleParam, applicationParam, timeProviderParam, localeManagerParam, vinManagerProviderParam, bluetoothCmdWorkerProviderParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, bluetoothXmlSettingsProviderParam, feedbackChannelsParam, sdkDatabaseParam, sdkContextParam);
    }

    /**
     * Builds a new Set on every call from seven listener providers. The listeners inside are
     * cached, so two calls return equal sets holding the same objects, but not one shared Set
     * instance.
     */
    @SuppressWarnings("unchecked")
    Set<SessionListener> setOfSessionListenerBuilder() {
      // The 7 passed to newSetBuilder is the expected size, and it matches the seven add calls. If
      // no one has used an adapter yet, its get() here runs that adapter's factory. SetBuilder
      // throws on a null contribution. If two adapters were equal, the Set would hold fewer than 7
      // elements.
      return SetBuilder.<SessionListener>newSetBuilder(7).add(provideDeviceInteractorAsSessionListenerProvider.get()).add(provideSecurityInteractorAsSessionListenerProvider.get()).add(provideSettingsInteractorAsSessionListenerProvider.get()).add(provideVehiclesInteractorAsSessionListenerProvider.get()).add(provideCmdInteractorAsSessionListenerProvider.get()).add(provideConfirmationStateLooperAsSessionListenerProvider.get()).add(provideFeedbackInteractorAsSessionListenerProvider.get()).build();
    }

    /**
     * Same pattern as the session set, with four auth listeners, and a fresh Set on every call.
     */
    @SuppressWarnings("unchecked")
    Set<AuthListener> setOfAuthListenerBuilder() {
      // Expected size 4 for four add calls. A null contribution throws, and equal contributions
      // would collapse into one element.
      return SetBuilder.<AuthListener>newSetBuilder(4).add(provideDeviceInteractorAsAuthListenerProvider.get()).add(provideSecurityInteractorAsAuthListenerProvider.get()).add(provideProfileInteractorAsAuthListenerProvider.get()).add(provideSpotlightInteractorAsAuthListenerProvider.get()).build();
    }

    /**
     * First wiring step. Inputs become InstanceFactory providers, and each module-made object gets
     * a DoubleCheck provider. The lines are ordered so that every provider passed to a factory is
     * assigned on an earlier line. DoubleCheck runs each factory under a lock on the first get(),
     * so concurrent first calls still produce a single instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SdkModule sdkModuleParam,
        final SdkListenersModule sdkListenersModuleParam, final Application applicationParam,
        final TimeProvider timeProviderParam, final LocaleManager localeManagerParam,
        final VinManagerProvider vinManagerProviderParam,
        final CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        final BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        final BluetoothManager bluetoothManagerParam,
        final XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        final FeedbackChannels feedbackChannelsParam, final SdkDatabase sdkDatabaseParam,
        final SdkContext sdkContextParam) {
      // applicationProvider and sdkContextProvider come first because the Slid demo component,
      // authentication storage and user ID storage factories just below take them.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.sdkContextProvider = InstanceFactory.create(sdkContextParam);
      this.provideSlidDemoComponentProvider = DoubleCheck.provider(SdkModule_ProvideSlidDemoComponentFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      // The transport factory takes only the module, so this one cached client is what every
      // transport consumer in the graph receives.
      this.provideTransportProvider = DoubleCheck.provider(SdkModule_ProvideTransportFactory.create(sdkModuleParam));
      this.provideAuthenticationStorageProvider = DoubleCheck.provider(SdkModule_ProvideAuthenticationStorageFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      // Slid needs the demo component, transport and authentication storage built on the three
      // lines above. Moving this line higher would hand its factory null providers.
      this.provideSlidComponentProvider = DoubleCheck.provider(SdkModule_ProvideSlidComponentFactory.create(sdkModuleParam, provideSlidDemoComponentProvider, provideTransportProvider, provideAuthenticationStorageProvider, sdkContextProvider));
      this.provideUserIdStorageProvider = DoubleCheck.provider(SdkModule_ProvideUserIdStorageFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      this.timeProvider = InstanceFactory.create(timeProviderParam);
      this.localeManagerProvider = InstanceFactory.create(localeManagerParam);
      // The Slnet demo component needs user ID storage plus the time and locale providers, so
      // those three are assigned just before it.
      this.provideSlnetDemoComponentProvider = DoubleCheck.provider(SdkModule_ProvideSlnetDemoComponentFactory.create(sdkModuleParam, applicationProvider, provideUserIdStorageProvider, sdkContextProvider, timeProvider, localeManagerProvider));
      this.provideCookieJarProvider = DoubleCheck.provider(SdkModule_ProvideCookieJarFactory.create(sdkModuleParam, applicationProvider));
      this.provideCredentialsProvider = DoubleCheck.provider(SdkModule_ProvideCredentialsProviderFactory.create(sdkModuleParam, provideAuthenticationStorageProvider));
      this.provideConnectionGatewayProvider = DoubleCheck.provider(SdkModule_ProvideConnectionGatewayFactory.create(sdkModuleParam, sdkContextProvider));
      // Slnet gathers seven providers: its demo component, cookie jar, user ID storage,
      // credentials, the shared transport, the connection gateway and the context. Its credentials
      // provider draws on the same authentication storage that Slid receives.
      this.provideSlnetComponentProvider = DoubleCheck.provider(SdkModule_ProvideSlnetComponentFactory.create(sdkModuleParam, provideSlnetDemoComponentProvider, provideCookieJarProvider, provideUserIdStorageProvider, provideCredentialsProvider, provideTransportProvider, provideConnectionGatewayProvider, sdkContextProvider));
      this.provideAndroidIdProvider = DoubleCheck.provider(SdkModule_ProvideAndroidIdProviderFactory.create(sdkModuleParam, applicationProvider));
      // App data combines the Android ID provider with the context. The auth repository and auth
      // interactor below both receive this same cached object.
      this.provideAppDataProvider = DoubleCheck.provider(SdkModule_ProvideAppDataProviderFactory.create(sdkModuleParam, provideAndroidIdProvider, sdkContextProvider));
      // One confirmation transmitter backs four providers: the session emitter on the next line,
      // the session provider and finished emitter later in this step, and the finished provider in
      // initialize2. All four are built from this single cached transmitter.
      this.provideConfirmationSessionTransmitterProvider = DoubleCheck.provider(SdkModule_ProvideConfirmationSessionTransmitterFactory.create(sdkModuleParam));
      this.providesConfirmationSessionEmitterProvider = DoubleCheck.provider(SdkModule_ProvidesConfirmationSessionEmitterFactory.create(sdkModuleParam, provideConfirmationSessionTransmitterProvider));
      // The auth and confirmation repositories share this confirmation state looper.
      // getConfirmationStateLooper() returns it, and initialize5 registers it as a session
      // listener.
      this.provideConfirmationStateLooperProvider = DoubleCheck.provider(SdkModule_ProvideConfirmationStateLooperFactory.create(sdkModuleParam));
      this.provideAuthDatabase$android_sdk_sdk_releaseProvider = DoubleCheck.provider(SdkModule_ProvideAuthDatabase$android_sdk_sdk_releaseFactory.create(sdkModuleParam, applicationProvider));
      // The DAO factory receives the auth database's provider, which is why the database line
      // comes first.
      this.provideAuthDao$android_sdk_sdk_releaseProvider = DoubleCheck.provider(SdkModule_ProvideAuthDao$android_sdk_sdk_releaseFactory.create(sdkModuleParam, provideAuthDatabase$android_sdk_sdk_releaseProvider));
      // The auth repository takes seven providers, all assigned above. The auth interactor on the
      // next line receives this repository's Lazy provider.
      this.provideAuthRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideAuthRepositoryFactory.create(sdkModuleParam, provideSlidComponentProvider, provideSlnetComponentProvider, providesConfirmationSessionEmitterProvider, provideConfirmationStateLooperProvider, provideAppDataProvider, provideAuthDao$android_sdk_sdk_releaseProvider, sdkContextProvider));
      this.provideAuthInteractorProvider = DoubleCheck.provider(SdkModule_ProvideAuthInteractorFactory.create(sdkModuleParam, applicationProvider, provideAppDataProvider, provideAuthRepositoryProvider, sdkContextProvider));
      this.providesConfirmationSessionProvider = DoubleCheck.provider(SdkModule_ProvidesConfirmationSessionProviderFactory.create(sdkModuleParam, provideConfirmationSessionTransmitterProvider));
      this.providesConfirmationFinishedEmitterProvider = DoubleCheck.provider(SdkModule_ProvidesConfirmationFinishedEmitterFactory.create(sdkModuleParam, provideConfirmationSessionTransmitterProvider));
      // The cache storage factory is built from user ID storage, the Application and time. Many
      // factories in later steps receive it, so it must be set before initialize2 runs.
      this.provideCacheStorageFactoryProvider = DoubleCheck.provider(SdkModule_ProvideCacheStorageFactoryFactory.create(sdkModuleParam, provideUserIdStorageProvider, applicationProvider, timeProvider));
    }

    /**
     * Second step. It wires confirmation, user, device, secrets, connection, profile, settings,
     * scoring and the vehicle download chain. It relies on fields from initialize and provides the
     * device interactor and device DAO providers that later steps use.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SdkModule sdkModuleParam,
        final SdkListenersModule sdkListenersModuleParam, final Application applicationParam,
        final TimeProvider timeProviderParam, final LocaleManager localeManagerParam,
        final VinManagerProvider vinManagerProviderParam,
        final CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        final BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        final BluetoothManager bluetoothManagerParam,
        final XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        final FeedbackChannels feedbackChannelsParam, final SdkDatabase sdkDatabaseParam,
        final SdkContext sdkContextParam) {
      // The confirmation repository takes the session provider and finished emitter. Both come
      // from the same cached transmitter that the auth repository's session emitter wraps.
      this.provideConfirmationRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideConfirmationRepositoryFactory.create(sdkModuleParam, provideSlidComponentProvider, providesConfirmationSessionProvider, providesConfirmationFinishedEmitterProvider, provideConfirmationStateLooperProvider, provideCacheStorageFactoryProvider, sdkContextProvider));
      this.provideConfirmationInteractorProvider = DoubleCheck.provider(SdkModule_ProvideConfirmationInteractorFactory.create(sdkModuleParam, provideConfirmationRepositoryProvider, sdkContextProvider));
      // sdkDatabase enters the graph here, one line before the device DAO factory that needs it.
      // Tracking, security, history, telemetry and other factories reuse this same provider.
      this.sdkDatabaseProvider = InstanceFactory.create(sdkDatabaseParam);
      this.provideDeviceDAOProvider = DoubleCheck.provider(SdkModule_ProvideDeviceDAOFactory.create(sdkModuleParam, sdkDatabaseProvider));
      this.provideUserInteractorProvider = DoubleCheck.provider(SdkModule_ProvideUserInteractorFactory.create(sdkModuleParam, provideAndroidIdProvider, provideSlnetComponentProvider, provideDeviceDAOProvider, provideCacheStorageFactoryProvider, timeProvider, sdkContextProvider));
      this.provideNetworkManagerProvider = DoubleCheck.provider(SdkModule_ProvideNetworkManagerFactory.create(sdkModuleParam, applicationProvider));
      // Both bluetooth inputs are wrapped just before the device interactor, the only factory that
      // takes them.
      this.bluetoothDeviceManagerProvider = InstanceFactory.create(bluetoothDeviceManagerProviderParam);
      this.bluetoothManagerProvider = InstanceFactory.create(bluetoothManagerParam);
      // Several objects receive this provider: the XML settings interactor, four module
      // availability managers, and three listener adapters (session, auth and selection).
      this.provideDeviceInteractorProvider = DoubleCheck.provider(SdkModule_ProvideDeviceInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, provideNetworkManagerProvider, bluetoothDeviceManagerProvider, bluetoothManagerProvider, provideSlnetComponentProvider, provideDeviceDAOProvider, sdkContextProvider));
      this.provideSecretsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideSecretsInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, sdkContextProvider));
      this.provideConnectionInteractorProvider = DoubleCheck.provider(SdkModule_ProvideConnectionInteractorFactory.create(sdkModuleParam, provideConnectionGatewayProvider, sdkContextProvider));
      // The last of the four providers built on the transmitter. The profile interactor on the
      // next line takes both the session emitter and this finished provider.
      this.providesConfirmationFinishedProvider = DoubleCheck.provider(SdkModule_ProvidesConfirmationFinishedProviderFactory.create(sdkModuleParam, provideConfirmationSessionTransmitterProvider));
      this.provideProfileInteractorProvider = DoubleCheck.provider(SdkModule_ProvideProfileInteractorFactory.create(sdkModuleParam, provideSlidComponentProvider, provideCacheStorageFactoryProvider, providesConfirmationSessionEmitterProvider, providesConfirmationFinishedProvider, sdkContextProvider));
      this.provideSettingsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideSettingsInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, provideSlnetComponentProvider, provideDeviceDAOProvider, timeProvider, sdkContextProvider));
      this.provideScoringInteractorProvider = DoubleCheck.provider(SdkModule_ProvideScoringInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, sdkContextProvider));
      // The files download component reuses the shared OkHttpClient. The two alternative
      // downloaders below take it along with their directory providers.
      this.provideFilesDownloadComponentProvider = DoubleCheck.provider(SdkModule_ProvideFilesDownloadComponentFactory.create(sdkModuleParam, provideTransportProvider, sdkContextProvider));
      // Vehicle files and icon files each get a directory provider and two downloaders. One
      // downloader is built on the files download component, the other on the Application. The
      // vehicles interactor receives all six of these objects.
      this.provideVehiclesDirProvider = DoubleCheck.provider(SdkModule_ProvideVehiclesDirProviderFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      this.provideAlternativeVehicleDownloaderProvider = DoubleCheck.provider(SdkModule_ProvideAlternativeVehicleDownloaderFactory.create(sdkModuleParam, provideFilesDownloadComponentProvider, provideVehiclesDirProvider, sdkContextProvider));
      this.provideIconsDirProvider = DoubleCheck.provider(SdkModule_ProvideIconsDirProviderFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      this.provideAlternativeIconsDownloaderProvider = DoubleCheck.provider(SdkModule_ProvideAlternativeIconsDownloaderFactory.create(sdkModuleParam, provideFilesDownloadComponentProvider, provideIconsDirProvider, sdkContextProvider));
      this.provideIconsDownloaderProvider = DoubleCheck.provider(SdkModule_ProvideIconsDownloaderFactory.create(sdkModuleParam, applicationProvider, provideIconsDirProvider, sdkContextProvider));
      this.provideVehicleDownloaderProvider = DoubleCheck.provider(SdkModule_ProvideVehicleDownloaderFactory.create(sdkModuleParam, applicationProvider, provideVehiclesDirProvider, sdkContextProvider));
      this.provideDensityProvider = DoubleCheck.provider(SdkModule_ProvideDensityProviderFactory.create(sdkModuleParam, applicationProvider));
      // The vehicles interactor takes twelve providers. Each one is assigned earlier in this step,
      // or in initialize for cache storage, Slnet, time and context.
      this.provideVehiclesInteractorProvider = DoubleCheck.provider(SdkModule_ProvideVehiclesInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, sdkDatabaseProvider, provideSlnetComponentProvider, provideAlternativeVehicleDownloaderProvider, provideAlternativeIconsDownloaderProvider, provideIconsDownloaderProvider, provideIconsDirProvider, provideVehicleDownloaderProvider, provideVehiclesDirProvider, timeProvider, provideDensityProvider, sdkContextProvider));
    }

    /**
     * Third step. It wires OBD, tracking, XML settings, security, history, commands, wizard,
     * feature config, app settings, diagnostics, the feedback chain, agreement, telemetry and
     * widgets.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final SdkModule sdkModuleParam,
        final SdkListenersModule sdkListenersModuleParam, final Application applicationParam,
        final TimeProvider timeProviderParam, final LocaleManager localeManagerParam,
        final VinManagerProvider vinManagerProviderParam,
        final CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        final BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        final BluetoothManager bluetoothManagerParam,
        final XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        final FeedbackChannels feedbackChannelsParam, final SdkDatabase sdkDatabaseParam,
        final SdkContext sdkContextParam) {
      this.provideObdInteractorProvider = DoubleCheck.provider(SdkModule_ProvideObdInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, sdkContextProvider));
      this.provideTrackInteractorProvider = DoubleCheck.provider(SdkModule_ProvideTrackInteractorFactory.create(sdkModuleParam, sdkDatabaseProvider, provideSlnetComponentProvider, sdkContextProvider));
      // The bluetooth XML settings input is wrapped right before its one consumer, the XML
      // settings interactor, which also needs the device interactor from initialize2.
      this.bluetoothXmlSettingsProvider = InstanceFactory.create(bluetoothXmlSettingsProviderParam);
      this.provideXmlSettingsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideXmlSettingsInteractorFactory.create(sdkModuleParam, applicationProvider, sdkDatabaseProvider, provideSlnetComponentProvider, provideSlidComponentProvider, bluetoothXmlSettingsProvider, provideCacheStorageFactoryProvider, provideDeviceInteractorProvider, sdkContextProvider));
      this.provideSecurityInteractorProvider = DoubleCheck.provider(SdkModule_ProvideSecurityInteractorFactory.create(sdkModuleParam, timeProvider, sdkDatabaseProvider, sdkContextProvider));
      this.provideHistoryInteractorProvider = DoubleCheck.provider(SdkModule_ProvideHistoryInteractorFactory.create(sdkModuleParam, applicationProvider, provideCacheStorageFactoryProvider, provideSlnetComponentProvider, timeProvider, localeManagerProvider, sdkDatabaseProvider, sdkContextProvider));
      // Same for the command worker input: the command interactor on the next line is its only
      // consumer.
      this.bluetoothCmdWorkerProvider = InstanceFactory.create(bluetoothCmdWorkerProviderParam);
      this.provideCmdInteractorProvider = DoubleCheck.provider(SdkModule_ProvideCmdInteractorFactory.create(sdkModuleParam, applicationProvider, bluetoothCmdWorkerProvider, provideSlnetComponentProvider, provideCacheStorageFactoryProvider, provideDeviceDAOProvider, timeProvider, sdkContextProvider));
      this.provideWizardInteractorProvider = DoubleCheck.provider(SdkModule_ProvideWizardInteractorFactory.create(sdkModuleParam, applicationProvider, provideSlnetComponentProvider, sdkContextProvider));
      this.provideUrlsStorageProvider = DoubleCheck.provider(SdkModule_ProvideUrlsStorageFactory.create(sdkModuleParam, applicationProvider));
      // Feature config reads from the URLs storage built on the line above. The app settings
      // interactor, a feedback component provider and the map availability manager take its
      // provider, so it must come before all three.
      this.provideFeatureConfigInteractorProvider = DoubleCheck.provider(SdkModule_ProvideFeatureConfigInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, timeProvider, provideUserIdStorageProvider, provideUrlsStorageProvider, sdkContextProvider));
      this.provideAppSettingsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideAppSettingsInteractorFactory.create(sdkModuleParam, applicationProvider, provideCacheStorageFactoryProvider, provideFeatureConfigInteractorProvider, sdkContextProvider));
      this.provideDiagnosticsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideDiagnosticsInteractorFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      // feedbackChannels becomes a provider here, and only the feedback type provider receives it.
      this.feedbackChannelsProvider = InstanceFactory.create(feedbackChannelsParam);
      this.provideFeedbackTypeProvider = DoubleCheck.provider(SdkModule_ProvideFeedbackTypeProviderFactory.create(sdkModuleParam, provideSlidComponentProvider, provideCacheStorageFactoryProvider, feedbackChannelsProvider, timeProvider, sdkContextProvider));
      this.provideAppPropertiesInteractorProvider = DoubleCheck.provider(SdkModule_ProvideAppPropertiesInteractorFactory.create(sdkModuleParam, provideSlidComponentProvider, provideCacheStorageFactoryProvider, sdkContextProvider));
      // The feedback chain is built bottom-up. A component provider, a contact ID provider and the
      // description provider come first. Two repositories that use them follow, and last comes the
      // feedback interactor, which takes the type provider and both repositories.
      this.provideChatwootComponentProvider$android_sdk_sdk_releaseProvider = DoubleCheck.provider(SdkModule_ProvideChatwootComponentProvider$android_sdk_sdk_releaseFactory.create(sdkModuleParam, provideAppPropertiesInteractorProvider, provideFeatureConfigInteractorProvider, provideCacheStorageFactoryProvider, provideTransportProvider, sdkContextProvider));
      this.provideChatwootContactIdProvider = DoubleCheck.provider(SdkModule_ProvideChatwootContactIdProviderFactory.create(sdkModuleParam, provideSlidComponentProvider, provideCacheStorageFactoryProvider, timeProvider, sdkContextProvider));
      // The description provider needs the profile interactor from initialize2, along with the
      // device DAO, user ID storage and the Android ID provider.
      this.provideFeedbackDescriptionProvider = DoubleCheck.provider(SdkModule_ProvideFeedbackDescriptionProviderFactory.create(sdkModuleParam, applicationProvider, provideDeviceDAOProvider, provideUserIdStorageProvider, provideAndroidIdProvider, provideProfileInteractorProvider, sdkContextProvider));
      this.provideChatwootRepository$android_sdk_sdk_releaseProvider = DoubleCheck.provider(SdkModule_ProvideChatwootRepository$android_sdk_sdk_releaseFactory.create(sdkModuleParam, provideChatwootComponentProvider$android_sdk_sdk_releaseProvider, provideChatwootContactIdProvider, provideFeedbackDescriptionProvider, provideCacheStorageFactoryProvider, timeProvider, sdkContextProvider));
      this.provideJiraRepository$android_sdk_sdk_releaseProvider = DoubleCheck.provider(SdkModule_ProvideJiraRepository$android_sdk_sdk_releaseFactory.create(sdkModuleParam, provideSlidComponentProvider, provideFeedbackDescriptionProvider, provideCacheStorageFactoryProvider, timeProvider, sdkContextProvider));
      this.provideFeedbackInteractorProvider = DoubleCheck.provider(SdkModule_ProvideFeedbackInteractorFactory.create(sdkModuleParam, provideFeedbackTypeProvider, provideChatwootRepository$android_sdk_sdk_releaseProvider, provideJiraRepository$android_sdk_sdk_releaseProvider, sdkContextProvider));
      this.provideAgreementInteractorProvider = DoubleCheck.provider(SdkModule_ProvideAgreementInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, provideDeviceDAOProvider, sdkContextProvider));
      this.provideTelemetryInteractorProvider = DoubleCheck.provider(SdkModule_ProvideTelemetryInteractorFactory.create(sdkModuleParam, applicationProvider, sdkDatabaseProvider, sdkContextProvider));
      this.provideWidgetInteractorProvider = DoubleCheck.provider(SdkModule_ProvideWidgetInteractorFactory.create(sdkModuleParam, applicationProvider, provideCacheStorageFactoryProvider, timeProvider, sdkContextProvider));
    }

    /**
     * Fourth step. It wires content and feature interactors, maps, vision, the module availability
     * map and the first five session listener adapters. The map is built only after its five value
     * providers are assigned, and the modules interactor only after the map.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final SdkModule sdkModuleParam,
        final SdkListenersModule sdkListenersModuleParam, final Application applicationParam,
        final TimeProvider timeProviderParam, final LocaleManager localeManagerParam,
        final VinManagerProvider vinManagerProviderParam,
        final CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        final BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        final BluetoothManager bluetoothManagerParam,
        final XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        final FeedbackChannels feedbackChannelsParam, final SdkDatabase sdkDatabaseParam,
        final SdkContext sdkContextParam) {
      this.provideServiceMessageInteractorProvider = DoubleCheck.provider(SdkModule_ProvideServiceMessageInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, timeProvider, sdkContextProvider));
      this.provideNewsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideNewsInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, provideCacheStorageFactoryProvider, sdkContextProvider, timeProvider));
      this.provideSpotlightInteractorProvider = DoubleCheck.provider(SdkModule_ProvideSpotlightInteractorFactory.create(sdkModuleParam, sdkContextProvider, provideCacheStorageFactoryProvider));
      this.provideTrunkInteractorProvider = DoubleCheck.provider(SdkModule_ProvideTrunkInteractorFactory.create(sdkModuleParam, sdkContextProvider, provideCacheStorageFactoryProvider, timeProvider, provideSlnetComponentProvider));
      this.provideAlarmWidgetInteractorProvider = DoubleCheck.provider(SdkModule_ProvideAlarmWidgetInteractorFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      this.provideSharingInteractorProvider = DoubleCheck.provider(SdkModule_ProvideSharingInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, timeProvider, sdkContextProvider));
      this.provideParkingPayInteractorProvider = DoubleCheck.provider(SdkModule_ProvideParkingPayInteractorFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider, provideCacheStorageFactoryProvider, timeProvider, provideSlnetComponentProvider));
      // The maps component also takes the shared OkHttpClient, and the maps interactor right after
      // it depends on it.
      this.provideMapsComponentProvider = DoubleCheck.provider(SdkModule_ProvideMapsComponentFactory.create(sdkModuleParam, provideTransportProvider, sdkContextProvider));
      this.provideMapsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideMapsInteractorFactory.create(sdkModuleParam, provideMapsComponentProvider, sdkContextProvider));
      this.provideSmartComfortInteractorProvider = DoubleCheck.provider(SdkModule_ProvideSmartComfortInteractorFactory.create(sdkModuleParam, sdkContextProvider, provideCacheStorageFactoryProvider, timeProvider, provideSlnetComponentProvider));
      this.provideRemindersInteractorProvider = DoubleCheck.provider(SdkModule_ProvideRemindersInteractorFactory.create(sdkModuleParam, provideCacheStorageFactoryProvider, provideSlnetComponentProvider, sdkDatabaseProvider, timeProvider, sdkContextProvider));
      this.provideChartsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideChartsInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, sdkDatabaseProvider, sdkContextProvider));
      this.provideGeofencesInteractorProvider = DoubleCheck.provider(SdkModule_ProvideGeofencesInteractorFactory.create(sdkModuleParam, sdkContextProvider, sdkDatabaseProvider, provideCacheStorageFactoryProvider, provideSlnetComponentProvider));
      this.provideStoriesInteractorProvider = DoubleCheck.provider(SdkModule_ProvideStoriesInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, provideCacheStorageFactoryProvider, sdkContextProvider));
      // Vision wiring: a proxy factory, gallery storage and directory, and a gallery downloader
      // that reuses the cookie jar from initialize. The vision interactor takes the proxy factory,
      // the downloader and the directory.
      this.provideVisionProxyFactoryProvider = DoubleCheck.provider(SdkModule_ProvideVisionProxyFactoryFactory.create(sdkModuleParam, sdkContextProvider));
      this.provideGalleryDownloadStorageProvider = DoubleCheck.provider(SdkModule_ProvideGalleryDownloadStorageFactory.create(sdkModuleParam, applicationProvider));
      this.provideGalleryDirProvider = DoubleCheck.provider(SdkModule_ProvideGalleryDirProviderFactory.create(sdkModuleParam, applicationProvider));
      this.provideGalleryDownloaderProvider = DoubleCheck.provider(SdkModule_ProvideGalleryDownloaderFactory.create(sdkModuleParam, applicationProvider, provideGalleryDownloadStorageProvider, provideGalleryDirProvider, provideCookieJarProvider, sdkContextProvider));
      this.provideVisionInteractorProvider = DoubleCheck.provider(SdkModule_ProvideVisionInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, sdkContextProvider, sdkDatabaseProvider, provideVisionProxyFactoryProvider, provideGalleryDownloaderProvider, provideGalleryDirProvider));
      this.provideWearEngineInteractorProvider = DoubleCheck.provider(SdkModule_ProvideWearEngineInteractorFactory.create(sdkModuleParam, applicationProvider, sdkContextProvider));
      this.provideDocsInteractorProvider = DoubleCheck.provider(SdkModule_ProvideDocsInteractorFactory.create(sdkModuleParam, provideSlnetComponentProvider, provideCacheStorageFactoryProvider, sdkContextProvider));
      // Each manager has its own inputs. Map depends on the device and feature config interactors,
      // smart comfort on device plus context, commands on device and command interactors, and
      // electric status on the device interactor alone.
      this.provideMapModuleAvailabilityManagerProvider = DoubleCheck.provider(SdkModule_ProvideMapModuleAvailabilityManagerFactory.create(sdkModuleParam, provideDeviceInteractorProvider, provideFeatureConfigInteractorProvider));
      this.provideSmartComfortModuleAvailabilityManagerProvider = DoubleCheck.provider(SdkModule_ProvideSmartComfortModuleAvailabilityManagerFactory.create(sdkModuleParam, provideDeviceInteractorProvider, sdkContextProvider));
      this.provideCommandsModuleAvailabilityManagerProvider = DoubleCheck.provider(SdkModule_ProvideCommandsModuleAvailabilityManagerFactory.create(sdkModuleParam, provideDeviceInteractorProvider, provideCmdInteractorProvider));
      this.provideElectricStatusModuleAvailabilityManagerProvider = DoubleCheck.provider(SdkModule_ProvideElectricStatusModuleAvailabilityManagerFactory.create(sdkModuleParam, provideDeviceInteractorProvider));
      // The holiday availability manager is the one manager not tied to the device interactor. It
      // works from the holiday date manager, which is built from the time provider.
      this.provideHolidayDateManagerProvider = DoubleCheck.provider(SdkModule_ProvideHolidayDateManagerFactory.create(sdkModuleParam, timeProvider));
      this.provideHolidayModuleAvailabilityManagerProvider = DoubleCheck.provider(SdkModule_ProvideHolidayModuleAvailabilityManagerFactory.create(sdkModuleParam, provideHolidayDateManagerProvider));
      // This provider is not wrapped in DoubleCheck, so its map is assembled when get() is called.
      // The modules interactor on the next line is its only consumer here.
      this.mapOfStringAndModuleAvailabilityManagerProvider = mapOfStringAndModuleAvailabilityManagerBuilder(sdkModuleParam, sdkListenersModuleParam, applicationParam, timeProviderParam, localeManagerParam, vinManagerProviderParam, bluetoothCmdWorkerProviderParam, bluetoothDeviceManagerProviderParam, bluetoothManagerParam, bluetoothXmlSettingsProviderParam, feedbackChannelsParam, sdkDatabaseParam, sdkContextParam);
      // The modules interactor combines app settings, cache storage, context, Slnet and the
      // availability map. Adding a module key means adding a provider above it and a put in the
      // map builder; this line stays as it is.
      this.provideModulesInteractorProvider = DoubleCheck.provider(SdkModule_ProvideModulesInteractorFactory.create(sdkModuleParam, provideAppSettingsInteractorProvider, provideCacheStorageFactoryProvider, sdkContextProvider, provideSlnetComponentProvider, mapOfStringAndModuleAvailabilityManagerProvider));
      // The first five session listener adapters. Each factory receives a Lazy interactor
      // provider, and DoubleCheck keeps one adapter per component. The remaining two are set in
      // initialize5.
      this.provideDeviceInteractorAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideDeviceInteractorAsSessionListenerFactory.create(sdkListenersModuleParam, provideDeviceInteractorProvider));
      this.provideSecurityInteractorAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideSecurityInteractorAsSessionListenerFactory.create(sdkListenersModuleParam, provideSecurityInteractorProvider));
      this.provideSettingsInteractorAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideSettingsInteractorAsSessionListenerFactory.create(sdkListenersModuleParam, provideSettingsInteractorProvider));
      this.provideVehiclesInteractorAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideVehiclesInteractorAsSessionListenerFactory.create(sdkListenersModuleParam, provideVehiclesInteractorProvider));
      this.provideCmdInteractorAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideCmdInteractorAsSessionListenerFactory.create(sdkListenersModuleParam, provideCmdInteractorProvider));
    }

    /**
     * Last step: the two remaining session adapters, four auth adapters and the selection adapter.
     * Each one reads a provider set in an earlier step, which is why this step runs last.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final SdkModule sdkModuleParam,
        final SdkListenersModule sdkListenersModuleParam, final Application applicationParam,
        final TimeProvider timeProviderParam, final LocaleManager localeManagerParam,
        final VinManagerProvider vinManagerProviderParam,
        final CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        final BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        final BluetoothManager bluetoothManagerParam,
        final XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        final FeedbackChannels feedbackChannelsParam, final SdkDatabase sdkDatabaseParam,
        final SdkContext sdkContextParam) {
      // The confirmation looper is the one session listener not built from a Lazy interactor
      // provider. Its adapter takes the looper's provider directly.
      this.provideConfirmationStateLooperAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideConfirmationStateLooperAsSessionListenerFactory.create(sdkListenersModuleParam, provideConfirmationStateLooperProvider));
      this.provideFeedbackInteractorAsSessionListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideFeedbackInteractorAsSessionListenerFactory.create(sdkListenersModuleParam, provideFeedbackInteractorProvider));
      // The device, security, profile and spotlight interactors become AuthListeners. Device and
      // security are also session listeners above, through separate adapter providers.
      this.provideDeviceInteractorAsAuthListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideDeviceInteractorAsAuthListenerFactory.create(sdkListenersModuleParam, provideDeviceInteractorProvider));
      this.provideSecurityInteractorAsAuthListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideSecurityInteractorAsAuthListenerFactory.create(sdkListenersModuleParam, provideSecurityInteractorProvider));
      this.provideProfileInteractorAsAuthListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideProfileInteractorAsAuthListenerFactory.create(sdkListenersModuleParam, provideProfileInteractorProvider));
      this.provideSpotlightInteractorAsAuthListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideSpotlightInteractorAsAuthListenerFactory.create(sdkListenersModuleParam, provideSpotlightInteractorProvider));
      // The device interactor again, this time as the sole OnSelectedListener.
      this.provideDeviceInteractorAsOnSelectedListenerProvider = DoubleCheck.provider(SdkListenersModule_ProvideDeviceInteractorAsOnSelectedListenerFactory.create(sdkListenersModuleParam, provideDeviceInteractorProvider));
    }

    /**
     * Returns a MapFactory, which is itself a Provider of the string-keyed map. It reads the five
     * availability provider fields, so it must be called after they are assigned, as initialize4
     * does.
     */
    @SuppressWarnings("unchecked")
    MapFactory<String, ModuleAvailabilityManager> mapOfStringAndModuleAvailabilityManagerBuilder(
        SdkModule sdkModuleParam, SdkListenersModule sdkListenersModuleParam,
        Application applicationParam, TimeProvider timeProviderParam,
        LocaleManager localeManagerParam, VinManagerProvider vinManagerProviderParam,
        CmdWorkerProvider bluetoothCmdWorkerProviderParam,
        BluetoothDeviceManagerProvider bluetoothDeviceManagerProviderParam,
        BluetoothManager bluetoothManagerParam,
        XmlSettingsSlpProvider bluetoothXmlSettingsProviderParam,
        FeedbackChannels feedbackChannelsParam, SdkDatabase sdkDatabaseParam,
        SdkContext sdkContextParam) {
      // The keys are fixed strings: map, smart_comfort, commands, electric_status and holiday. The
      // 5 passed to builder sizes the map for these five entries. Looking up any other key in the
      // resulting Map returns null.
      return MapFactory.<String, ModuleAvailabilityManager>builder(5).put("map", provideMapModuleAvailabilityManagerProvider).put("smart_comfort", provideSmartComfortModuleAvailabilityManagerProvider).put("commands", provideCommandsModuleAvailabilityManagerProvider).put("electric_status", provideElectricStatusModuleAvailabilityManagerProvider).put("holiday", provideHolidayModuleAvailabilityManagerProvider).build();
    }

    /**
     * Cached Slid component, the same one passed to the auth, confirmation, profile, XML settings
     * and feedback factories. The first caller to reach it, here or through them, triggers its
     * factory.
     */
    @Override
    public SlidComponent getSlid() {
      return provideSlidComponentProvider.get();
    }

    /**
     * Cached Slnet component, the same instance that the many interactor factories taking
     * provideSlnetComponentProvider receive.
     */
    @Override
    public SlnetComponent getSlnet() {
      return provideSlnetComponentProvider.get();
    }

    /**
     * Returns the builder's object directly rather than through the timeProvider field. Both refer
     * to the same instance.
     */
    @Override
    public TimeProvider getTimeProvider() {
      return timeProvider2;
    }

    /**
     * Like every Lazy getter here, returns the single cached wrapper, so repeated calls give the
     * identical object. The first call runs the auth interactor factory if nothing has done so
     * yet.
     */
    @Override
    public Lazy<AuthInteractor> getAuthInteractor() {
      return provideAuthInteractorProvider.get();
    }

    @Override
    public Lazy<ConfirmationInteractor> getConfirmationInteractor() {
      return provideConfirmationInteractorProvider.get();
    }

    @Override
    public Lazy<UserInteractor> getUserInteractor() {
      return provideUserInteractorProvider.get();
    }

    /**
     * Same wrapper that the XML settings interactor, the availability managers and the three
     * device listener adapters were given.
     */
    @Override
    public Lazy<DeviceInteractor> getDeviceInteractor() {
      return provideDeviceInteractorProvider.get();
    }

    @Override
    public Lazy<SecretsInteractor> getSecretsInteractor() {
      return provideSecretsInteractorProvider.get();
    }

    @Override
    public Lazy<ConnectionInteractor> getConnectionInteractor() {
      return provideConnectionInteractorProvider.get();
    }

    @Override
    public Lazy<ProfileInteractor> getProfileInteractor() {
      return provideProfileInteractorProvider.get();
    }

    @Override
    public Lazy<SettingsInteractor> getSettingsInteractor() {
      return provideSettingsInteractorProvider.get();
    }

    @Override
    public Lazy<ScoringInteractor> getScoringInteractor() {
      return provideScoringInteractorProvider.get();
    }

    @Override
    public Lazy<VehiclesInteractor> getVehiclesInteractor() {
      return provideVehiclesInteractorProvider.get();
    }

    @Override
    public Lazy<ObdInteractor> getObdInteractor() {
      return provideObdInteractorProvider.get();
    }

    @Override
    public Lazy<TrackInteractor> getTrackInteractor() {
      return provideTrackInteractorProvider.get();
    }

    @Override
    public Lazy<XmlSettingsInteractor> getXmlSettingsInteractor() {
      return provideXmlSettingsInteractorProvider.get();
    }

    @Override
    public Lazy<SecurityInteractor> getSecurityInteractor() {
      return provideSecurityInteractorProvider.get();
    }

    @Override
    public Lazy<HistoryInteractor> getHistoryInteractor() {
      return provideHistoryInteractorProvider.get();
    }

    @Override
    public Lazy<CmdInteractor> getCmdInteractor() {
      return provideCmdInteractorProvider.get();
    }

    @Override
    public Lazy<WizardInteractor> getWizardInteractor() {
      return provideWizardInteractorProvider.get();
    }

    @Override
    public Lazy<AppSettingsInteractor> getAppSettingsInteractor() {
      return provideAppSettingsInteractorProvider.get();
    }

    @Override
    public Lazy<DiagnosticsInteractor> getDiagnosticsInteractor() {
      return provideDiagnosticsInteractorProvider.get();
    }

    /**
     * End of the feedback chain wired in initialize3. The interactor behind it also serves as a
     * session listener.
     */
    @Override
    public Lazy<FeedbackInteractor> getFeedbackInteractor() {
      return provideFeedbackInteractorProvider.get();
    }

    @Override
    public Lazy<AgreementInteractor> getAgreementInteractor() {
      return provideAgreementInteractorProvider.get();
    }

    @Override
    public Lazy<TelemetryInteractor> getTelemetryInteractor() {
      return provideTelemetryInteractorProvider.get();
    }

    @Override
    public Lazy<WidgetInteractor> getWidgetInteractor() {
      return provideWidgetInteractorProvider.get();
    }

    @Override
    public Lazy<ServiceMessageInteractor> getServiceMessageInteractor() {
      return provideServiceMessageInteractorProvider.get();
    }

    @Override
    public Lazy<NewsInteractor> getNewsInteractor() {
      return provideNewsInteractorProvider.get();
    }

    @Override
    public Lazy<SpotlightInteractor> getSpotlightInteractor() {
      return provideSpotlightInteractorProvider.get();
    }

    @Override
    public Lazy<TrunkInteractor> getTrunkInteractor() {
      return provideTrunkInteractorProvider.get();
    }

    @Override
    public Lazy<FeatureConfigInteractor> getFeatureConfigInteractor() {
      return provideFeatureConfigInteractorProvider.get();
    }

    @Override
    public Lazy<AlarmWidgetInteractor> getAlarmWidgetInteractor() {
      return provideAlarmWidgetInteractorProvider.get();
    }

    @Override
    public Lazy<SharingInteractor> getSharingInteractor() {
      return provideSharingInteractorProvider.get();
    }

    @Override
    public Lazy<ParkingPayInteractor> getParkingPayInteractor() {
      return provideParkingPayInteractorProvider.get();
    }

    @Override
    public Lazy<MapsInteractor> getMapsInteractor() {
      return provideMapsInteractorProvider.get();
    }

    @Override
    public Lazy<SmartComfortInteractor> getSmartComfortInteractor() {
      return provideSmartComfortInteractorProvider.get();
    }

    @Override
    public Lazy<RemindersInteractor> getRemindersInteractor() {
      return provideRemindersInteractorProvider.get();
    }

    @Override
    public Lazy<ChartsInteractor> getChartsInteractor() {
      return provideChartsInteractorProvider.get();
    }

    @Override
    public Lazy<GeofencesInteractor> getGeofencesInteractor() {
      return provideGeofencesInteractorProvider.get();
    }

    @Override
    public Lazy<StoriesInteractor> getStoriesInteractor() {
      return provideStoriesInteractorProvider.get();
    }

    @Override
    public Lazy<AppPropertiesInteractor> getAppPropertiesInteractor() {
      return provideAppPropertiesInteractorProvider.get();
    }

    @Override
    public Lazy<VisionInteractor> getVisionInteractor() {
      return provideVisionInteractorProvider.get();
    }

    @Override
    public Lazy<WearEngineInteractor> getWearEngineInteractor() {
      return provideWearEngineInteractorProvider.get();
    }

    @Override
    public Lazy<DocsInteractor> getDocsInteractor() {
      return provideDocsInteractorProvider.get();
    }

    /**
     * Wrapper around the modules interactor, which was given the five-entry availability map.
     */
    @Override
    public Lazy<ModulesInteractor> getModulesInteractor() {
      return provideModulesInteractorProvider.get();
    }

    /**
     * Same cached instance that the holiday availability manager was built from.
     */
    @Override
    public HolidayDateManager getHolidayDateManager() {
      return provideHolidayDateManagerProvider.get();
    }

    /**
     * Network manager created from the Application. The device interactor receives the same
     * instance.
     */
    @Override
    public NetworkManager getNetworkManager() {
      return provideNetworkManagerProvider.get();
    }

    /**
     * A plain field, not a provider, so the builder's object is returned unchanged.
     */
    @Override
    public VinManagerProvider getVinManagerProvider() {
      return vinManagerProvider;
    }

    /**
     * The density provider is also one of the vehicles interactor's inputs, so callers get the
     * object that interactor was given.
     */
    @Override
    public DensityProvider getDensityProvider() {
      return provideDensityProvider.get();
    }

    /**
     * Returns the builder's LocaleManager itself. localeManagerProvider wraps the same object.
     */
    @Override
    public LocaleManager getLocaleManager() {
      return localeManager;
    }

    /**
     * The same looper the auth and confirmation repositories receive, and the one registered as a
     * session listener.
     */
    @Override
    public ConfirmationStateLooperWrapper getConfirmationStateLooper() {
      return provideConfirmationStateLooperProvider.get();
    }

    /**
     * The same proxy factory the vision interactor was wired with.
     */
    @Override
    public VisionProxyFactory getVisionProxyFactory() {
      return provideVisionProxyFactoryProvider.get();
    }

    /**
     * Delegates to setOfSessionListenerBuilder, so each call returns a new set holding the seven
     * cached listeners.
     */
    @Override
    public Set<SessionListener> getSessionListeners() {
      return setOfSessionListenerBuilder();
    }

    /**
     * Each call builds a new set holding the four cached auth listeners.
     */
    @Override
    public Set<AuthListener> getAuthListeners() {
      return setOfAuthListenerBuilder();
    }

    /**
     * Collections.singleton gives an immutable one-element set, so add or remove on it throws
     * UnsupportedOperationException. A new set is made on each call around the same cached
     * listener.
     */
    @Override
    public Set<OnSelectedListener> getOnSelectedListeners() {
      return Collections.<OnSelectedListener>singleton(provideDeviceInteractorAsOnSelectedListenerProvider.get());
    }
  }
}
