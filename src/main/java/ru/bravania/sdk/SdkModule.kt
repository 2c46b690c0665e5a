/*
 * Builds the SDK's Dagger object graph, from platform pieces (the Application, a Room database,
 * one OkHttpClient) up to the feature interactors that callers use. The network components (slnet,
 * slid, files download, maps) are built first on top of the shared client, cookie jar, user id
 * storage and authentication storage. Most feature providers then combine one of those clients
 * with a CacheStorageFactory storage, an SdkDatabase DAO and a scheduler taken from SdkContext.
 * Most interactors are returned as Kotlin Lazy wrappers, so their sub-components are assembled
 * only on the first read of value. Several providers read value as soon as Dagger runs them, which
 * builds those interactors at that earlier point. Demo behaviour is chosen through lambdas that
 * read the demoEnabled flags in SdkContext configuration, not by picking different bindings here.
 */
package ru.bravania.sdk

import android.app.Application
import android.os.Build

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

import okhttp3.OkHttpClient

import ru.gardavex.sdk.geofences.DaggerGeofencesSdkComponent
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.smartcomfort.DaggerSmartComfortSdkComponent
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.spotlight.DaggerSpotlightSdkComponent
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.lib.filesdownload.DefaultFilesDownloadComponent
import ru.bravania.lib.filesdownload.FilesDownloadComponent
import ru.bravania.lib.maps.DefaultMapsComponent
import ru.bravania.lib.maps.MapsComponent
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.security.CryptographyManagerImpl
import ru.bravania.lib.slid.DefaultSlidComponent
import ru.bravania.lib.slid.SlidComponent
import ru.bravania.lib.slid.auth.AuthenticationStorage
import ru.bravania.lib.slid.auth.AuthenticationStorageDemo
import ru.bravania.lib.slid.auth.AuthenticationStorageImpl
import ru.bravania.lib.slid.auth.AuthenticationStorageSelector
import ru.bravania.lib.slid.demo.DefaultSlidDemoComponent
import ru.bravania.lib.slid.demo.SlidDemoComponent
import ru.bravania.lib.slnet.DefaultSlnetComponent
import ru.bravania.lib.slnet.SlnetComponent
import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.slnet.auth.CredentialsProvider
import ru.bravania.lib.slnet.auth.CredentialsProviderImpl
import ru.bravania.lib.slnet.auth.LazyPersistentCookieJar
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.auth.UserIdStorageDemo
import ru.bravania.lib.slnet.auth.UserIdStorageImpl
import ru.bravania.lib.slnet.auth.UserIdStorageSelector
import ru.bravania.lib.slnet.demo.DefaultSlnetDemoComponent
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.demo.SlnetDemoComponent
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.HolidayDateManager
import ru.bravania.lib.time.HolidayDateManagerImpl
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.agreement.DaggerAgreementSdkComponent
import ru.bravania.sdk.agreement.data.AgreementRepositoryImpl
import ru.bravania.sdk.agreement.domain.AgreementInteractor
import ru.bravania.sdk.alarmwidget.DaggerAlarmWidgetSdkComponent
import ru.bravania.sdk.alarmwidget.data.AlarmWidgetRepositoryImpl
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.android.FileHelperImpl
import ru.bravania.sdk.android.unique.AndroidIdProvider
import ru.bravania.sdk.android.unique.AndroidIdProviderImpl
import ru.bravania.sdk.appproperties.DaggerAppPropertiesSdkComponent
import ru.bravania.sdk.appproperties.data.AppPropertiesRepositoryImpl
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor
import ru.bravania.sdk.appsettings.DaggerAppSettingsSdkComponent
import ru.bravania.sdk.appsettings.data.AppSettingsRepositoryImpl
import ru.bravania.sdk.appsettings.data.RemoteConfigManagerImpl
import ru.bravania.sdk.appsettings.data.UserSettingsRepositoryImpl
import ru.bravania.sdk.appsettings.data.storage.AppSettingsStorageImpl
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.DaggerAuthSdkComponent
import ru.bravania.sdk.auth.data.AppDataProvider
import ru.bravania.sdk.auth.data.AppDataProviderImpl
import ru.bravania.sdk.auth.data.AuthRepositoryImpl
import ru.bravania.sdk.auth.data.db.AuthDao
import ru.bravania.sdk.auth.data.db.AuthDaoDelegate
import ru.bravania.sdk.auth.data.db.AuthDatabase
import ru.bravania.sdk.auth.data.db.migration.Migration_1_2
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.AuthRepository
import ru.bravania.sdk.cache.CacheStorageFactory
import ru.bravania.sdk.cache.CacheStorageFactoryImpl
import ru.bravania.sdk.charts.DaggerChartsSdkComponent
import ru.bravania.sdk.charts.data.ChartsInteractorDemoAware
import ru.bravania.sdk.charts.data.ChartsRepositoryImpl
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.chatwoot.data.ChatwootComponentProviderImpl
import ru.bravania.sdk.chatwoot.data.ChatwootContactIdProviderImpl
import ru.bravania.sdk.chatwoot.data.ChatwootRepositoryImpl
import ru.bravania.sdk.chatwoot.domain.ChatwootComponentProvider
import ru.bravania.sdk.chatwoot.domain.ChatwootContactIdProvider
import ru.bravania.sdk.chatwoot.domain.ChatwootRepository
import ru.bravania.sdk.cmd.DaggerCmdSdkComponent
import ru.bravania.sdk.cmd.data.CmdRepositoryImpl
import ru.bravania.sdk.cmd.data.CmdStorageImpl
import ru.bravania.sdk.cmd.data.engine.worker.CmdWorkerProviderImpl
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.common.network.NetworkManager
import ru.bravania.sdk.common.network.NetworkManagerImpl
import ru.bravania.sdk.confirmation.DaggerConfirmationSdkComponent
import ru.bravania.sdk.confirmation.data.ConfirmationEventsTransmitter
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedEmitter
import ru.bravania.sdk.confirmation.data.ConfirmationFinishedProvider
import ru.bravania.sdk.confirmation.data.ConfirmationRepositoryImpl
import ru.bravania.sdk.confirmation.data.ConfirmationSessionEmitter
import ru.bravania.sdk.confirmation.data.ConfirmationSessionProvider
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapperImpl
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository
import ru.bravania.sdk.connection.DaggerConnectionSdkComponent
import ru.bravania.sdk.connection.data.ConnectionGatewayImpl
import ru.bravania.sdk.connection.domain.ConnectionGateway
import ru.bravania.sdk.connection.domain.ConnectionInteractor
import ru.bravania.sdk.db.SdkDatabase
import ru.bravania.sdk.device.DefaultDeviceSdkComponent
import ru.bravania.sdk.device.data.DeviceBleSettingsManagerImpl
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.data.DeviceDAOImpl
import ru.bravania.sdk.device.data.DeviceProtocolImpl
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.diagnostics.DaggerDiagnosticsSdkComponent
import ru.bravania.sdk.diagnostics.DiagnosticsRepositoryImpl
import ru.bravania.sdk.diagnostics.data.storage.DiagnosticsSettingsStorageImpl
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.docs.DaggerDocsSdkComponent
import ru.bravania.sdk.docs.data.DocsRepositoryImpl
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.featureconfig.DaggerFeatureConfigSdkComponent
import ru.bravania.sdk.featureconfig.UrlsStorageImpl
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.UrlsStorage
import ru.bravania.sdk.feedback.DaggerFeedbackSdkComponent
import ru.bravania.sdk.feedback.data.FeedbackChannels
import ru.bravania.sdk.feedback.data.FeedbackChannelsJiraAndChatwoot
import ru.bravania.sdk.feedback.data.FeedbackDescriptionProviderImpl
import ru.bravania.sdk.feedback.data.FeedbackRepositoryImpl
import ru.bravania.sdk.feedback.data.FeedbackRepositoryProviderImpl
import ru.bravania.sdk.feedback.data.FeedbackTypeProviderImpl
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.feedback.domain.FeedbackTypeProvider
import ru.bravania.sdk.feedback.domain.FeedbackTypeProviderDummy
import ru.bravania.sdk.feedback.domain.JiraRepository
import ru.bravania.sdk.geofences.data.GeofencesRepositoryImpl
import ru.bravania.sdk.history.DaggerHistorySdkComponent
import ru.bravania.sdk.history.data.HistoryInteractorDemoAware
import ru.bravania.sdk.history.data.HistoryRepositoryImpl
import ru.bravania.sdk.history.data.storage.HistoryDayLoadedStorageImpl
import ru.bravania.sdk.history.data.storage.HistoryStorageImpl
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.maps.DaggerMapsComponent
import ru.bravania.sdk.maps.data.MapsRepositoryImpl
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.modules.DaggerModulesSdkComponent
import ru.bravania.sdk.modules.data.CommandsModuleAvailabilityManager
import ru.bravania.sdk.modules.data.ElectricStatusModuleAvailabilityManager
import ru.bravania.sdk.modules.data.HolidayModuleAvailabilityManager
import ru.bravania.sdk.modules.data.MapModuleAvailabilityManager
import ru.bravania.sdk.modules.data.ModulesRepositoryImpl
import ru.bravania.sdk.modules.data.OldModulesProviderImpl
import ru.bravania.sdk.modules.data.SmartComfortModuleAvailabilityManager
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManagerDummy
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.modules.domain.OldModulesProvider
import ru.bravania.sdk.news.DaggerNewsSdkComponent
import ru.bravania.sdk.news.data.NewsRepositoryImpl
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.obd.DaggerObdSdkComponent
import ru.bravania.sdk.obd.data.ObdGatewayImpl
import ru.bravania.sdk.obd.domain.ObdInteractor
import ru.bravania.sdk.parkingpay.DaggerParkingPaySdkComponent
import ru.bravania.sdk.parkingpay.data.ParkingPayRepositoryImpl
import ru.bravania.sdk.parkingpay.data.storage.PaymentHistoryStorageImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.profile.DaggerProfileSdkComponent
import ru.bravania.sdk.profile.data.ProfileGatewayImpl
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.reminders.DaggerRemindersSdkComponent
import ru.bravania.sdk.reminders.data.RemindersInteractorDemoAware
import ru.bravania.sdk.reminders.data.RemindersRepositoryImpl
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.scoring.DaggerScoringSdkComponent
import ru.bravania.sdk.scoring.data.ScoringRepositoryImpl
import ru.bravania.sdk.scoring.domain.ScoringInteractor
import ru.bravania.sdk.secrets.DefaultSecretsSdkComponent
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.security.DaggerSecuritySdkComponent
import ru.bravania.sdk.security.data.SecurityRepositoryImpl
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.servicemessage.DaggerRemoteConfigSdkComponent
import ru.bravania.sdk.servicemessage.data.ServiceMessageRepositoryImpl
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.settings.DaggerSettingsSdkComponent
import ru.bravania.sdk.settings.data.SettingsRepositoryImpl
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.sharing.DaggerSharingSdkComponent
import ru.bravania.sdk.sharing.data.SharingRepositoryImpl
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.smartcomfort.data.SmartComfortRepositoryImpl
import ru.bravania.sdk.sms.data.SmsManagerImpl
import ru.bravania.sdk.spotlight.data.SpotlightInteractorDemoAware
import ru.bravania.sdk.spotlight.data.SpotlightRepositoryImpl
import ru.bravania.sdk.stories.DaggerStoriesSdkComponent
import ru.bravania.sdk.stories.data.StoriesRepositoryImpl
import ru.bravania.sdk.stories.domain.StoriesInteractor
import ru.bravania.sdk.telemetry.DaggerTelemetrySdkComponent
import ru.bravania.sdk.telemetry.data.TelemetryRepositoryImpl
import ru.bravania.sdk.telemetry.data.storage.TelemetrySettingsStorageImpl
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.tracksupport.DaggerTrackSupportSdkComponent
import ru.bravania.sdk.tracksupport.data.TrackDAOImpl
import ru.bravania.sdk.tracksupport.data.TrackInteractorDemoAware
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.trunk.DaggerTrunkSdkComponent
import ru.bravania.sdk.trunk.data.TrunkRepositoryImpl
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.user.DaggerUserSdkComponent
import ru.bravania.sdk.user.data.DevicesOrderStorageImpl
import ru.bravania.sdk.user.data.TokenDataBuilderImpl
import ru.bravania.sdk.user.data.UserGatewayImpl
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.vehicles.DaggerVehiclesSdkComponent
import ru.bravania.sdk.vehicles.data.AlternativeIconsDownloader
import ru.bravania.sdk.vehicles.data.AlternativeIconsDownloaderImpl
import ru.bravania.sdk.vehicles.data.AlternativeVehicleDownloader
import ru.bravania.sdk.vehicles.data.AlternativeVehicleDownloaderImpl
import ru.bravania.sdk.vehicles.data.DensityProvider
import ru.bravania.sdk.vehicles.data.DensityProviderImpl
import ru.bravania.sdk.vehicles.data.IconsDirProvider
import ru.bravania.sdk.vehicles.data.IconsDirProviderImpl
import ru.bravania.sdk.vehicles.data.IconsDownloader
import ru.bravania.sdk.vehicles.data.IconsDownloaderImpl
import ru.bravania.sdk.vehicles.data.VehicleDownloader
import ru.bravania.sdk.vehicles.data.VehicleDownloaderImpl
import ru.bravania.sdk.vehicles.data.VehiclesDirProvider
import ru.bravania.sdk.vehicles.data.VehiclesDirProviderImpl
import ru.bravania.sdk.vehicles.data.VehiclesRepositoryImpl
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vision.DaggerVisionSdkComponent
import ru.bravania.sdk.vision.data.VisionProxyFactory
import ru.bravania.sdk.vision.data.VisionProxyFactoryImpl
import ru.bravania.sdk.vision.data.VisionRepositoryImpl
import ru.bravania.sdk.vision.data.downloader.GalleryDirProvider
import ru.bravania.sdk.vision.data.downloader.GalleryDirProviderImpl
import ru.bravania.sdk.vision.data.downloader.GalleryDownloader
import ru.bravania.sdk.vision.data.downloader.GalleryDownloaderImpl
import ru.bravania.sdk.vision.data.downloader.storage.GalleryDownloadStorage
import ru.bravania.sdk.vision.data.downloader.storage.GalleryDownloadStorageImpl
import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.wearengine.DaggerWearEngineSdkComponent
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor
import ru.bravania.sdk.widget.DaggerWidgetSdkComponent
import ru.bravania.sdk.widget.data.WidgetIdRepositoryImpl
import ru.bravania.sdk.widget.data.WidgetRepositoryImpl
import ru.bravania.sdk.widget.data.WidgetSettingsRepositoryImpl
import ru.bravania.sdk.widget.data.WidgetUpdateRepositoryImpl
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.wizard.DaggerWizardSdkComponent
import ru.bravania.sdk.wizard.data.UserRepositoryImpl
import ru.bravania.sdk.wizard.data.WizardStorageImpl
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.xmlsettings.DaggerXmlSettingsComponent
import ru.bravania.sdk.xmlsettings.data.XmlSettingsDirProviderImpl
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAO
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAOImpl
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsStreamProviderImpl
import ru.bravania.sdk.xmlsettings.data.engine.worker.XmlSettingsSlpProviderImpl
import ru.bravania.sdk.xmlsettings.data.parser.json.JsonParserImpl
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlFormsParserImpl
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlStringsParserImpl
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlWidgetsParserImpl
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

