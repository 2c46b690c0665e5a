/*
 * Wires the app-level part of the Dagger graph. Each @Provides method builds one implementation
 * and is marked @AppScope, so the scoped component keeps a single instance. Many providers simply
 * wrap the Application, while a few adapt SDK interactors to push-kit interfaces.
 * providePushKitManager loads the main push kit and an optional RuStore kit by class name, then
 * builds a separate PushKit component around them; the resulting PushKitManager feeds
 * providePushMessageConsumer and provideFeatureManager. Feature switches from AppConfig and the
 * running API level decide whether real or dummy implementations are bound for the alternate push
 * kit, wear-engine background tasks and shortcuts.
 */
package ru.bravania.app

import android.app.Application
import android.content.Context
import android.os.Build

import dagger.Module
import dagger.Provides

import io.reactivex.Completable
import io.reactivex.Scheduler

import ru.bravania.app.access.BiometricManager
import ru.bravania.app.access.BiometricManagerImpl
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProviderDummy
import ru.bravania.app.backgroundtasks.provider.WearEngineBackgroundTasksProvider
import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.biometric.LockSettingsStorageImpl
import ru.bravania.app.ble.BleConnectionPreferences
import ru.bravania.app.cmd.CmdNotificationManager
import ru.bravania.app.cmd.CmdNotificationManagerImpl
import ru.bravania.app.cmd.EngineTimerNotificationManager
import ru.bravania.app.cmd.EngineTimerNotificationManagerImpl
import ru.bravania.app.cmd.WebastoTimerNotificationManager
import ru.bravania.app.cmd.WebastoTimerNotificationManagerImpl
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.FeatureManager
import ru.bravania.app.feature.FeatureManagerImpl
import ru.bravania.app.feature.FeatureNavigator
import ru.bravania.app.feature.FeatureNavigatorImpl
import ru.bravania.app.feedback.FeedbackManager
import ru.bravania.app.feedback.FeedbackManagerImpl
import ru.bravania.app.fetch.DeviceFetchManager
import ru.bravania.app.fetch.DeviceFetchManagerImpl
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager
import ru.bravania.app.locale.LocaleSelectionManager
import ru.bravania.app.locale.LocaleSelectionManagerImpl
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.logincounter.AppLaunchCounterImpl
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.mapbox.MapboxUrlsProviderImpl
import ru.bravania.app.market.google.GooglePlayServiceManager
import ru.bravania.app.market.google.GooglePlayServiceManagerImpl
import ru.bravania.app.pushnotification.NotificationManager
import ru.bravania.app.pushnotification.NotificationManagerImpl
import ru.bravania.app.pushnotification.PushMessageConsumer
import ru.bravania.app.pushnotification.PushMessageConsumerImpl
import ru.bravania.app.pushnotification.UriManager
import ru.bravania.app.pushnotification.UriManagerImpl
import ru.bravania.app.session.ExpiredSessionManager
import ru.bravania.app.session.ExpiredSessionManagerImpl
import ru.bravania.app.sharing.trunk.TrunkLinkNotificationManager
import ru.bravania.app.sharing.trunk.TrunkLinkNotificationManagerImpl
import ru.bravania.app.sharing.trunk.TrunkManager
import ru.bravania.app.sharing.trunk.TrunkManagerImpl
import ru.bravania.app.shortcut.CmdShortcutManager
import ru.bravania.app.shortcut.CmdShortcutManagerDummy
import ru.bravania.app.shortcut.CmdShortcutManagerImpl
import ru.bravania.app.shortcut.ShortcutManager
import ru.bravania.app.shortcut.ShortcutManagerDummy
import ru.bravania.app.shortcut.ShortcutManagerImpl
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorageImpl
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.app.vibration.VibrationManagerImpl
import ru.bravania.app.vin.VinUpdateManager
import ru.bravania.app.vin.VinUpdateManagerImpl
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.ble.common.BleDetector
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.pushkit.DaggerPushKitComponent
import ru.bravania.pushkit.data.storage.PushKitProviderStorageImpl
import ru.bravania.pushkit.domain.PushKit
import ru.bravania.pushkit.domain.PushKitDummy
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.PushKitSelector
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager
import ru.bravania.pushkit.domain.model.PushKitProviderName
import ru.bravania.pushkit.domain.storage.PushKitProviderStorage
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.user.data.InvalidPushTokenException
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor

/**
 * providePushKitManager switches on MARKET_GOOGLE itself, so with these constants the Google
 * branch is the one taken.
 */
private const val MARKET_GOOGLE = "google"
private const val MARKET_HUAWEI = "huawei"

/**
 * These classes are referenced only as strings. A class absent from the build therefore surfaces
 * as ClassNotFoundException when the provider runs, not at compile time.
 */
