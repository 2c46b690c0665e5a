/*
 * Sets up the application's process-wide state once, in the main process only: onCreate builds the
 * whole object graph in initDI and then starts logging, the RxJava error hook, the Fresco image
 * pipeline and several startup subscriptions. initDI goes first because every later step reads
 * appComponent or SdkManager.sdkComponent, and both are set up inside it. The bluetooth managers
 * share one single-thread scheduler, while network work and the Dagger modules get
 * Schedulers.io(). Long-lived subscriptions are kept in disposables under the integer keys in the
 * companion object. The class also supplies WorkManager's configuration and Coil's image loader.
 */
package ru.bravania.app

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import ru.gardavex.ble.sle.DefaultSleComponent
import ru.bravania.app.ble.BleModule
import ru.bravania.app.ble.BluetoothDeviceSerialManagerImpl
import ru.bravania.app.client.ClientInfoProvider
import ru.bravania.app.cmd.CmdModule
import ru.bravania.app.config.SlidConfigImpl
import ru.bravania.app.config.SlnetConfigImpl
import ru.bravania.app.demo.DemoManagerInMemory
import ru.bravania.app.feature.widget.AppWidgetKit
import ru.bravania.app.fresco.OkHttpNetworkFetcherSelector
import ru.bravania.app.holiday.di.HolidayModeModule
import ru.bravania.app.informing.InformingModule
import ru.bravania.app.locale.DEPRECATED_LOCALES
import ru.bravania.app.log.CrashlyticsLog
import ru.bravania.app.log.CrashlyticsReporter
import ru.bravania.app.network.ServerConfigImpl
import ru.bravania.app.network.ServerConfigStorage
import ru.bravania.app.network.ServerConfigStorageDummy
import ru.bravania.app.network.ServerConfigStorageImpl
import ru.bravania.app.network.UrlsStorageImpl
import ru.bravania.app.player.PlayerMediaSourceFactoryFactory
import ru.bravania.app.rx.RxCriticalException
import ru.bravania.app.servicemessage.RemoteConfigProvider
import ru.bravania.app.servicemessage.RemoteConfigProviderStorageImpl
import ru.bravania.app.sharing.trunk.TrunkKit
import ru.bravania.app.shortcut.ShortcutKit
import ru.bravania.app.util.isStarLineDebug
import ru.bravania.app.wear.WearModule
import ru.bravania.lib.ble.common.BleManagerImpl
import ru.bravania.lib.ble.common.BondManagerImpl
import ru.bravania.lib.ble.common.HidManagerImpl
import ru.bravania.lib.ble.wintec.DefaultWintecComponent
import ru.bravania.lib.log.Log
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.AndroidLog
import ru.bravania.lib.log.impl.CompositeLog
import ru.bravania.lib.log.impl.FileLog
import ru.bravania.lib.okhttp.tls.supportedRootCA
import ru.bravania.lib.remoteconfig.domain.RemoteConfigDefaultValues
import ru.bravania.lib.std.CustomThreadFactory
import ru.bravania.lib.std.android.getVersionCode
import ru.bravania.lib.std.android.getVersionName
import ru.bravania.lib.std.lifecycle.android.CustomWorkerFactory
import ru.bravania.lib.std.lifecycle.android.LifecycleApplication
import ru.bravania.lib.std.locale.android.ItemLocale
import ru.bravania.lib.std.locale.android.ItemLocaleDefault
import ru.bravania.lib.std.locale.android.ItemLocaleForced
import ru.bravania.lib.std.locale.android.LocaleManagerImpl
import ru.bravania.lib.std.locale.android.LocaleStorageImpl
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.time.ntp.NtpTimeProvider
import ru.bravania.pushkit.PushKitManagerProvider
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.PushKitReceiver
import ru.bravania.sdk.DbConfig
import ru.bravania.sdk.DocsConfig
import ru.bravania.sdk.IconsConfig
import ru.bravania.sdk.MapConfig
import ru.bravania.sdk.MapType
import ru.bravania.sdk.ModulesConfig
import ru.bravania.sdk.PersonalizationConfig
import ru.bravania.sdk.SdkConfig
import ru.bravania.sdk.SdkContext
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.StarLineMapsConfig
import ru.bravania.sdk.StatisticsConfig
import ru.bravania.sdk.VehiclesConfig
import ru.bravania.sdk.VisionConfig
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.bluetooth.BluetoothManagerImpl
import ru.bravania.sdk.device.ble.combined.BluetoothCmdWorkerProvider
import ru.bravania.sdk.device.ble.combined.BluetoothDeviceManagerProviderImpl
import ru.bravania.sdk.device.ble.combined.BluetoothXmlSettingsWorkerProviderImpl
import ru.bravania.sdk.device.ble.combined.VinManagerProviderImpl
import ru.bravania.sdk.featureconfig.domain.model.UrlsImpl
import ru.bravania.sdk.feedback.data.FeedbackChannels
import ru.bravania.sdk.feedback.data.FeedbackChannelsDummy
import ru.bravania.sdk.feedback.data.FeedbackChannelsJiraAndChatwoot
import ru.bravania.sdk.security.domain.SecurityConfig