/**
 * File name Room uses for AuthDatabase. Changing it makes Room open a different, empty database
 * file; the data already stored under the old name stays where it is and is no longer read.
 */
private const val DB_NAME = "authsdk"
/**
 * String keys for the ModuleAvailabilityManager map that provideModulesInteractor receives. Each
 * provider annotated with IntoMap below uses one of these through StringKey. Dagger rejects two
 * entries with the same key, so the values must stay distinct from one another.
 */
internal const val MODULE_MAP = "map"
internal const val MODULE_COMMANDS = "commands"
internal const val MODULE_ELECTRIC_STATUS = "electric_status"
internal const val MODULE_HOLIDAY = "holiday"
internal const val MODULE_SMART_COMFORT = "smart_comfort"
internal const val CMD_WORKER_INTERNAL = "cmd_worker_internal"
internal const val CMD_WORKER_EXTERNAL = "cmd_worker_external"

/**
 * Every provider here carries SdkScope, so Dagger keeps one result per component. For the
 * providers that return Lazy, that one result is the Lazy object itself. Its block therefore runs
 * at most once per component, and Kotlin's default synchronized lazy mode keeps it to one run even
 * when two threads read value for the first time together.
 */
@Module
internal class SdkModule {

    /**
     * This single AndroidIdProvider is shared by AppDataProvider, the user token data builder and
     * FeedbackDescriptionProviderImpl, so all of them read the id from the same object.
     */
    @Provides
    @SdkScope
    fun provideAndroidIdProvider(application: Application): AndroidIdProvider = AndroidIdProviderImpl(application)

    /**
     * Pairs the Android id source with the client info held in SdkContext. The auth repository and
     * the auth sub-component receive this same scoped instance.
     */
    @Provides
    @SdkScope
    fun provideAppDataProvider(
        androidId: AndroidIdProvider,
        sdkContext: SdkContext
    ): AppDataProvider = AppDataProviderImpl(androidId, sdkContext.clientInfo)

    /**
     * Both concrete storages are created up front, every time this provider runs, which under
     * SdkScope means once per component. Toggling demo mode later therefore switches between these
     * two existing objects and does not create new ones. The selector is also the object that
     * CredentialsProvider and the slid component receive, so they see the same authentication
     * storage.
     */
    @Provides
    @SdkScope
    fun provideAuthenticationStorage(
        application: Application,
        sdkContext: SdkContext
    ): AuthenticationStorage {
        val authenticationStorage = AuthenticationStorageImpl(application)
        val authenticationStorageDemo = AuthenticationStorageDemo()

        // The flag is passed as a lambda over slidConfig.demoEnabled, not as a Boolean. The
        // selector can therefore read the configuration's current value each time it evaluates the
        // lambda, instead of a copy taken when this line ran.
        return AuthenticationStorageSelector(
            storage = authenticationStorage,
            storageDemo = authenticationStorageDemo,
            isDemo = { sdkContext.sdkConfig.slidConfig.demoEnabled }
        )
    }

    /**
     * Follows the same selector pattern as the authentication storage and also reads
     * slidConfig.demoEnabled. By contrast, the slnet demo provider and the DemoAware interactor
     * wrappers further down read slnetConfig.demoEnabled, so the two demo flags can disagree.
     */
    @Provides
    @SdkScope
    fun provideUserIdStorage(
        application: Application,
        sdkContext: SdkContext
    ): UserIdStorage {
        val userIdStorage = UserIdStorageImpl(application)
        val userIdStorageDemo = UserIdStorageDemo()

        return UserIdStorageSelector(
            origin = userIdStorage,
            demo = userIdStorageDemo,
            isDemoEnabled = { sdkContext.sdkConfig.slidConfig.demoEnabled }
        )
    }

    /**
     * Backed by the Application. It is handed only to the feature config sub-component, which
     * receives it through the builder's urlsStorage call.
     */
    @Provides
    @SdkScope
    fun provideUrlsStorage(application: Application): UrlsStorage = UrlsStorageImpl(application)

    /**
     * One jar instance is given to both the slnet component and GalleryDownloaderImpl. Any cookie
     * state kept in it is therefore shared between them, and clearing it affects both.
     */
    @Suppress("SpellCheckingInspection")
    @Provides
    @SdkScope
    fun provideCookieJar(application: Application): CleanableCookieJar = LazyPersistentCookieJar(application)