private const val PUSH_KIT_GOOGLE = "ru.bravania.pushkit.firebase.data.FirebasePushKit"
private const val PUSH_KIT_HUAWEI = "ru.bravania.pushkit.huawei.data.HuaweiPushKit"
private const val PUSH_KIT_RUSTORE = "ru.bravania.pushkit.rustore.data.RuStorePushKit"

/**
 * Loaded reflectively only when wearEngineEnabled is on. The Class object itself, not an instance,
 * is handed to WearEngineBackgroundTasksProvider.
 */
private const val WEAR_ENGINE_WORKER = "ru.bravania.app.wearengine.WearEngineWorker"

/**
 * The ioScheduler given at construction belongs to the module rather than the graph. It is the
 * scheduler used by the push component, the command shortcut manager and the wear-engine provider.
 */
@Module
class AppModule constructor(
    private val ioScheduler: Scheduler
) {
    @Provides @AppScope
    fun provideNotificationManager(
        application: Application
    ): NotificationManager =
        NotificationManagerImpl(application)

    @Provides @AppScope
    fun provideTrunkLinkNotificationManager(
        application: Application
    ): TrunkLinkNotificationManager =
        TrunkLinkNotificationManagerImpl(application)

    /**
     * Adapts the push-kit delivery interface to UserInteractor.addToken, passing the token, check
     * flag and provider name through unchanged and returning its Completable as is.
     */
    @Provides @AppScope
    fun provideTokenDeliveryManager(
        userInteractor: UserInteractor
    ): TokenDeliveryManager = object : TokenDeliveryManager {
        override fun deliverToken(
            token: String,
            check: Boolean,
            provider: String
        ): Completable =
            userInteractor.addToken(
                token = token,
                check = check,
                provider = provider
            )
    }

    /**
     * Only InvalidPushTokenException and its subclasses count as invalid-token errors; every other
     * Throwable returns false.
     */
    @Provides @AppScope
    fun providerTokenDeliveryErrorManager(): TokenDeliveryErrorManager =
        object : TokenDeliveryErrorManager {
            override fun isInvalidTokenError(e: Throwable): Boolean =
                e is InvalidPushTokenException
        }

    /**
     * providePushKitManager reads the stored alternate provider name from this storage. Being
     * app-scoped, the same instance is also injected into FeatureManager.
     */
    @Provides @AppScope
    fun providePushKitStorage(application: Application): PushKitProviderStorage =
        PushKitProviderStorageImpl(application)

    /**
     * Assembles the PushKitManager in three steps: instantiate the main kit, decide the alternate
     * provider name, then build a PushKit component around both.
     */
    @Provides @AppScope
    fun providePushKitManager(
        application: Application,
        deliveryManager: TokenDeliveryManager,
        deliveryErrorManager: TokenDeliveryErrorManager,
        pushKitProviderStorage: PushKitProviderStorage,
        appConfig: AppConfig
    ): PushKitManager {
        // The market push kit is loaded by class name
        val firebasePushKit = when (MARKET_GOOGLE) {
            // The class must have a public no-argument constructor, or getConstructor throws
            // NoSuchMethodException. The when result is cast to PushKit, which fails with
            // ClassCastException if the class does not implement it.
            MARKET_GOOGLE -> Class.forName(PUSH_KIT_GOOGLE)
                .getConstructor().newInstance()
            // This branch would need a public constructor taking a Context and passes the
            // Application. With the constant subject above, it is not the branch selected.
            MARKET_HUAWEI -> Class.forName(PUSH_KIT_HUAWEI)
                .getConstructor(Context::class.java).newInstance(application)
            else -> error("unexpected market: google")
        } as PushKit

        // A stored name is used only when rustorePushEnabled is on and the name equals some
        // PushKitProviderName.providerName; otherwise the result is DUMMY. For example, a name
        // matching RUSTORE's providerName gives RUSTORE with the switch on and DUMMY with it off,
        // and a null or unmatched name always gives DUMMY.
        val altPushKitProviderName = pushKitProviderStorage.altProvider
            ?.takeIf { appConfig.featuresConfig.rustorePushEnabled }
            ?.let { stored ->
                PushKitProviderName.values().find { it.providerName == stored }
            }
            ?: PushKitProviderName.DUMMY

        // altPushKitProviderName goes both to the builder and to PushKitSelector, so keep the two
        // in step if the way it is chosen changes. The flavor passed here is a fixed literal.
        val pushKitModule = DaggerPushKitComponent.builder()
            .context(context = application)
            .flavor(flavor = "starlineGoogle")
            .scheduler(scheduler = ioScheduler)
            .deliveryManager(deliveryManager = deliveryManager)
            .deliveryErrorManager(deliveryErrorHandler = deliveryErrorManager)
            .altPushKitProviderName(altPushKitProviderName)
            .pushKit(
                PushKitSelector(
                    altProviderName = altPushKitProviderName,
                    mainPushKit = firebasePushKit,
                    altPushKit = if (altPushKitProviderName == PushKitProviderName.RUSTORE) {
                            // The RuStore class is looked up only when RUSTORE was chosen; any
                            // other name gets PushKitDummy. A load or cast failure here aborts the
                            // whole provider.
                            Class.forName(PUSH_KIT_RUSTORE)
                                .getConstructor().newInstance() as PushKit
                        } else PushKitDummy
                )
            )
            .build()

        // The manager comes from the freshly built component. Because this method is @AppScope,
        // that component is built once per scoped graph.
        return pushKitModule.getManager()
    }

    @Provides @AppScope
    fun provideTrunkManager(
        application: Application
    ): TrunkManager =
        TrunkManagerImpl(application)

    /**
     * Binds the real wear-engine provider only when wearEngineEnabled is on.
     * wearEngineInteractor.value is read inside that branch only, so with the switch off the
     * interactor is never obtained through the lazy wrapper.
     */
    @Provides @AppScope
    fun provideBackgroundTasksManagerProvider(
        application: Application,
        appConfig: AppConfig,
        appSettingsInteractor: AppSettingsInteractor,
        wearEngineInteractor: Lazy<WearEngineInteractor>,
        featureConfigInteractor: FeatureConfigInteractor,
        ioScheduler: Scheduler
    ): BackgroundTasksManagerProvider =
        if (appConfig.featuresConfig.wearEngineEnabled) {
            val wearEngineWorker = Class.forName(WEAR_ENGINE_WORKER)
            // The ioScheduler used here is the module's constructor property, not the method
            // parameter that shadows it. The worker therefore gets the module's IO scheduler.
            WearEngineBackgroundTasksProvider(application, appConfig, appSettingsInteractor, wearEngineInteractor.value, featureConfigInteractor,
                wearEngineWorker, this.ioScheduler
            )
        }
        else {
            // The fallback when the switch is off takes no dependencies.
            BackgroundTasksManagerProviderDummy()
        }


    @Provides @AppScope
    fun provideFeedbackManager(
        application: Application
    ): FeedbackManager =
        FeedbackManagerImpl(application)

    @Provides @AppScope
    fun provideEngineTimerNotificationManager(
        application: Application
    ): EngineTimerNotificationManager =
        EngineTimerNotificationManagerImpl(application)

    @Provides @AppScope
    fun provideWebastoTimerNotificationManager(
        application: Application
    ): WebastoTimerNotificationManager =
        WebastoTimerNotificationManagerImpl(application)

    @Provides @AppScope
    fun provideCmdNotificationManager(
        application: Application
    ): CmdNotificationManager =
        CmdNotificationManagerImpl(application)

    @Provides @AppScope
    fun provideGooglePlayServiceManager(
        application: Application,
    ): GooglePlayServiceManager =
        GooglePlayServiceManagerImpl(application)


    /**
     * PushMessageConsumerImpl takes pushKitManager before uriManager, the reverse of this method's
     * parameter order. Keep the call's order when editing either side.
     */
    @Provides @AppScope
    fun providePushMessageConsumer(
            notificationManager: NotificationManager,
            appSettingsInteractor: AppSettingsInteractor,
            uriManager: UriManager,
            pushKitManager: PushKitManager,
            timeProvider: TimeProvider,
    ): PushMessageConsumer =
        PushMessageConsumerImpl(notificationManager, appSettingsInteractor, pushKitManager, uriManager, timeProvider)

    @Provides @AppScope
    fun provideUriManager(
        application: Application
    ): UriManager =
        UriManagerImpl(application)

    /**
     * android.content.pm.ShortcutManager exists from API 25 (N_MR1), so below that level the dummy
     * object is bound instead.
     */
    @Provides @AppScope
    fun provideShortcutManager(
        application: Application
    ): ShortcutManager =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            ShortcutManagerImpl(application)
        else
            ShortcutManagerDummy


    /**
     * Uses the same API-level check as provideShortcutManager, so on supported devices the
     * injected shortcutManager is the real implementation. No parameter shadows ioScheduler here,
     * so the module's constructor value is used.
     */
    @Provides @AppScope
    fun provideCmdShortcutManager(
        application: Application,
        shortcutManager: ShortcutManager
    ): CmdShortcutManager =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            CmdShortcutManagerImpl(application, ioScheduler, shortcutManager)
        else
            CmdShortcutManagerDummy

    @Provides @AppScope
    fun provideAppLaunchCounter(
        application: Application
    ): AppLaunchCounter =
        AppLaunchCounterImpl(application)

    @Provides @AppScope
    fun provideLocaleSelectionManager(
        application: Application,
        localeManager: LocaleManager
    ): LocaleSelectionManager =
        LocaleSelectionManagerImpl(application, localeManager)

    @Provides @AppScope
    fun provideVinUpdateManager(
        deviceInteractor: DeviceInteractor,
        settingsInteractor: SettingsInteractor,
        vinManagerProvider: VinManagerProvider
    ): VinUpdateManager =
        VinUpdateManagerImpl(deviceInteractor, settingsInteractor, vinManagerProvider)

    @Provides @AppScope
    fun provideDeviceFetchManager(
        authInteractor: AuthInteractor,
        userInteractor: UserInteractor
    ): DeviceFetchManager =
        DeviceFetchManagerImpl(authInteractor, userInteractor)

    @Provides @AppScope
    fun provideExpiredSessionManager(
        authInteractor: AuthInteractor,
        securityInteractor: SecurityInteractor
    ): ExpiredSessionManager =
        ExpiredSessionManagerImpl(authInteractor, securityInteractor)

    @Provides @AppScope
    fun provideDeviceUpdatePriorityStorage(
        application: Application
    ): DeviceUpdatePriorityStorage =
        DeviceUpdatePriorityStorageImpl(application)

    @Provides @AppScope
    fun provideMapboxUrlsProvider(
        appConfig: AppConfig
    ): MapboxUrlsProvider =
        MapboxUrlsProviderImpl(appConfig)

    @Provides @AppScope
    fun provideLockSettingsStorage(
            application: Application
    ): LockSettingsStorage =
            LockSettingsStorageImpl(application)

    /**
     * Passes every dependency by position in the declared order, so adding or reordering a
     * FeatureManagerImpl constructor argument means editing both lists identically. uiScheduler
     * carries no qualifier, so Dagger resolves it by type alone to the same Scheduler binding that
     * the ioScheduler parameter of provideBackgroundTasksManagerProvider receives.
     */
    @Provides @AppScope
    fun provideFeatureManager(
            appConfig: AppConfig,
            application: Application,
            authInteractor: AuthInteractor,
            securityInteractor: SecurityInteractor,
            cmdInteractor: CmdInteractor,
            deviceInteractor: DeviceInteractor,
            featureConfigInteractor: FeatureConfigInteractor,
            userInteractor: UserInteractor,
            newsInteractor: NewsInteractor,
            applicationUpdateManager: ApplicationUpdateManager,
            appUpdateVersionCheckManager: AppUpdateVersionCheckManager,
            cmdNotificationManager: CmdNotificationManager,
            engineTimerNotificationManager: EngineTimerNotificationManager,
            webastoTimerNotificationManager: WebastoTimerNotificationManager,
            backgroundTasksManagerProvider: BackgroundTasksManagerProvider,
            vinUpdateManager: VinUpdateManager,
            deviceFetchManager: DeviceFetchManager,
            expiredSessionManager: ExpiredSessionManager,
            localeManager: LocaleManager,
            pushKitManager: PushKitManager,
            featureNavigator: FeatureNavigator,
            demoManager: DemoManager,
            bleConnectionPreferences: BleConnectionPreferences,
            bleDetector: BleDetector,
            recoveryManagerProvider: RecoveryManagerProvider,
            lockSettingsStorage: LockSettingsStorage,
            pushKitProviderStorage: PushKitProviderStorage,
            uiScheduler: Scheduler
    ): FeatureManager =
            FeatureManagerImpl(
                    appConfig,
                    application,
                    authInteractor,
                    securityInteractor,
                    cmdInteractor,
                    deviceInteractor,
                    featureConfigInteractor,
                    userInteractor,
                    newsInteractor,
                    applicationUpdateManager,
                    appUpdateVersionCheckManager,
                    cmdNotificationManager,
                    engineTimerNotificationManager,
                    webastoTimerNotificationManager,
                    backgroundTasksManagerProvider,
                    vinUpdateManager,
                    deviceFetchManager,
                    expiredSessionManager,
                    localeManager,
                    pushKitManager,
                    featureNavigator,
                    demoManager,
                    bleConnectionPreferences,
                    bleDetector,
                    recoveryManagerProvider,
                    lockSettingsStorage,
                    pushKitProviderStorage,
                    uiScheduler
            )

    /**
     * Needs no dependencies. Being app-scoped, the one navigator instance is shared by
     * FeatureManager and every other place that injects it.
     */
    @Provides @AppScope
    fun provideFeatureNavigator(): FeatureNavigator =
            FeatureNavigatorImpl()

    @Provides @AppScope
    fun provideVibrationManager(
            application: Application
    ): VibrationManager =
            VibrationManagerImpl(application)

    @Provides @AppScope
    fun provideBiometricManager(
        application: Application
    ): BiometricManager =
        BiometricManagerImpl(application)
}