class BravaNia : LifecycleApplication(), PushKitManagerProvider,
    Configuration.Provider, ImageLoaderFactory {

    /**
     * Set only at the end of initDI. Reading it earlier, or in a secondary process where onCreate
     * returns before initDI, throws UninitializedPropertyAccessException, so every accessor built
     * on it is valid only after the main process has finished onCreate.
     */
    internal lateinit var appComponent: AppComponent
    /**
     * Holds the five startup subscriptions, each added under its own key from the companion
     * object.
     */
    private val disposables = Disposables()

    /**
     * Built when the Application object is constructed, before onCreate runs. It is handed out
     * through getWorkManagerConfiguration, so WorkManager creates workers through
     * CustomWorkerFactory and logs only at INFO level or above.
     */
    private val workManagerConfiguration = Configuration.Builder()
        .setWorkerFactory(CustomWorkerFactory(this))
        .setMinimumLoggingLevel(android.util.Log.INFO)
        .build()

    /**
     * Delegates to the Dagger component, so the push kit manager can only be reached after initDI
     * has assigned appComponent.
     */
    override val pushKitManager: PushKitManager get() = appComponent.pushKitManager

    /**
     * Runs before onCreate, so that classes from secondary dex files can already be loaded when
     * any initialization code executes.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Returns true whenever the answer is unknown: no ActivityManager, a null process list or an
     * empty one. It returns false only when a list is present and no entry has both this pid and a
     * process name equal to packageName. For example, a process named packageName + ":remote"
     * gives false.
     */
    private fun isMainProcess(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val processes = activityManager.runningAppProcesses ?: return true
        if (processes.isEmpty()) {
            return true
        }
        val myPid = android.os.Process.myPid()
        return processes.any { it.processName == packageName && it.pid == myPid }
    }

    override fun onCreate() {
        super.onCreate()
        // runCatching turns any exception thrown while querying processes into true, so in doubt
        // the full startup runs. Returning early skips all initialization and leaves appComponent
        // unset in that process.
        if (!runCatching { isMainProcess() }.getOrDefault(true)) {
            SLog.w(TAG, "[onCreate] process ignored = %s", android.os.Process.myPid())
            return
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Has to come first: every call below reads appComponent or SdkManager.sdkComponent.
        initDI()
        // Asynchronous: SLog.initialize runs only after both settings sources have emitted and the
        // result has been delivered on the UI scheduler.
        initSLog()
        initRxErrorHandler()
        initFresco()
        RxBleClient.setLogLevel(Int.MAX_VALUE)
        observePushMessage()
        // Together with initFeatureManager, this reads a component accessor only so that Dagger
        // creates the object during startup instead of on its first use.
        initSoundPlayer()
        initFeatureManager()
        getFeatureConfigKeys()
        getBaseUrl()
        SLog.d(TAG, "[onCreate] completed")
    }

    /**
     * Builds Fresco's pipeline on the SDK's slid HTTP client and passes a network fetcher that is
     * given the slnet base URL and both raw clients. The slnet URL uses the same precedence as
     * SlnetConfigImpl in initDI: the debug server config's slnetUri, then the stored urls' slnet,
     * then the fixed default. Keep the two chains in step so images and API calls go to the same
     * host.
     */
    private fun initFresco() {
        val listeners = setOf(RequestLoggingListener())
        val slidClient = SdkManager.sdkComponent.slid.client.rawClient
        val builder = OkHttpImagePipelineConfigFactory
            .newBuilder(this, slidClient)
            .setRequestListeners(listeners)
        val urlsStorage = appComponent.urlsStorage.getUrls()
        // Only debug builds read a stored server config; every other build gets the dummy storage,
        // whose result then falls through the casts below.
        val serverConfigStorage: ServerConfigStorage = if (isStarLineDebug()) {
            ServerConfigStorageImpl(applicationContext)
        } else {
            ServerConfigStorageDummy
        }
        // Any result that is not a ServerConfigImpl becomes null, which moves the choice on to the
        // next fallback.
        val serverConfig = serverConfigStorage.getServerConfig() as? ServerConfigImpl
        val slnetUrl = serverConfig?.slnetUri
            ?: (urlsStorage as? ru.bravania.sdk.featureconfig.domain.model.UrlsImpl)?.slnet
            ?: "https://mobapp.telematics.example/json/"
        val slnetClient = SdkManager.sdkComponent.slnet.client.rawClient
        val pipelineConfig = builder
            .setNetworkFetcher(OkHttpNetworkFetcherSelector(slnetUrl, slidClient, slnetClient))
            .build()
        Fresco.initialize(this, pipelineConfig)
        // Set after initialization, so only Fresco log messages at WARN level or above are emitted
        // from here on.
        FLog.setMinimumLoggingLevel(FLog.WARN)
    }

    /**
     * zipWith pairs the diagnostics settings with the app settings, and the lambda destructures
     * that Pair. Both values are only logged, and buildLog builds the same sink whatever they
     * contain. A failure in either source is logged and SLog.initialize is not called.
     */
    private fun initSLog() {
        disposables.add(
            DISPOSABLE_INIT_LOG,
            appComponent.diagnosticsInteractor.getSettings()
                .zipWith(appComponent.appSettingsInteractor.getSettings())
                .observeOn(appComponent.uiScheduler)
                .subscribe(
                    { (diagnosticSettings, appSettings) ->
                        SLog.v(
                            TAG,
                            "[initLog] " +
                                    "diagnosticSettings.enabled: %s, " +
                                    "appSettings.logsEnabled: %s",
                            diagnosticSettings.enabled,
                            appSettings.logsEnabled
                        )
                        SLog.initialize(buildLog(), CrashlyticsReporter())
                    },
                    { error ->
                        SLog.e(TAG, "[initLog] error=%s", error)
                    }
                )
        )
    }

    private fun initSoundPlayer() {
        appComponent.cmdSoundPlayer
    }

    private fun initFeatureManager() {
        appComponent.featureManager
    }

    /**
     * Log lines go to two sinks: FileLog writes under filesDir, and CrashlyticsLog forwards them.
     * getExternalFilesDir(null) returns null when external storage is unavailable. versionCode is
     * narrowed with toInt(). deviceInfo is formatted as "manufacturer model (device)", e.g. "M X
     * (x1)".
     */
    private fun buildLog(): Log {
        val app = applicationContext
        return CompositeLog(
            FileLog(
                app.filesDir,
                externalCacheDir = app.getExternalFilesDir(null),
                versionCode = app.getVersionCode().toInt(),
                versionName = app.getVersionName(),
                apiLevel = Build.VERSION.SDK_INT,
                deviceInfo = String.format(
                    "%s %s (%s)",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.DEVICE
                ),
                log = AndroidLog(),
            ),
            CrashlyticsLog()
        )
    }

    /**
     * With this handler installed, errors that RxJava cannot deliver to a subscriber are no longer
     * rethrown to the thread's uncaught-exception handler. They are wrapped in
     * RxCriticalException, logged with the original throwable and reported through SLog.report
     * instead.
     */
    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            val error = RxCriticalException(throwable?.message, throwable)
            SLog.e(TAG, throwable, "[initRxErrorHandler] failed: %s", throwable)
            SLog.report(error)
        }
    }

    /**
     * Builds every dependency in a fixed order: the BLE stack, remote config, the SDK context,
     * SdkManager, and finally the Dagger component that takes objects from all of them.
     * SdkManager.initialize has to come before AppWidgetKit.init and before the Dagger build,
     * because both read SdkManager.sdkComponent.
     */
    private fun initDI() {
        val config = AppConfig.create(this)
        val networkScheduler = Schedulers.io()
        // A single-thread executor makes all bluetooth managers built below run their work one
        // item at a time on one thread named through CustomThreadFactory("bt").
        val bleScheduler =
            Schedulers.from(Executors.newSingleThreadScheduledExecutor(CustomThreadFactory("bt")))
        val timeProvider = NtpTimeProvider(this)
        val rxBleClient = RxBleClient.create(this)
        val bleManager = BleManagerImpl(this, bleScheduler)
        val hidManager = HidManagerImpl(bleManager, bleScheduler)
        val bondManager = BondManagerImpl(this, bleManager, bleScheduler)
        // The two device components share one RxBleClient and the same BLE, HID and bond managers,
        // so their work goes through the same managers and the same scheduler.
        val sleComponent = DefaultSleComponent(
            this,
            rxBleClient,
            bleScheduler,
            bleManager,
            hidManager,
            bondManager,
        )
        val wintecComponent = DefaultWintecComponent(
            this,
            rxBleClient,
            bleScheduler,
            bleManager,
            hidManager,
            bondManager,
        )
        val defaultBluetoothManager = BluetoothManagerImpl(this, bleScheduler)
        val bluetoothCmdWorkerProvider = BluetoothCmdWorkerProvider(
            sleComponent.sleManager,
            wintecComponent.wintecManager,
            bleScheduler
        )
        val bluetoothDeviceManagerProvider = BluetoothDeviceManagerProviderImpl(
            sleComponent.sleManager,
            sleComponent.sslpManager,
            wintecComponent.wintecManager,
            timeProvider,
            bleScheduler,
        )
        val bluetoothXmlSettingsWorkerProvider = BluetoothXmlSettingsWorkerProviderImpl(
            sleComponent.sleManager,
            sleComponent.sslpManager,
            bleScheduler,
        )
        val bluetoothDeviceSerialManager = BluetoothDeviceSerialManagerImpl(
            sleComponent.sleManager,
            bleScheduler,
        )
        val remoteConfigProviderStorage = RemoteConfigProviderStorageImpl(this)
        // Values from R.xml.remote_config_defaults serve as the remote config defaults;
        // remoteConfigProvider is also passed on to migrateToRustoreConfig at the end of initDI.
        val remoteConfigDefaultValues = RemoteConfigDefaultValues(R.xml.remote_config_defaults)
        val remoteConfigProvider = RemoteConfigProvider(
            context = this,
            storage = remoteConfigProviderStorage,
            defaultValues = remoteConfigDefaultValues,
            appConfig = config,
            timeProvider = timeProvider,
            networkScheduler = networkScheduler,
        )
        val remoteConfig = remoteConfigProvider.remoteConfig
        val vinManagerProvider = VinManagerProviderImpl(
            sleComponent.sleManager,
            bleScheduler,
        )
        val clientInfoProvider = ClientInfoProvider(this)
        // config.userAgent is used as a format string filled with the version code, and
        // Locale.ENGLISH keeps the digits ASCII. For example, a template "App/%d" with version
        // code 123 gives "App/123".
        val userAgent = String.format(
            Locale.ENGLISH,
            config.userAgent,
            getVersionCode()
        )
        val demoManager = DemoManagerInMemory()
        // Makes the same debug-only choice as initFresco. This instance is also passed to the
        // Dagger component, so the app reads the same storage the SDK was configured from.
        val serverConfigStorage: ServerConfigStorage = if (isStarLineDebug()) {
            ServerConfigStorageImpl(applicationContext)
        } else {
            ServerConfigStorageDummy
        }
        val serverConfig = serverConfigStorage.getServerConfig() as? ServerConfigImpl
        val urlsStorage = UrlsStorageImpl(this)
        val urls = urlsStorage.getUrls() as? UrlsImpl
        // The slid and slnet base URLs each take the debug server config first, then the stored
        // urls, then a fixed default. appId and appSecret take the server config over AppConfig.
        // In a build without a ServerConfigImpl and without stored urls, both base URLs fall back
        // to the hard-coded defaults.
        val sdkContext = SdkContext(
            clientInfo = clientInfoProvider.clientInfo,
            config = SdkConfig(
                slid = SlidConfigImpl(
                    appId = serverConfig?.appId ?: config.appId,
                    appSecret = serverConfig?.appSecret ?: config.appSecret,
                    baseUrl = serverConfig?.slidUri ?: urls?.slid ?: "https://id.telematics.example/",
                    userAgent = userAgent,
                    demo = demoManager,
                    asyncTfaEnabled = config.featuresConfig.asyncTfaEnabled,
                ),
                slnet = SlnetConfigImpl(
                    baseUrl = serverConfig?.slnetUri ?: urls?.slnet
                    ?: "https://mobapp.telematics.example/json/",
                    userAgent = userAgent,
                    demo = demoManager,
                ),
                maps = StarLineMapsConfig(
                    userAgent = userAgent,
                    baseUrl = config.mapsBaseUrl,
                    accessToken = config.starlineMapsAccessToken,
                ),
                db = DbConfig(
                    name = "sdk_db",
                ),
                security = SecurityConfig(
                    maxFailedLoginCodeAttemptsCount = 3,
                    lockLoginCodeTime = 30,
                    gpsSetAttemptsCount = 3,
                ),
                vehicles = VehiclesConfig(
                    titleDownloading = getString(R.string.app_name),
                    descriptionDownloading = getString(R.string.downloading_vehicle),
                ),
                icons = IconsConfig(
                    titleDownloading = getString(R.string.app_name),
                    descriptionDownloading = getString(R.string.downloading_vehicle),
                ),
                map = MapConfig(
                    displayType = if (config.featuresConfig.useStarlineMaps) {
                        MapType.STARLINE
                    } else {
                        MapType.GOOGLE
                    },
                    theme = if (resources.getBoolean(R.bool.defaultDarkMapTheme)) {
                        AppSettings.Maps.Theme.DARK
                    } else {
                        AppSettings.Maps.Theme.UNKNOWN
                    },
                ),
                cmd = config.cmdConfig,
                statistics = StatisticsConfig(
                    apiKey = getString(R.string.statistic_api_key),
                    enabled = config.featuresConfig.statisticsEnabled,
                ),
                docs = DocsConfig(
                    baseDocsIconsUrl = config.docsIconsBaseUrl,
                ),
                modules = ModulesConfig(
                    smartComfortEnabled = config.featuresConfig.smartComfortEnabled,
                ),
                personalization = PersonalizationConfig(
                    oneRowTelemetry = resources.getBoolean(R.bool.defaultOneRowTelemetry),
                    mapVisibility = resources.getBoolean(R.bool.defaultMapVisibility),
                ),
                vision = VisionConfig(
                    defaultZoomLevel = 50,
                ),
            ),
            remoteConfig = remoteConfig,
        )
        val defaultLanguage = getString(R.string.default_app_lang)
        // Checked in order: a non-blank default_app_lang resource forces that language; otherwise
        // a system language listed in DEPRECATED_LOCALES forces "en"; otherwise the system default
        // is followed. For example, with a blank resource and a listed device language, the app
        // runs in "en".
        val itemLocale: ItemLocale = when {
            defaultLanguage.isNotBlank() -> ItemLocaleForced(defaultLanguage)
            DEPRECATED_LOCALES.contains(Locale.getDefault().language) ->
                ItemLocaleForced("en")
            else -> ItemLocaleDefault
        }
        SLog.v(
            TAG, "language def = %s curr = %s itemLocale = %s",
            defaultLanguage, Locale.getDefault().language, itemLocale
        )
        val localeStorage = LocaleStorageImpl(this, itemLocale)
        val localeManager = LocaleManagerImpl(localeStorage)
        // When feedbackVisible is off, the dummy channel set is passed instead.
        val feedbackChannels: FeedbackChannels = if (config.uiConfig.feedbackVisible) {
            FeedbackChannelsJiraAndChatwoot
        } else {
            FeedbackChannelsDummy
        }
        SdkManager.initialize(
            context = this,
            localeManager = localeManager,
            timeProvider = timeProvider,
            cmdWorkerProvider = bluetoothCmdWorkerProvider,
            bluetoothDeviceManagerProvider = bluetoothDeviceManagerProvider,
            bluetoothManager = defaultBluetoothManager,
            xmlSettingsSlpProvider = bluetoothXmlSettingsWorkerProvider,
            feedbackChannels = feedbackChannels,
            vinManagerProvider = vinManagerProvider,
            sdkContext = sdkContext,
        )
        AppWidgetKit.init(this, SdkManager.sdkComponent)
        // The Dagger modules share the io network scheduler. BleModule also gets the single
        // bluetooth scheduler and the recovery managers from both device components, and
        // uiScheduler is the Android main thread that the startup subscriptions observe on.
        appComponent = DaggerAppComponent.builder()
            .demo(demoManager)
            .application(this)
            .sdkComponent(SdkManager.sdkComponent)
            .appModule(AppModule(networkScheduler))
            .cmdModule(CmdModule(networkScheduler))
            .bleModule(
                BleModule(
                    sleRecoveryManager = sleComponent.recoveryManager,
                    wintecRecoveryManager = wintecComponent.recoveryManager,
                    rxRecoveryManager = bondManager,
                    bluetoothManager = defaultBluetoothManager,
                    bluetoothDeviceSerialManager = bluetoothDeviceSerialManager,
                    bleScheduler = bleScheduler,
                    networkScheduler = networkScheduler,
                )
            )
            .holidayModule(HolidayModeModule(networkScheduler))
            .wearModule(WearModule(networkScheduler))
            .informingModule(InformingModule(networkScheduler))
            .uiScheduler(AndroidSchedulers.mainThread())
            .appConfig(config)
            .serverConfigStorage(serverConfigStorage)
            .urlsStorage(urlsStorage)
            .playerMediaSourceFactoryFactory(
                PlayerMediaSourceFactoryFactory(SdkManager.sdkComponent.slnet.client.rawClient),
            )
            .build()
        // ShortcutKit and TrunkKit are initialized only after appComponent is assigned.
        // migrateToRustoreConfig also needs it, because it observes on appComponent.uiScheduler.
        ShortcutKit.init(this)
        TrunkKit.init(this)
        migrateToRustoreConfig(remoteConfigProvider)
    }

    /**
     * Every message from PushKitReceiver.pushMessage is passed to the component's push consumer.
     * An error is only logged, and it ends this subscription.
     */
    private fun observePushMessage() {
        disposables.add(
            DISPOSABLE_PUSH_MESSAGE,
            PushKitReceiver.pushMessage.subscribe(
                appComponent.pushMessageConsumer,
                { throwable -> SLog.e(TAG, "[observePushMessage] failed: %s", throwable) }
            )
        )
    }

    /**
     * The base URLs returned by featureConfigInteractor are only logged here, on success or
     * failure alike.
     */
    private fun getBaseUrl() {
        disposables.add(
            DISPOSABLE_GET_BASE_URL,
            appComponent.featureConfigInteractor.getBaseUrl()
                .observeOn(appComponent.uiScheduler)
                .subscribe(
                    { urls ->
                        SLog.v(
                            TAG,
                            "[getBaseUrl] succeed: %s",
                            urls
                        )
                    },
                    { throwable ->
                        SLog.e(
                            TAG,
                            "[getBaseUrl] failed: %s",
                            throwable
                        )
                    }
                )
        )
    }

    /**
     * doOnSubscribe runs on the thread that calls subscribe, here the main thread during onCreate,
     * because observeOn affects only downstream signals. Results and errors are only logged.
     */
    private fun getFeatureConfigKeys() {
        disposables.add(
            DISPOSABLE_GET_FEATURE_CONFIG_KEYS,
            appComponent.featureConfigInteractor.getFeatureConfigKeysRemote()
                .observeOn(appComponent.uiScheduler)
                .doOnSubscribe {
                    SLog.v(
                        TAG,
                        "[getFeatureConfigKeys] no args"
                    )
                }
                .subscribe(
                    { keys ->
                        SLog.v(
                            TAG,
                            "[getFeatureConfigKeys] succeed: %s",
                            keys
                        )
                    },
                    { throwable ->
                        SLog.e(
                            TAG,
                            "[getFeatureConfigKeys] failed: %s",
                            throwable
                        )
                    }
                )
        )
    }

    /**
     * Starts the remote config migration once at startup. Both its completion and its failure are
     * only logged on the UI scheduler.
     */
    private fun migrateToRustoreConfig(remoteConfigProvider: RemoteConfigProvider) {
        disposables.add(
            DISPOSABLE_MIGRATE_TO_RUSTORE_CONFIG,
            remoteConfigProvider.migrateToRustoreRemoteConfigProvider()
                .observeOn(appComponent.uiScheduler)
                .subscribe(
                    { SLog.v(TAG, "[migrateToRustoreConfig] succeed") },
                    { throwable ->
                        SLog.e(
                            TAG,
                            "[migrateToRustoreConfig] failed: %s",
                            throwable
                        )
                    }
                )
        )
    }

    companion object {
        private const val TAG = "BravaNia"

        // Keys of the subscriptions kept in disposables
        private const val DISPOSABLE_INIT_LOG = 1
        /**
         * Each subscription has its own distinct key, so none of them shares a slot in
         * disposables.
         */
        private const val DISPOSABLE_GET_FEATURE_CONFIG_KEYS = 2
        private const val DISPOSABLE_GET_BASE_URL = 3
        private const val DISPOSABLE_PUSH_MESSAGE = 4
        private const val DISPOSABLE_MIGRATE_TO_RUSTORE_CONFIG = 5
    }

    /**
     * WorkManager reads this when the Application implements Configuration.Provider, and it
     * returns the instance built at construction time.
     */
    override fun getWorkManagerConfiguration() = workManagerConfiguration

    /**
     * Coil asks the Application for its loader because the class implements ImageLoaderFactory.
     * This loader uses its own OkHttpClient configured with supportedRootCA, not the SDK clients
     * that Fresco uses.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .okHttpClient(OkHttpClient.Builder().supportedRootCA().build())
        .build()
}