    /**
     * Built on the AuthenticationStorage selector rather than on either concrete storage, so
     * credential reads go through whichever storage the selector chooses.
     */
    @Provides
    @SdkScope
    fun provideCredentialsProvider(
        storage: AuthenticationStorage
    ): CredentialsProvider = CredentialsProviderImpl(storage)

    /**
     * This is the graph's only OkHttpClient. Slnet, slid, files download, maps and the chatwoot
     * component provider all receive it, so a certificate or builder option added here applies to
     * every one of them.
     */
    @Provides
    @SdkScope
    fun provideTransport(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Below API 26 the supported root certificates are added to the client explicitly
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.supportedRootCA()
        }
        return builder.build()
    }

    /**
     * The same scoped instance is passed to the connection sub-component and, after a cast, to the
     * slnet component as its SlnetTransportListener. The ConnectionGatewayImpl created here must
     * therefore implement both interfaces.
     */
    @Provides
    @SdkScope
    fun provideConnectionGateway(sdkContext: SdkContext): ConnectionGateway =
        ConnectionGatewayImpl(sdkContext.coreScheduler)

    /**
     * Its slnetServiceProvider becomes the service provider of the real slnet component, which is
     * how the slnet demo flag reaches slnet requests.
     */
    @Provides
    @SdkScope
    fun provideSlnetDemoComponent(
        application: Application,
        userIdStorage: UserIdStorage,
        sdkContext: SdkContext,
        timeProvider: TimeProvider,
        localeManager: LocaleManager
    ): SlnetDemoComponent = DefaultSlnetDemoComponent(
        context = application,
        userIdStorage = userIdStorage,
        provider = object : DemoProvider {
            // A getter rather than a stored value, so each read goes back to the current slnet
            // configuration in SdkContext.
            override val isDemoEnabled: Boolean
                get() = sdkContext.sdkConfig.slnetConfig.demoEnabled
        },
        timeProvider = timeProvider,
        localeManager = localeManager
    )

    /**
     * Builds the slnet client that most feature repositories below take. Endpoint and user agent
     * come from the configuration, and transport work runs on transportScheduler. The cast of the
     * connection gateway throws ClassCastException when this provider runs if that binding does
     * not implement SlnetTransportListener. The device protocol later reads this component's
     * deviceLooper.
     */
    @Provides
    @SdkScope
    fun provideSlnetComponent(
        slnetDemo: SlnetDemoComponent,
        cookieJar: CleanableCookieJar,
        userIdStorage: UserIdStorage,
        credentialsProvider: CredentialsProvider,
        transport: OkHttpClient,
        transportListener: ConnectionGateway,
        sdkContext: SdkContext
    ): SlnetComponent = DefaultSlnetComponent(
        endpoint = sdkContext.sdkConfig.slnetConfig.endpoint,
        userAgent = sdkContext.sdkConfig.slnetConfig.userAgent,
        cookieJar = cookieJar,
        userIdStorage = userIdStorage,
        credentials = credentialsProvider,
        transport = transport,
        transportListener = transportListener as SlnetTransportListener,
        serviceProvider = slnetDemo.slnetServiceProvider,
        scheduler = sdkContext.transportScheduler
    )

    /**
     * Download client for the files download URL in the configuration. Its client is shared by the
     * alternative vehicle downloader and the alternative icons downloader.
     */
    @Provides
    @SdkScope
    fun provideFilesDownloadComponent(
        transport: OkHttpClient,
        sdkContext: SdkContext
    ): FilesDownloadComponent {
        return DefaultFilesDownloadComponent(
            sdkContext.sdkConfig.filesDownloadConfig.url,
            transport,
            sdkContext.transportScheduler
        )
    }

    /**
     * Maps client over the shared OkHttpClient, with logging fixed off. In this module only
     * provideMapsInteractor consumes it.
     */
    @Provides
    @SdkScope
    fun provideMapsComponent(
        transport: OkHttpClient,
        sdkContext: SdkContext
    ): MapsComponent {
        return DefaultMapsComponent(
            baseUrl = sdkContext.sdkConfig.starLineMapsConfig.baseUrl,
            userAgent = sdkContext.sdkConfig.starLineMapsConfig.userAgent,
            accessToken = sdkContext.sdkConfig.starLineMapsConfig.accessToken,
            loggingEnabled = false,
            transport = transport,
            scheduler = sdkContext.transportScheduler
        )
    }

    /**
     * Counterpart of the slnet demo component for slid. Its provider lambda reads
     * slidConfig.demoEnabled each time it is invoked.
     */
    @Provides
    @SdkScope
    fun provideSlidDemoComponent(
        application: Application,
        sdkContext: SdkContext
    ): SlidDemoComponent {
        return DefaultSlidDemoComponent(
            context = application,
            provider = { sdkContext.sdkConfig.slidConfig.demoEnabled }
        )
    }

    /**
     * Slid client built from the slid configuration's endpoint, user agent, application id and
     * application password. It takes its service provider from the slid demo component. It shares
     * the AuthenticationStorage selector with CredentialsProvider, so both work from the same
     * stored authentication.
     */
    @Provides
    @SdkScope
    fun provideSlidComponent(
        slidDemo: SlidDemoComponent,
        transport: OkHttpClient,
        authenticationStorage: AuthenticationStorage,
        sdkContext: SdkContext
    ): SlidComponent = DefaultSlidComponent(
        baseUrl = sdkContext.sdkConfig.slidConfig.endpoint,
        userAgent = sdkContext.sdkConfig.slidConfig.userAgent,
        applicationId = sdkContext.sdkConfig.slidConfig.appId,
        applicationPassword = sdkContext.sdkConfig.slidConfig.appPassword,
        callAdapterEnabled = true,
        transport = transport,
        slidServiceProvider = slidDemo.slidServiceProvider,
        authenticationStorage = authenticationStorage,
        transportScheduler = sdkContext.transportScheduler
    )

    /**
     * Feature providers below pick one of its storages: common, userSettings or appSettings. Keep
     * a repository on the storage it already uses when you change it; otherwise its earlier cached
     * entries may be looked up in a different store.
     */
    @Provides
    @SdkScope
    fun provideCacheStorageFactory(
        userIdStorage: UserIdStorage,
        application: Application,
        timeProvider: TimeProvider
    ): CacheStorageFactory {
        return CacheStorageFactoryImpl(userIdStorage, application, timeProvider)
    }

    /**
     * Wraps the Room deviceDao of SdkDatabase. This one DeviceDAO is shared by the user gateway,
     * the device protocol and sub-component, and the settings, cmd, agreement and feedback
     * description code. Device records written through one of them are therefore read through the
     * same object by the others.
     */
    @Provides
    @SdkScope
    fun provideDeviceDAO(
        database: SdkDatabase
    ): DeviceDAO {
        return DeviceDAOImpl(database.deviceDao)
    }

    /**
     * Network state helper. In this module only the device protocol built in
     * provideDeviceInteractor consumes it.
     */
    @Provides
    @SdkScope
    fun provideNetworkManager(application: Application): NetworkManager {
        return NetworkManagerImpl(application)
    }

    /**
     * The sub-component is built only on the first read of value. However,
     * provideChatwootComponentProvider reads value as soon as Dagger runs it, which builds this
     * interactor at that moment.
     */
    @Provides
    @SdkScope
    fun provideAppPropertiesInteractor(
        slid: SlidComponent,
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext
    ): Lazy<AppPropertiesInteractor> {
        return lazy {
            DaggerAppPropertiesSdkComponent.builder()
                .repository(
                    AppPropertiesRepositoryImpl(
                        slidClient = slid.client,
                        cacheStorage = cacheStorageFactory.common,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .build().getAppPropertiesInteractor()
        }
    }

    @Provides
    @SdkScope
    @JvmName("provideAuthDatabase\$android_sdk_sdk_release")
    internal fun provideAuthDatabase(
        context: Application
    ): AuthDatabase {
        // Migration_1_2 lets Room upgrade a version 1 file in place. If the file is at an older
        // version and no matching migration is registered, Room fails when it opens the database
        // instead of keeping the data.
        return Room.databaseBuilder(context, AuthDatabase::class.java, DB_NAME)
            .addMigrations(Migration_1_2())
            .build()
    }

    /**
     * Wraps the Room authDao in AuthDaoDelegate. The auth repository is its only consumer here.
     */
    @Provides
    @SdkScope
    @JvmName("provideAuthDao\$android_sdk_sdk_release")
    internal fun provideAuthDao(
        database: AuthDatabase
    ): AuthDao {
        return AuthDaoDelegate(database.authDao)
    }

    /**
     * Combines the slid and slnet clients with the confirmation session emitter and the state
     * looper. The emitter is the same ConfirmationEventsTransmitter that the confirmation
     * repository holds as its session provider. The repository stays unbuilt until the Lazy is
     * read, which happens inside provideAuthInteractor's own lazy block.
     */
    @Provides
    @SdkScope
    fun provideAuthRepository(
        slid: SlidComponent,
        slnet: SlnetComponent,
        confirmationSessionEmitter: ConfirmationSessionEmitter,
        confirmationStateLooper: ConfirmationStateLooperWrapper,
        appDataProvider: AppDataProvider,
        authDao: AuthDao,
        sdkContext: SdkContext
    ): Lazy<AuthRepository> {
        return lazy {
            AuthRepositoryImpl(
                slid.client,
                slnet.client,
                confirmationSessionEmitter,
                confirmationStateLooper,
                appDataProvider,
                authDao,
                sdkContext.coreScheduler
            )
        }
    }

    /**
     * Reads authRepository.value only inside its own lazy block. The first read of this interactor
     * therefore builds the repository first and then the auth sub-component, and neither exists
     * before that.
     */
    @Provides
    @SdkScope
    fun provideAuthInteractor(
        application: Application,
        appDataProvider: AppDataProvider,
        authRepository: Lazy<AuthRepository>,
        sdkContext: SdkContext
    ): Lazy<AuthInteractor> {
        return lazy {
            DaggerAuthSdkComponent.builder()
                .appDataProvider(appDataProvider)
                .authRepository(authRepository.value)
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getInteractor()
        }
    }

    /**
     * One wrapper instance, shared by the auth repository and the confirmation repository.
     */
    @Provides
    @SdkScope
    fun provideConfirmationStateLooper(
    ): ConfirmationStateLooperWrapper {
        return ConfirmationStateLooperWrapperImpl()
    }

    /**
     * A single transmitter sits behind the four bindings that follow: session emitter, session
     * provider, finished emitter and finished provider. Because it is scoped, all four return this
     * same object. What the auth and profile code emit and what the confirmation repository reads
     * therefore pass through one shared instance.
     */
    @Provides
    @SdkScope
    fun provideConfirmationSessionTransmitter(): ConfirmationEventsTransmitter {
        return ConfirmationEventsTransmitter()
    }

    /**
     * Session side handed to the auth repository and the profile gateway.
     */
    @Provides
    @SdkScope
    fun providesConfirmationSessionEmitter(
        transmitter: ConfirmationEventsTransmitter
    ): ConfirmationSessionEmitter {
        return transmitter
    }

    /**
     * Session side read by the confirmation repository.
     */
    @Provides
    @SdkScope
    fun providesConfirmationSessionProvider(
        transmitter: ConfirmationEventsTransmitter
    ): ConfirmationSessionProvider {
        return transmitter
    }

    /**
     * Finished side given to the confirmation repository.
     */
    @Provides
    @SdkScope
    fun providesConfirmationFinishedEmitter(
        transmitter: ConfirmationEventsTransmitter
    ): ConfirmationFinishedEmitter {
        return transmitter
    }

    /**
     * Finished side given to the profile gateway.
     */
    @Provides
    @SdkScope
    fun providesConfirmationFinishedProvider(
        transmitter: ConfirmationEventsTransmitter
    ): ConfirmationFinishedProvider {
        return transmitter
    }

    /**
     * The confirmation repository caches into appSettings, not userSettings, and holds the session
     * provider and finished emitter sides of the shared transmitter.
     */
    @Provides
    @SdkScope
    fun provideConfirmationRepository(
        slid: SlidComponent,
        confirmationSessionProvider: ConfirmationSessionProvider,
        confirmationFinishedEmitter: ConfirmationFinishedEmitter,
        confirmationStateLooper: ConfirmationStateLooperWrapper,
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext
    ): Lazy<ConfirmationRepository> {
        return lazy {
            ConfirmationRepositoryImpl(
                slid.client,
                confirmationSessionProvider,
                confirmationFinishedEmitter,
                confirmationStateLooper,
                cacheStorageFactory.appSettings,
                sdkContext.coreScheduler
            )
        }
    }

    /**
     * Reads the confirmation repository only inside the lazy block, so neither the repository nor
     * the sub-component is built before the first read of value.
     */
    @Provides
    @SdkScope
    fun provideConfirmationInteractor(
        confirmationRepository: Lazy<ConfirmationRepository>,
        sdkContext: SdkContext
    ): Lazy<ConfirmationInteractor> {
        return lazy {
            DaggerConfirmationSdkComponent.builder()
                .confirmationRepository(confirmationRepository.value)
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getInteractor()
        }
    }

    /**
     * The token data builder pairs the client info with the Android id source.
     * DevicesOrderStorageImpl and the gateway's own cache are both given
     * cacheStorageFactory.userSettings, so they share one store.
     */
    @Provides
    @SdkScope
    fun provideUserInteractor(
        androidIdProvider: AndroidIdProvider,
        slnet: SlnetComponent,
        deviceDAO: DeviceDAO,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<UserInteractor> {
        return lazy {
            DaggerUserSdkComponent.builder()
                .gateway(
                    UserGatewayImpl(
                        slnetClient = slnet.client,
                        deviceDAO = deviceDAO,
                        tokenDataBuilder = TokenDataBuilderImpl(
                            clientInfo = sdkContext.clientInfo,
                            androidIdProvider = androidIdProvider
                        ),
                        devicesOrderStorage = DevicesOrderStorageImpl(cacheStorageFactory.userSettings),
                        cacheStorage = cacheStorageFactory.userSettings,
                        timeProvider = timeProvider,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .userInteractor
        }
    }

    /**
     * Takes the remote config from SdkContext and caches into userSettings. Other providers read
     * this interactor's value in two ways. Those that read it eagerly when Dagger runs them
     * (chatwoot component provider, map module manager) build it early. Those that read it inside
     * their own lazy block (app settings) build it on their first use.
     */
    @Provides
    @SdkScope
    fun provideFeatureConfigInteractor(
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        userIdStorage: UserIdStorage,
        urlsStorage: UrlsStorage,
        sdkContext: SdkContext
    ): Lazy<FeatureConfigInteractor> {
        return lazy {
            DaggerFeatureConfigSdkComponent.builder()
                .urlsStorage(urlsStorage)
                .remoteConfig(sdkContext.remoteConfig)
                .timeProvider(timeProvider)
                .userIdStorage(userIdStorage)
                .cacheStorage(cacheStorageFactory.userSettings)
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getFeatureConfigInteractor()
        }
    }

    /**
     * The smart comfort repository combines the slnet client with the userSettings cache and the
     * time provider.
     */
    @Provides
    @SdkScope
    fun provideSmartComfortInteractor(
        sdkContext: SdkContext,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        slnet: SlnetComponent
    ): Lazy<SmartComfortInteractor> {
        return lazy {
            DaggerSmartComfortSdkComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .repository(
                    SmartComfortRepositoryImpl(
                        slnet.client,
                        cacheStorageFactory.userSettings,
                        timeProvider,
                        sdkContext.coreScheduler
                    )
                )
                .build()
                .getInteractor()
        }
    }

    /**
     * The geofences repository joins the slnet client, the Room geofencesDao and the userSettings
     * cache.
     */
    @Provides
    @SdkScope
    fun provideGeofencesInteractor(
        sdkContext: SdkContext,
        sdkDatabase: SdkDatabase,
        cacheStorageFactory: CacheStorageFactory,
        slnet: SlnetComponent
    ): Lazy<GeofencesInteractor> {
        return lazy {
            DaggerGeofencesSdkComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .repository(
                    GeofencesRepositoryImpl(
                        slnet.client,
                        sdkDatabase.geofencesDao,
                        cacheStorageFactory.userSettings,
                        sdkContext.coreScheduler
                    )
                )
                .build()
                .getInteractor()
        }
    }

    /**
     * The spotlight repository gets no network client, only the userSettings cache and the core
     * scheduler.
     */
    @Provides
    @SdkScope
    fun provideSpotlightInteractor(
        sdkContext: SdkContext,
        cacheStorageFactory: CacheStorageFactory
    ): Lazy<SpotlightInteractor> {
        return lazy {

            val interactor = DaggerSpotlightSdkComponent.builder()
                .repository(
                    SpotlightRepositoryImpl(
                        cacheStorageFactory.userSettings,
                        sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getSpotlightInteractor()

            // The interactor that callers receive is this decorator, not the built one. It
            // consults slnetConfig.demoEnabled through its lambda. Reminders, charts, track and
            // history are wrapped the same way.
            SpotlightInteractorDemoAware(
                delegate = interactor,
                isDemoEnabled = { sdkContext.sdkConfig.slnetConfig.demoEnabled }
            )
        }
    }

    /**
     * The time provider goes both into the repository and into the sub-component builder, so both
     * read time from the same source.
     */
    @Provides
    @SdkScope
    fun provideTrunkInteractor(
        sdkContext: SdkContext,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        slnet: SlnetComponent
    ): Lazy<TrunkInteractor> {
        return lazy {
            DaggerTrunkSdkComponent.builder()
                .repository(
                    TrunkRepositoryImpl(
                        cacheStorageFactory.userSettings,
                        slnet.client,
                        timeProvider,
                        sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .timeProvider(timeProvider)
                .build()
                .getTrunkInteractor()
        }
    }

    /**
     * PaymentHistoryStorageImpl is created inside the lazy block, so the Application-backed
     * storage is opened only on the first read of value.
     */
    @Provides
    @SdkScope
    fun provideParkingPayInteractor(
        application: Application,
        sdkContext: SdkContext,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        slnet: SlnetComponent
    ): Lazy<ParkingPayInteractor> {
        return lazy {
            DaggerParkingPaySdkComponent.builder()
                .repository(
                    ParkingPayRepositoryImpl(
                        PaymentHistoryStorageImpl(application),
                        slnet.client,
                        cacheStorageFactory.userSettings,
                        sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .parkingPayInteractor
        }
    }

    /**
     * The two Bluetooth dependencies come straight from the graph. The device protocol is put
     * together only inside the lazy block.
     */
    @Provides
    @SdkScope
    fun provideDeviceInteractor(
        cacheStorageFactory: CacheStorageFactory,
        networkManager: NetworkManager,
        bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider,
        bluetoothManager: BluetoothManager,
        slnet: SlnetComponent,
        deviceDAO: DeviceDAO,
        sdkContext: SdkContext
    ): Lazy<DeviceInteractor> {
        return lazy {
            // The protocol joins slnet's deviceLooper, the shared DeviceDAO and the network
            // manager. It is built on each run of this block, which under SdkScope means once.
            val deviceProtocol = DeviceProtocolImpl(
                slnet.deviceLooper,
                deviceDAO,
                networkManager
            )
            // DeviceBleSettingsManagerImpl keeps its data in the userSettings cache. The same
            // DeviceDAO goes both to the protocol and to the component.
            DefaultDeviceSdkComponent(
                bluetoothDeviceManagerProvider = bluetoothDeviceManagerProvider,
                bluetoothManager = bluetoothManager,
                protocol = deviceProtocol,
                dao = deviceDAO,
                deviceBleSettingsManager = DeviceBleSettingsManagerImpl(
                    cacheStorageFactory.userSettings,
                    sdkContext.coreScheduler
                ),
                scheduler = sdkContext.coreScheduler
            ).deviceInteractor
        }
    }

    /**
     * A fresh CryptographyManagerImpl is created for the secrets component when the block runs.
     * Stored secrets go to the common cache.
     */
    @Provides
    @SdkScope
    fun provideSecretsInteractor(
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext
    ): Lazy<SecretsInteractor> {
        return lazy {
            DefaultSecretsSdkComponent(
                cryptographyManager = CryptographyManagerImpl(),
                cacheStorage = cacheStorageFactory.common,
                scheduler = sdkContext.coreScheduler
            ).secretsInteractor
        }
    }

    /**
     * Uses the same scoped ConnectionGateway that the slnet component receives as its transport
     * listener.
     */
    @Provides
    @SdkScope
    fun provideConnectionInteractor(
        gateway: ConnectionGateway,
        sdkContext: SdkContext
    ): Lazy<ConnectionInteractor> {
        return lazy {
            DaggerConnectionSdkComponent.builder()
                .gateway(gateway)
                .scheduler(sdkContext.coreScheduler)
                .build()
                .connectionInteractor
        }
    }

    /**
     * The settings repository uses the appSettings cache together with the shared DeviceDAO and
     * the slnet client.
     */
    @Provides
    @SdkScope
    fun provideSettingsInteractor(
        cacheStorageFactory: CacheStorageFactory,
        slnet: SlnetComponent,
        deviceDAO: DeviceDAO,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<SettingsInteractor> {
        return lazy {
            DaggerSettingsSdkComponent.builder()
                .repository(
                    SettingsRepositoryImpl(
                        cacheStorageFactory.appSettings,
                        deviceDAO,
                        slnet.client,
                        timeProvider,
                        sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getSettingsInteractor()
        }
    }

    /**
     * The gateway receives the whole slidConfig plus the session emitter and finished provider
     * sides of the shared confirmation transmitter.
     */
    @Provides
    @SdkScope
    fun provideProfileInteractor(
        slid: SlidComponent,
        cacheStorageFactory: CacheStorageFactory,
        confirmationSessionEmitter: ConfirmationSessionEmitter,
        confirmationFinishedProvider: ConfirmationFinishedProvider,
        sdkContext: SdkContext
    ): Lazy<ProfileInteractor> {
        return lazy {
            DaggerProfileSdkComponent
                .builder()
                .gateway(
                    ProfileGatewayImpl(
                        slidClient = slid.client,
                        slidConfig = sdkContext.sdkConfig.slidConfig,
                        cacheStorage = cacheStorageFactory.userSettings,
                        confirmationSessionEmitter = confirmationSessionEmitter,
                        confirmationFinishedProvider = confirmationFinishedProvider,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .profileInteractor
        }
    }

    /**
     * The repository joins the slnet client, the userSettings cache, the Room remindersDao and the
     * time provider before the demo-aware wrap.
     */
    @Provides
    @SdkScope
    fun provideRemindersInteractor(
        cacheStorageFactory: CacheStorageFactory,
        slnet: SlnetComponent,
        sdkDatabase: SdkDatabase,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<RemindersInteractor> {
        return lazy {
            val interactor = DaggerRemindersSdkComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .repository(
                    RemindersRepositoryImpl(
                        slnet.client,
                        cacheStorageFactory.userSettings,
                        sdkDatabase.remindersDao,
                        timeProvider,
                        sdkContext.coreScheduler
                    )
                )
                .build()
                .remindersInteractor

            RemindersInteractorDemoAware(
                delegate = interactor,
                isDemoEnabled = { sdkContext.sdkConfig.slnetConfig.demoEnabled }
            )
        }
    }

    /**
     * The repository joins the slnet client and the Room chartsDao. The demo-aware wrap reads
     * slnetConfig.demoEnabled.
     */
    @Provides
    @SdkScope
    fun provideChartsInteractor(
        slnet: SlnetComponent,
        sdkDatabase: SdkDatabase,
        sdkContext: SdkContext
    ): Lazy<ChartsInteractor> {
        return lazy {
            val interactor = DaggerChartsSdkComponent.builder()
                .repository(
                    ChartsRepositoryImpl(
                        slnet.client,
                        sdkDatabase.chartsDao,
                        sdkContext.coreScheduler
                    )
                )
                .build()
                .getChartsInteractor()

            ChartsInteractorDemoAware(
                delegate = interactor,
                isDemoEnabled = { sdkContext.sdkConfig.slnetConfig.demoEnabled }
            )
        }
    }

    /**
     * Builds the XML settings sub-component from the slnet and slid clients, the appSettings
     * cache, a Room-backed file DAO and four parsers. Its worker provider reads
     * deviceInteractor.value, so the first read of this interactor also builds the device
     * interactor if nothing has built it yet.
     */
    @Provides
    @SdkScope
    fun provideXmlSettingsInteractor(
        application: Application,
        sdkDatabase: SdkDatabase,
        slnet: SlnetComponent,
        slid: SlidComponent,
        primarySlpBleProvider: XmlSettingsSlpProvider,
        cacheStorageFactory: CacheStorageFactory,
        deviceInteractor: Lazy<DeviceInteractor>,
        sdkContext: SdkContext
    ): Lazy<XmlSettingsInteractor> {
        return lazy {
            // Wraps the Room xmlSettingsFileDao of SdkDatabase for the sub-component's fileDAO.
            val fileDao: XmlSettingsFileDAO =
                XmlSettingsFileDAOImpl(sdkDatabase.xmlSettingsFileDao)
            // The widgets parser gets a filter straight from the builder, with no user added.
            val xmlWidgetsFilter = XmlFilter.Builder().build()
            // The forms parser gets a filter with the single user "authenticated" added. The two
            // parsers therefore filter differently, and each keeps its own filter.
            val xmlFormsFilter = XmlFilter.Builder().addUser("authenticated").build()

            // XmlSettingsSlpProviderImpl wraps the injected primary provider, adding the slnet
            // client and the device interactor. The dir and stream providers are both backed by
            // the Application.
            DaggerXmlSettingsComponent.builder()
                .slnetClient(slnet.client)
                .slidClient(slid.client)
                .cacheStorage(cacheStorageFactory.appSettings)
                .fileDAO(fileDao)
                .dirProvider(XmlSettingsDirProviderImpl(application))
                .streamProvider(XmlSettingsStreamProviderImpl(application))
                .workerProvider(
                    XmlSettingsSlpProviderImpl(
                        delegate = primarySlpBleProvider,
                        slnetClient = slnet.client,
                        deviceInteractor = deviceInteractor.value,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .xmlStringsParser(XmlStringsParserImpl())
                .xmlWidgetsParser(XmlWidgetsParserImpl(xmlWidgetsFilter))
                .xmlFormsParser(XmlFormsParserImpl(xmlFormsFilter))
                .jsonParser(JsonParserImpl())
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getXmlSettingsInteractor()
        }
    }

    /**
     * TrackDAOImpl wraps the Room trackDao. The sub-component's interactor is then wrapped by the
     * demo-aware decorator.
     */
    @Provides
    @SdkScope
    fun provideTrackInteractor(
        sdkDatabase: SdkDatabase,
        slnet: SlnetComponent,
        sdkContext: SdkContext
    ): Lazy<TrackInteractor> {
        return lazy {

            val interactor = DaggerTrackSupportSdkComponent.builder()
                .slnetClient(slnet.client)
                .dao(TrackDAOImpl(sdkDatabase.trackDao))
                .scheduler(sdkContext.coreScheduler)
                .build()
                .trackInteractor

            TrackInteractorDemoAware(
                delegate = interactor,
                isDemoEnabled = { sdkContext.sdkConfig.slnetConfig.demoEnabled }
            )
        }
    }

    /**
     * Security uses sdkContext.securityScheduler for both the repository and the sub-component,
     * instead of the coreScheduler used by most features. Its config comes from
     * sdkConfig.securityConfig.
     */
    @Provides
    @SdkScope
    fun provideSecurityInteractor(
        timeProvider: TimeProvider,
        sdkDatabase: SdkDatabase,
        sdkContext: SdkContext
    ): Lazy<SecurityInteractor> {
        return lazy {

            DaggerSecuritySdkComponent.builder()
                .repository(
                    SecurityRepositoryImpl(
                        securityDao = sdkDatabase.securityDao,
                        scheduler = sdkContext.securityScheduler
                    )
                )
                .timeProvider(timeProvider)
                .config(sdkContext.sdkConfig.securityConfig)
                .scheduler(sdkContext.securityScheduler)
                .build()
                .getSecurityInteractor()
        }
    }

    /**
     * The history repository uses two Application-backed storages, the common cache, the Room
     * historyDao, the slnet client, the time provider and the locale manager. The built interactor
     * is then wrapped by the demo-aware decorator.
     */
    @Provides
    @SdkScope
    fun provideHistoryInteractor(
        application: Application,
        cacheStorageFactory: CacheStorageFactory,
        slnet: SlnetComponent,
        timeProvider: TimeProvider,
        localeManager: LocaleManager,
        sdkDatabase: SdkDatabase,
        sdkContext: SdkContext
    ): Lazy<HistoryInteractor> {
        return lazy {
            val interactor: HistoryInteractor = DaggerHistorySdkComponent
                .builder()
                .repository(
                    HistoryRepositoryImpl(
                        historyStorage = HistoryStorageImpl(application),
                        historyDayLoadedStorage = HistoryDayLoadedStorageImpl(application),
                        cacheStorage = cacheStorageFactory.common,
                        historyDao = sdkDatabase.historyDao,
                        slnetClient = slnet.client,
                        timeProvider = timeProvider,
                        localeManager = localeManager,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .build()
                .historyInteractor

            HistoryInteractorDemoAware(
                delegate = interactor,
                isDemoEnabled = { sdkContext.sdkConfig.slnetConfig.demoEnabled }
            )
        }
    }

    /**
     * Commands run on sdkContext.cmdScheduler for both the repository and the sub-component. The
     * worker provider combines the injected CmdWorkerProvider with a CmdWorkerProviderDelegate
     * built from slnet and SdkContext. The repository reads both the common and the userSettings
     * caches and takes its priority list from cmdConfig.
     */
    @Provides
    @SdkScope
    fun provideCmdInteractor(
        application: Application,
        delegate: CmdWorkerProvider,
        slnet: SlnetComponent,
        cacheStorageFactory: CacheStorageFactory,
        deviceDAO: DeviceDAO,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<CmdInteractor> {
        return lazy {
            DaggerCmdSdkComponent
                .builder()
                .timeProvider(timeProvider)
                .storage(CmdStorageImpl(application))
                .workerProvider(
                    CmdWorkerProviderImpl(
                        delegate = delegate,
                        defaultWorkerProvider = CmdWorkerProviderDelegate(
                            slnet = slnet,
                            sdkContext = sdkContext
                        )
                    )
                )
                .repository(
                    CmdRepositoryImpl(
                        cacheStorage = cacheStorageFactory.common,
                        slnetClient = slnet.client,
                        deviceDAO = deviceDAO,
                        timeProvider = timeProvider,
                        priorityList = sdkContext.sdkConfig.cmdConfig.priorityList,
                        userCacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.cmdScheduler
                    )
                )
                .scheduler(sdkContext.cmdScheduler)
                .build()
                .cmdInteractor
        }
    }

    /**
     * The wizard is the only feature here scheduled on sdkContext.singleScheduler. Its storage and
     * SmsManagerImpl are built from the Application.
     */
    @Provides
    @SdkScope
    fun provideWizardInteractor(
        application: Application,
        slnet: SlnetComponent,
        sdkContext: SdkContext
    ): Lazy<WizardInteractor> {
        return lazy {

            DaggerWizardSdkComponent.builder()
                .wizardStorage(WizardStorageImpl(application))
                .userRepository(UserRepositoryImpl(slnet.client))
                .smsManager(SmsManagerImpl(context = application))
                .scheduler(sdkContext.singleScheduler)
                .build()
                .getWizardInteractor()
        }
    }

    /**
     * Reads featureConfigInteractor.value inside its own lazy block, so the first read of app
     * settings also builds the feature config interactor. The app settings storage is built with
     * mapConfig. The default map visibility comes from personalizationConfig.isMapVisible.
     */
    @Provides
    @SdkScope
    fun provideAppSettingsInteractor(
        application: Application,
        cacheStorageFactory: CacheStorageFactory,
        featureConfigInteractor: Lazy<FeatureConfigInteractor>,
        sdkContext: SdkContext
    ): Lazy<AppSettingsInteractor> {
        return lazy {

            DaggerAppSettingsSdkComponent.builder()
                .remoteConfigManager(RemoteConfigManagerImpl(featureConfigInteractor.value))
                .appSettingsRepository(
                    AppSettingsRepositoryImpl(
                        storage = AppSettingsStorageImpl(application, sdkContext.sdkConfig.mapConfig),
                        cacheStorage = cacheStorageFactory.common,
                        sdkConfig = sdkContext.sdkConfig,
                        fileHelper = FileHelperImpl(application),
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .userSettingsRepository(
                    UserSettingsRepositoryImpl(
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .defaultMapVisibility(sdkContext.sdkConfig.personalizationConfig.isMapVisible)
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getAppSettingsInteractor()
        }
    }

    /**
     * The news repository combines the slnet client, the userSettings cache and the time provider.
     */
    @Provides
    @SdkScope
    fun provideNewsInteractor(
        slnet: SlnetComponent,
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext,
        timeProvider: TimeProvider
    ): Lazy<NewsInteractor> {
        return lazy {

            DaggerNewsSdkComponent.builder()
                .repository(
                    NewsRepositoryImpl(
                        newsClient = slnet.client,
                        userSettingsStorage = cacheStorageFactory.userSettings,
                        coreScheduler = sdkContext.coreScheduler,
                        timeProvider = timeProvider
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .newsInteractor
        }
    }

    /**
     * The only consumer of the maps component's client in this module.
     */
    @Provides
    @SdkScope
    fun provideMapsInteractor(
        maps: MapsComponent,
        sdkContext: SdkContext
    ): Lazy<MapsInteractor> {
        return lazy {
            DaggerMapsComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .repository(
                    MapsRepositoryImpl(
                        mapsClient = maps.client,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .build()
                .getMapsInteractor()
        }
    }

    /**
     * The diagnostics repository gets only an Application-backed settings storage and the core
     * scheduler.
     */
    @Provides
    @SdkScope
    fun provideDiagnosticsInteractor(
        application: Application,
        sdkContext: SdkContext
    ): Lazy<DiagnosticsInteractor> {
        return lazy {
            DaggerDiagnosticsSdkComponent.builder()
                .repository(
                    DiagnosticsRepositoryImpl(
                        storage = DiagnosticsSettingsStorageImpl(application),
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getDiagnosticsInteractor()
        }
    }

    /**
     * The scoring repository needs nothing beyond the slnet client and the core scheduler.
     */
    @Provides
    @SdkScope
    fun provideScoringInteractor(
        slnet: SlnetComponent,
        sdkContext: SdkContext
    ): Lazy<ScoringInteractor> {
        return lazy {
            DaggerScoringSdkComponent.builder()
                .repository(
                    ScoringRepositoryImpl(
                        slnetClient = slnet.client,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getScoringInteractor()
        }
    }

    /**
     * The alarm widget repository works from the Application context and the core scheduler.
     */
    @Provides
    @SdkScope
    fun provideAlarmWidgetInteractor(
        application: Application,
        sdkContext: SdkContext
    ): Lazy<AlarmWidgetInteractor> {
        return lazy {
            DaggerAlarmWidgetSdkComponent.builder()
                .repository(
                    AlarmWidgetRepositoryImpl(
                        context = application,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getAlarmWidgetInteractor()
        }
    }

    /**
     * One directory provider, configured from vehiclesConfig. It is shared by the vehicle
     * downloader, the alternative vehicle downloader and the vehicles repository, so all three use
     * the same directory settings.
     */
    @Provides
    @SdkScope
    fun provideVehiclesDirProvider(
        application: Application,
        sdkContext: SdkContext
    ): VehiclesDirProvider {
        return VehiclesDirProviderImpl(
            context = application,
            config = sdkContext.sdkConfig.vehiclesConfig
        )
    }

    /**
     * Uses the shared vehicles directory provider and the same vehiclesConfig as that provider.
     */
    @Provides
    @SdkScope
    fun provideVehicleDownloader(
        application: Application,
        vehiclesDirProvider: VehiclesDirProvider,
        sdkContext: SdkContext
    ): VehicleDownloader {
        return VehicleDownloaderImpl(
            context = application,
            dirProvider = vehiclesDirProvider,
            config = sdkContext.sdkConfig.vehiclesConfig,
            scheduler = sdkContext.coreScheduler
        )
    }

    /**
     * The downloaders, directory providers and density provider are ordinary scoped parameters.
     * Dagger therefore builds all of them when it first runs this provider, even though the
     * repository and sub-component wait for the first read of value.
     */
    @Provides
    @SdkScope
    fun provideVehiclesInteractor(
        cacheStorageFactory: CacheStorageFactory,
        sdkDatabase: SdkDatabase,
        slnet: SlnetComponent,
        alternativeVehicleDownloader: AlternativeVehicleDownloader,
        alternativeIconsDownloader: AlternativeIconsDownloader,
        iconsDownloader: IconsDownloader,
        iconsDirProvider: IconsDirProvider,
        vehicleDownloader: VehicleDownloader,
        vehiclesDirProvider: VehiclesDirProvider,
        timeProvider: TimeProvider,
        densityProvider: DensityProvider,
        sdkContext: SdkContext
    ): Lazy<VehiclesInteractor> {
        return lazy {
            DaggerVehiclesSdkComponent.builder()
                .repository(
                    VehiclesRepositoryImpl(
                        cacheStorage = cacheStorageFactory.common,
                        vehicleDao = sdkDatabase.vehicleDao,
                        slnetClient = slnet.client,
                        alternativeVehicleDownloader = alternativeVehicleDownloader,
                        alternativeIconsDownloader = alternativeIconsDownloader,
                        vehicleDownloader = vehicleDownloader,
                        iconsDownloader = iconsDownloader,
                        iconsDirProvider = iconsDirProvider,
                        iconsConfig = sdkContext.sdkConfig.iconsConfig,
                        timeProvider = timeProvider,
                        vehiclesDirProvider = vehiclesDirProvider,
                        vehiclesConfig = sdkContext.sdkConfig.vehiclesConfig,
                        densityProvider = densityProvider,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .vehiclesInteractor
        }
    }

    /**
     * One icons directory provider configured from iconsConfig. It is shared by the icons
     * downloader, the alternative icons downloader and the vehicles repository.
     */
    @Provides
    @SdkScope
    fun provideIconsDirProvider(
        application: Application,
        sdkContext: SdkContext
    ): IconsDirProvider {
        return IconsDirProviderImpl(
            context = application,
            config = sdkContext.sdkConfig.iconsConfig
        )
    }

    /**
     * Built from the Application. Its only consumer here is the vehicles repository.
     */
    @Provides
    @SdkScope
    fun provideDensityProvider(
        application: Application
    ): DensityProvider {
        return DensityProviderImpl(
            context = application
        )
    }

    /**
     * Uses the shared icons directory provider with the same iconsConfig.
     */
    @Provides
    @SdkScope
    fun provideIconsDownloader(
        application: Application,
        iconsDirProvider: IconsDirProvider,
        sdkContext: SdkContext
    ): IconsDownloader {
        return IconsDownloaderImpl(
            context = application,
            dirProvider = iconsDirProvider,
            config = sdkContext.sdkConfig.iconsConfig,
            scheduler = sdkContext.coreScheduler
        )
    }

    /**
     * Downloads through the files download client into the shared vehicles directory.
     */
    @Provides
    @SdkScope
    fun provideAlternativeVehicleDownloader(
        filesDownload: FilesDownloadComponent,
        vehiclesDirProvider: VehiclesDirProvider,
        sdkContext: SdkContext
    ): AlternativeVehicleDownloader {
        return AlternativeVehicleDownloaderImpl(
            filesDownloadClient = filesDownload.client,
            dirProvider = vehiclesDirProvider,
            scheduler = sdkContext.coreScheduler
        )
    }

    /**
     * Downloads through the files download client into the shared icons directory.
     */
    @Provides
    @SdkScope
    fun provideAlternativeIconsDownloader(
        filesDownload: FilesDownloadComponent,
        iconsDirProvider: IconsDirProvider,
        sdkContext: SdkContext
    ): AlternativeIconsDownloader {
        return AlternativeIconsDownloaderImpl(
            filesDownloadClient = filesDownload.client,
            dirProvider = iconsDirProvider,
            scheduler = sdkContext.coreScheduler
        )
    }

    /**
     * The gateway takes only the slnet client and the core scheduler.
     */
    @Provides
    @SdkScope
    fun provideObdInteractor(
        slnet: SlnetComponent,
        sdkContext: SdkContext
    ): Lazy<ObdInteractor> {
        return lazy {
            DaggerObdSdkComponent
                .builder()
                .gateway(
                    ObdGatewayImpl(
                        slnet.client,
                        sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .obdInteractor
        }
    }

    /**
     * The agreement repository combines the slnet client with the shared DeviceDAO.
     */
    @Provides
    @SdkScope
    fun provideAgreementInteractor(
        slnet: SlnetComponent,
        deviceDAO: DeviceDAO,
        sdkContext: SdkContext
    ): Lazy<AgreementInteractor> {
        return lazy {
            DaggerAgreementSdkComponent
                .builder()
                .repository(
                    AgreementRepositoryImpl(
                        slnetClient = slnet.client,
                        deviceDAO = deviceDAO,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .agreementInteractor
        }
    }

    /**
     * Reads appPropertiesInteractor.value and featureConfigInteractor.value immediately, not
     * inside a lazy block. Whenever Dagger first builds this provider's result, both interactors
     * are therefore built on the spot. It also receives the shared OkHttpClient together with the
     * transport scheduler.
     */
    @Provides
    @SdkScope
    @JvmName("provideChatwootComponentProvider\$android_sdk_sdk_release")
    internal fun provideChatwootComponentProvider(
        appPropertiesInteractor: Lazy<AppPropertiesInteractor>,
        featureConfigInteractor: Lazy<FeatureConfigInteractor>,
        cacheStorageFactory: CacheStorageFactory,
        transport: OkHttpClient,
        sdkContext: SdkContext
    ): ChatwootComponentProvider {
        return ChatwootComponentProviderImpl(
            appPropertiesInteractor = appPropertiesInteractor.value,
            featureConfigInteractor = featureConfigInteractor.value,
            cacheStorage = cacheStorageFactory.common,
            transport = transport,
            transportScheduler = sdkContext.transportScheduler,
            scheduler = sdkContext.coreScheduler
        )
    }

    /**
     * The contact id provider uses the slid client and caches into userSettings.
     */
    @Provides
    @SdkScope
    fun provideChatwootContactIdProvider(
        slid: SlidComponent,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): ChatwootContactIdProvider {
        return ChatwootContactIdProviderImpl(
            slidClient = slid.client,
            cacheStorage = cacheStorageFactory.userSettings,
            timeProvider = timeProvider,
            scheduler = sdkContext.coreScheduler
        )
    }

    /**
     * The implementation is chosen once, when Dagger first runs this provider. The scoped result
     * does not change afterwards, even if a different FeedbackChannels value would later be bound.
     */
    @Provides
    @SdkScope
    fun provideFeedbackTypeProvider(
        slid: SlidComponent,
        cacheStorageFactory: CacheStorageFactory,
        feedbackChannels: FeedbackChannels,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): FeedbackTypeProvider {
        // Only the FeedbackChannelsJiraAndChatwoot value gets the real provider backed by slid and
        // the userSettings cache. Any other FeedbackChannels value falls to
        // FeedbackTypeProviderDummy.
        return when (feedbackChannels) {
            FeedbackChannelsJiraAndChatwoot -> {
                FeedbackTypeProviderImpl(
                    slidClient = slid.client,
                    cacheStorage = cacheStorageFactory.userSettings,
                    timeProvider = timeProvider,
                    scheduler = sdkContext.coreScheduler
                )
            }
            else -> FeedbackTypeProviderDummy
        }
    }

    /**
     * Returns a FeedbackRepositoryImpl under the JiraRepository type. It passes the slid endpoint
     * from the configuration alongside the slid client and the description provider.
     */
    @Provides
    @SdkScope
    @JvmName("provideJiraRepository\$android_sdk_sdk_release")
    internal fun provideJiraRepository(
        slid: SlidComponent,
        feedbackDescriptionProvider: FeedbackDescriptionProvider,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<JiraRepository> {
        return lazy {
            FeedbackRepositoryImpl(
                slidClient = slid.client,
                slidEndpoint = sdkContext.sdkConfig.slidConfig.endpoint,
                descriptionProvider = feedbackDescriptionProvider,
                cacheStorage = cacheStorageFactory.userSettings,
                timeProvider = timeProvider,
                scheduler = sdkContext.coreScheduler
            )
        }
    }

    /**
     * Built from the chatwoot component and contact id providers plus the description provider.
     * Because those arrive as ready instances, requesting this Lazy builds them immediately, while
     * the repository itself waits for the first read of value.
     */
    @Provides
    @SdkScope
    @JvmName("provideChatwootRepository\$android_sdk_sdk_release")
    internal fun provideChatwootRepository(
        chatwootComponentProvider: ChatwootComponentProvider,
        chatwootContactIdProvider: ChatwootContactIdProvider,
        feedbackDescriptionProvider: FeedbackDescriptionProvider,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<ChatwootRepository> {
        return lazy {
            ChatwootRepositoryImpl(
                chatwootComponentProvider = chatwootComponentProvider,
                chatwootContactIdProvider = chatwootContactIdProvider,
                descriptionProvider = feedbackDescriptionProvider,
                cacheStorage = cacheStorageFactory.userSettings,
                timeProvider = timeProvider,
                scheduler = sdkContext.coreScheduler
            )
        }
    }

    /**
     * The Lazy repositories are handed over as they are, so FeedbackRepositoryProviderImpl decides
     * when to read value on each. However, obtaining the two Lazy objects still makes Dagger build
     * the chatwoot component provider and the description provider. That builds the app
     * properties, feature config and profile interactors as soon as Lazy<FeedbackInteractor> is
     * first injected.
     */
    @Provides
    @SdkScope
    fun provideFeedbackInteractor(
        feedbackTypeProvider: FeedbackTypeProvider,
        chatwootRepository: Lazy<ChatwootRepository>,
        jiraRepository: Lazy<JiraRepository>,
        sdkContext: SdkContext
    ): Lazy<FeedbackInteractor> {
        return lazy {
            DaggerFeedbackSdkComponent.builder()
                .repositoryProvider(
                    FeedbackRepositoryProviderImpl(
                        feedbackTypeProvider = feedbackTypeProvider,
                        chatwootRepository = chatwootRepository,
                        jiraRepository = jiraRepository
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getFeedbackInteractor()
        }
    }

    /**
     * Reads profileInteractor.value immediately, so building this provider builds the profile
     * interactor. It also keeps the whole SdkContext and the shared DeviceDAO and id sources.
     */
    @Provides
    @SdkScope
    fun provideFeedbackDescriptionProvider(
        application: Application,
        deviceDAO: DeviceDAO,
        userIdStorage: UserIdStorage,
        androidIdProvider: AndroidIdProvider,
        profileInteractor: Lazy<ProfileInteractor>,
        sdkContext: SdkContext
    ): FeedbackDescriptionProvider {
        return FeedbackDescriptionProviderImpl(
            application = application,
            deviceDAO = deviceDAO,
            userIdStorage = userIdStorage,
            androidIdProvider = androidIdProvider,
            profileInteractor = profileInteractor.value,
            sdkContext = sdkContext
        )
    }

    /**
     * The storage's defaultOneRawEnabled comes from personalizationConfig.oneRowTelemetry.
     * Telemetry rows go through the Room telemetryDao.
     */
    @Provides
    @SdkScope
    fun provideTelemetryInteractor(
        application: Application,
        sdkDatabase: SdkDatabase,
        sdkContext: SdkContext
    ): Lazy<TelemetryInteractor> {
        return lazy {

            DaggerTelemetrySdkComponent.builder()
                .repository(
                    TelemetryRepositoryImpl(
                        storage = TelemetrySettingsStorageImpl(
                            defaultOneRawEnabled = sdkContext.sdkConfig.personalizationConfig.oneRowTelemetry,
                            context = application
                        ),
                        telemetryDao = sdkDatabase.telemetryDao,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getTelemetryInteractor()

        }
    }

    /**
     * All four widget repositories are given cacheStorageFactory.userSettings, so widget data,
     * ids, settings and update state share one store.
     */
    @Provides
    @SdkScope
    fun provideWidgetInteractor(
        application: Application,
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<WidgetInteractor> {
        return lazy {
            DaggerWidgetSdkComponent.builder()
                .repository(
                    WidgetRepositoryImpl(
                        context = application,
                        cacheStorage = cacheStorageFactory.userSettings,
                        timeProvider = timeProvider,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .widgetIdRepository(
                    WidgetIdRepositoryImpl(
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .widgetSettingsRepository(
                    WidgetSettingsRepositoryImpl(
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .widgetUpdateRepository(
                    WidgetUpdateRepositoryImpl(
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .widgetInteractor
        }
    }

    /**
     * Built through DaggerRemoteConfigSdkComponent. Its repository reads the SdkContext remote
     * config and caches into the common storage.
     */
    @Provides
    @SdkScope
    fun provideServiceMessageInteractor(
        cacheStorageFactory: CacheStorageFactory,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<ServiceMessageInteractor> {
        return lazy {
            DaggerRemoteConfigSdkComponent.builder()
                .repository(
                    ServiceMessageRepositoryImpl(
                        remoteConfig = sdkContext.remoteConfig,
                        cacheStorage = cacheStorageFactory.common,
                        timeProvider = timeProvider,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .getServiceMessageInteractor()
        }
    }

    /**
     * The sharing repository combines the slnet client with the time provider.
     */
    @Provides
    @SdkScope
    fun provideSharingInteractor(
        slnet: SlnetComponent,
        timeProvider: TimeProvider,
        sdkContext: SdkContext
    ): Lazy<SharingInteractor> {
        return lazy {
            DaggerSharingSdkComponent.builder()
                .repository(
                    SharingRepositoryImpl(
                        slnetClient = slnet.client,
                        timeProvider = timeProvider,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .build()
                .sharingInteractor
        }
    }

    /**
     * The stories repository uses the slnet client and the userSettings cache.
     */
    @Provides
    @SdkScope
    fun provideStoriesInteractor(
        slnet: SlnetComponent,
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext
    ): Lazy<StoriesInteractor> {
        return lazy {
            DaggerStoriesSdkComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .repository(
                    StoriesRepositoryImpl(
                        slnetClient = slnet.client,
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .build()
                .getStoriesInteractor()
        }
    }

    /**
     * galleryLoadLimit from visionConfig goes to the sub-component. The repository joins the Room
     * visionGalleryDao, the gallery downloader, the shared gallery directory provider, the slnet
     * client and the proxy factory.
     */
    @Provides
    @SdkScope
    fun provideVisionInteractor(
        slnet: SlnetComponent,
        sdkContext: SdkContext,
        sdkDatabase: SdkDatabase,
        visionProxyFactory: VisionProxyFactory,
        downloader: GalleryDownloader,
        dirProvider: GalleryDirProvider
    ): Lazy<VisionInteractor> {
        return lazy {
            DaggerVisionSdkComponent.builder()
                .visionGalleryLoadLimit(sdkContext.sdkConfig.visionConfig.galleryLoadLimit)
                .repository(
                    VisionRepositoryImpl(
                        visionGalleryDao = sdkDatabase.visionGalleryDao,
                        downloader = downloader,
                        dirProvider = dirProvider,
                        slnetClient = slnet.client,
                        visionProxyFactory = visionProxyFactory,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .scheduler(sdkContext.coreScheduler)
                .build()
                .visionInteractor
        }
    }

    /**
     * Configured with the whole slnetConfig. Its only consumer here is the vision repository.
     */
    @Provides
    @SdkScope
    fun provideVisionProxyFactory(sdkContext: SdkContext): VisionProxyFactory =
        VisionProxyFactoryImpl(sdkContext.sdkConfig.slnetConfig)

    /**
     * Application-backed download state storage. Its only consumer here is the gallery downloader.
     */
    @Provides
    @SdkScope
    fun provideGalleryDownloadStorage(application: Application): GalleryDownloadStorage =
        GalleryDownloadStorageImpl(application)

    /**
     * Shares the gallery directory provider with the vision repository and the cookie jar with the
     * slnet component.
     */
    @Provides
    @SdkScope
    fun provideGalleryDownloader(
        application: Application,
        downloadStorage: GalleryDownloadStorage,
        dirProvider: GalleryDirProvider,
        cookieJar: CleanableCookieJar,
        sdkContext: SdkContext
    ): GalleryDownloader = GalleryDownloaderImpl(
        context = application,
        downloadStorage = downloadStorage,
        dirProvider = dirProvider,
        cookieJar = cookieJar,
        scheduler = sdkContext.coreScheduler
    )

    /**
     * One gallery directory provider, shared by the downloader and the vision repository.
     */
    @Provides
    @SdkScope
    fun provideGalleryDirProvider(
        application: Application
    ): GalleryDirProvider = GalleryDirProviderImpl(application)

    /**
     * The wear engine sub-component is given the Application itself and the core scheduler.
     */
    @Provides
    @SdkScope
    fun provideWearEngineInteractor(
        application: Application,
        sdkContext: SdkContext
    ): Lazy<WearEngineInteractor> {
        return lazy {
            DaggerWearEngineSdkComponent.builder()
                .application(application)
                .scheduler(sdkContext.coreScheduler)
                .build()
                .wearEngineInteractor
        }
    }

    /**
     * The docs repository gets its icons base URL from docsConfig.
     */
    @Provides
    @SdkScope
    fun provideDocsInteractor(
        slnet: SlnetComponent,
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext
    ): Lazy<DocsInteractor> {
        return lazy {
            DaggerDocsSdkComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .repository(
                    DocsRepositoryImpl(
                        iconsBaseUrl = sdkContext.sdkConfig.docsConfig.iconsBaseUrl,
                        slnetClient = slnet.client,
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                )
                .build()
                .getDocsInteractor()
        }
    }

    /**
     * Takes the whole ModuleAvailabilityManager map as a plain Map, so Dagger builds every entry
     * before this provider runs. Each map provider reads value on its interactors, so the first
     * injection of Lazy<ModulesInteractor> already builds the device, feature config and cmd
     * interactors. The smart comfort entry also reads the device interactor when enabled.
     */
    @Provides
    @SdkScope
    fun provideModulesInteractor(
        appSettingsInteractor: Lazy<AppSettingsInteractor>,
        cacheStorageFactory: CacheStorageFactory,
        sdkContext: SdkContext,
        slnetComponent: SlnetComponent,
        moduleAvailabilityManagers: Map<String, @JvmSuppressWildcards ModuleAvailabilityManager>
    ): Lazy<ModulesInteractor> {
        return lazy {
            DaggerModulesSdkComponent.builder()
                .scheduler(sdkContext.coreScheduler)
                .oldModulesProvider(OldModulesProviderImpl(appSettingsInteractor.value))
                .moduleAvailabilityManager(moduleAvailabilityManagers)
                .repository(
                    ModulesRepositoryImpl(
                        slnetClient = slnetComponent.client,
                        cacheStorage = cacheStorageFactory.userSettings,
                        scheduler = sdkContext.coreScheduler
                    )
                ).build()
                .modulesInteractor
        }
    }

    /**
     * The modules interactor builds its own OldModulesProviderImpl inside its lazy block rather
     * than taking this binding, so the two are separate instances. Because this provider reads
     * value at once, it builds the app settings interactor as soon as it runs.
     */
    @Provides
    @SdkScope
    fun provideModuleToggleManager(
        appSettingsInteractor: Lazy<AppSettingsInteractor>
    ): OldModulesProvider {
        return OldModulesProviderImpl(appSettingsInteractor.value)
    }

    /**
     * Map entry under MODULE_MAP. It reads both interactors' value at once, so building the map
     * builds the device and feature config interactors.
     */
    @Provides
    @IntoMap
    @StringKey(MODULE_MAP)
    @SdkScope
    fun provideMapModuleAvailabilityManager(
        deviceInteractor: Lazy<DeviceInteractor>,
        featureConfigInteractor: Lazy<FeatureConfigInteractor>
    ): ModuleAvailabilityManager {
        return MapModuleAvailabilityManager(
            deviceInteractor = deviceInteractor.value,
            featureConfigInteractor = featureConfigInteractor.value
        )
    }

    /**
     * Map entry under MODULE_SMART_COMFORT. The check runs once, when Dagger first builds the map.
     */
    @Provides
    @IntoMap
    @StringKey(MODULE_SMART_COMFORT)
    @SdkScope
    fun provideSmartComfortModuleAvailabilityManager(
        deviceInteractor: Lazy<DeviceInteractor>,
        sdkContext: SdkContext
    ): ModuleAvailabilityManager {
        // When smartComfortEnabled is true, the manager is built from the device interactor, which
        // is read at once.
        return if (sdkContext.sdkConfig.modulesConfig.smartComfortEnabled) {
            SmartComfortModuleAvailabilityManager(deviceInteractor.value)
        } else {
            // When smartComfortEnabled is false, the key is still present in the map and maps to
            // ModuleAvailabilityManagerDummy rather than being left out.
            ModuleAvailabilityManagerDummy
        }
    }

    /**
     * Map entry under MODULE_COMMANDS. Reading cmdInteractor.value here builds the whole cmd
     * sub-component, including its worker provider and repository, when the map is built.
     */
    @Provides
    @IntoMap
    @StringKey(MODULE_COMMANDS)
    @SdkScope
    fun provideCommandsModuleAvailabilityManager(
        deviceInteractor: Lazy<DeviceInteractor>,
        cmdInteractor: Lazy<CmdInteractor>
    ): ModuleAvailabilityManager {
        return CommandsModuleAvailabilityManager(
            deviceInteractor = deviceInteractor.value,
            cmdInteractor = cmdInteractor.value
        )
    }

    /**
     * Map entry under MODULE_ELECTRIC_STATUS, built only from the device interactor.
     */
    @Provides
    @IntoMap
    @StringKey(MODULE_ELECTRIC_STATUS)
    @SdkScope
    fun provideElectricStatusModuleAvailabilityManager(
        deviceInteractor: Lazy<DeviceInteractor>
    ): ModuleAvailabilityManager {
        return ElectricStatusModuleAvailabilityManager(
            deviceInteractor = deviceInteractor.value
        )
    }

    /**
     * Map entry under MODULE_HOLIDAY. It is the only entry that does not depend on any Lazy
     * interactor.
     */
    @Provides
    @IntoMap
    @StringKey(MODULE_HOLIDAY)
    @SdkScope
    fun provideHolidayModuleAvailabilityManager(
        holidayDateManager: HolidayDateManager
    ): ModuleAvailabilityManager {
        return HolidayModuleAvailabilityManager(
            holidayDateManager = holidayDateManager
        )
    }

    /**
     * Backed by the shared time provider. Its only consumer here is the holiday module
     * availability manager.
     */
    @Provides
    @SdkScope
    fun provideHolidayDateManager(
        timeProvider: TimeProvider
    ): HolidayDateManager =
        HolidayDateManagerImpl(timeProvider)
}
