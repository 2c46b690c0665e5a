/*
 * Declares the app-wide Dagger graph. It is assembled through the nested Builder from an
 * Application, an SdkComponent, configuration objects and several module instances, and it hands
 * interactors, managers and storages to the rest of the app. Bindings come from three sources:
 * instances given to the builder, the listed modules, and the provision methods that SdkComponent
 * exposes. Dagger generates the wiring at compile time, so a type with no binding, or with two
 * unqualified bindings, fails the build instead of failing at runtime. Screen-level graphs are
 * reached through the members that return a nested Builder, and any binding scoped with AppScope
 * is shared by every caller of one component instance.
 */
package ru.bravania.app

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import kotlin.Lazy

import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.app.access.AccessViewComponent
import ru.bravania.app.access.BiometricManager
import ru.bravania.app.alarm.AlarmViewComponent
import ru.bravania.app.appupdate.CriticalAppUpdateViewComponent
import ru.bravania.app.backgroundtasks.provider.BackgroundTasksManagerProvider
import ru.bravania.app.biometric.LockSettingsStorage
import ru.bravania.app.ble.BleConnectionPreferences
import ru.bravania.app.ble.BleModule
import ru.bravania.app.ble.BluetoothDeviceSerialManager
import ru.bravania.app.cmd.CmdModule
import ru.bravania.app.cmd.CmdNotificationManager
import ru.bravania.app.cmd.CmdSoundPlayer
import ru.bravania.app.cmd.EngineTimerNotificationManager
import ru.bravania.app.cmd.WebastoTimerNotificationManager
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.dialog.DateTimePickerViewComponent
import ru.bravania.app.feature.FeatureManager
import ru.bravania.app.feature.FeatureNavigator
import ru.bravania.app.feedback.FeedbackManager
import ru.bravania.app.holiday.di.HolidayModeModule
import ru.bravania.app.holiday.di.HolidayModeViewComponent
import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager
import ru.bravania.app.inapppopup.di.AdviceModule
import ru.bravania.app.inapppopup.di.AppUpdateModule
import ru.bravania.app.inapppopup.di.InAppComponent
import ru.bravania.app.inapppopup.di.InAppModule
import ru.bravania.app.inapppopup.di.RateAppModule
import ru.bravania.app.inapppopup.spotlight.SpotlightViewComponent
import ru.bravania.app.inapppopup.spotlight.di.SpotlightModule
import ru.bravania.app.informing.InformingManager
import ru.bravania.app.informing.InformingModule
import ru.bravania.app.informing.InformingViewComponent
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManagerSelector
import ru.bravania.app.locale.LocaleSelectionManager
import ru.bravania.app.locale.LocaleViewComponent
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.app.map.MapThemeViewModelFactory
import ru.bravania.app.mapbox.MapboxUrlsProvider
import ru.bravania.app.market.google.GooglePlayServiceManager
import ru.bravania.app.network.ServerConfigStorage
import ru.bravania.app.network.UrlsStorage
import ru.bravania.app.onboarding.OnboardingComponent
import ru.bravania.app.player.PlayerMediaSourceFactoryFactory
import ru.bravania.app.pushnotification.NotificationManager
import ru.bravania.app.pushnotification.PushMessageConsumer
import ru.bravania.app.servicemessage.ServiceMessageComponent
import ru.bravania.app.sharing.trunk.TrunkLinkNotificationManager
import ru.bravania.app.sharing.trunk.TrunkManager
import ru.bravania.app.shortcut.CmdShortcutManager
import ru.bravania.app.unreadmessages.UnreadMessagesComponent
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage
import ru.bravania.app.vibration.VibrationManager
import ru.bravania.app.wear.WearConnectionManager
import ru.bravania.app.wear.WearModule
import ru.bravania.appupdate.startmanager.AppUpdateStartManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.lib.ble.common.BleDetector
import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.HolidayDateManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.rateapp.RateAppManager
import ru.bravania.sdk.SdkComponent
import ru.bravania.sdk.agreement.domain.AgreementInteractor
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.common.network.NetworkManager
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.connection.domain.ConnectionInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.maps.domain.MapsInteractor
import ru.bravania.sdk.modules.domain.ModulesInteractor
import ru.bravania.sdk.news.domain.NewsInteractor
import ru.bravania.sdk.obd.domain.ObdInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.scoring.domain.ScoringInteractor
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.stories.domain.StoriesInteractor
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.vehicles.data.DensityProvider
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vision.data.VisionProxyFactory
import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

/**
 * AppScope ties each binding annotated with it to one instance per built component. A binding in
 * these modules that carries a different scope is rejected at compile time. A scoped component
 * also cannot depend on a component that has the same scope, so SdkComponent must not use
 * AppScope.
 */
@AppScope
@Component(
        dependencies = [SdkComponent::class],
        modules = [
            AppModule::class,
            BleModule::class,
            CmdModule::class,
            InAppModule::class,
            RateAppModule::class,
            AppUpdateModule::class,
            SpotlightModule::class,
            AdviceModule::class,
            HolidayModeModule::class,
            WearModule::class,
            InformingModule::class,
            InteractorsModule::class
        ]
)
/**
 * Dagger generates the implementing class, named DaggerAppComponent by its convention. Kotlin
 * `val` members compile to getters such as getUiScheduler(), and Dagger reads those getters as
 * provision methods just as it reads the `fun` members. Mixing the two styles therefore changes
 * nothing in the graph.
 */
interface AppComponent {

    /**
     * A method that returns a subcomponent Builder gives a factory for a child graph. Each call
     * yields a fresh builder, and the child graph built from it can use every binding visible
     * here, including the instances passed to this component's Builder.
     */
    fun accessViewComponent(): AccessViewComponent.Builder

    fun inAppPopupComponent(): InAppComponent.Builder

    fun unreadMessagesComponent(): UnreadMessagesComponent.Builder

    fun alarmViewComponent(): AlarmViewComponent.Builder

    fun serviceMessageComponent(): ServiceMessageComponent.Builder

    fun criticalAppUpdateComponent(): CriticalAppUpdateViewComponent.Builder

    fun getDateTimePickerViewComponent(): DateTimePickerViewComponent.Builder

    fun localeViewComponent(): LocaleViewComponent.Builder

    /**
     * Declared as a property and not a function, but it resolves the same way as the
     * Builder-returning functions around it, through the generated getter.
     */
    val onboardingComponent: OnboardingComponent.Builder

    fun spotlightViewComponent(): SpotlightViewComponent.Builder

    val informingViewComponent: InformingViewComponent.Builder

    fun holidayModeViewComponent(): HolidayModeViewComponent.Builder

    /**
     * This is the exact Scheduler passed to Builder.uiScheduler, because that binding is
     * unqualified. No module may provide another unqualified Scheduler, or the graph has a
     * duplicate binding. A second scheduler would need a qualifier.
     */
    val uiScheduler: Scheduler

    /**
     * Bound as Application only. A request for plain Context is not satisfied by this instance
     * unless some module maps one type onto the other.
     */
    val application: Application

    val appLaunchCounter: AppLaunchCounter

    /**
     * Each interactor below must have exactly one source: InteractorsModule, another listed
     * module, or a provision method on SdkComponent. Dagger does not choose between two sources;
     * it reports a duplicate binding.
     */
    val authInteractor: AuthInteractor

    val appSettingsInteractor: AppSettingsInteractor

    val confirmationInteractor: ConfirmationInteractor

    val newsInteractor: NewsInteractor

    val settingsInteractor: SettingsInteractor

    val securityInteractor: SecurityInteractor

    val deviceInteractor: DeviceInteractor

    val vehiclesInteractor: VehiclesInteractor

    val sharingInteractor: SharingInteractor

    val feedbackInteractor: FeedbackInteractor

    val geofencesInteractor: GeofencesInteractor

    val historyInteractor: HistoryInteractor

    val userInteractor: UserInteractor

    val telemetryInteractor: TelemetryInteractor

    val chartsInteractor: ChartsInteractor

    val mapsInteractor: MapsInteractor

    val trackInteractor: TrackInteractor

    val scoringInteractor: ScoringInteractor

    val alarmWidgetInteractor: AlarmWidgetInteractor

    val profileInteractor: ProfileInteractor

    val docsInteractor: DocsInteractor

    val trunkInteractor: TrunkInteractor

    val visionInteractor: VisionInteractor

    val obdInteractor: ObdInteractor

    val spotlightInteractor: SpotlightInteractor

    val wizardInteractor: WizardInteractor

    val xmlSettingsInteractor: XmlSettingsInteractor

    val connectionInteractor: ConnectionInteractor

    val agreementInteractor: AgreementInteractor

    val smartComfortInteractor: SmartComfortInteractor

    val diagnosticsInteractor: DiagnosticsInteractor

    val parkingPayInteractor: ParkingPayInteractor

    val secretsInteractor: SecretsInteractor

    val storiesInteractor: StoriesInteractor

    val featureConfigInteractor: FeatureConfigInteractor

    val widgetInteractor: WidgetInteractor

    /**
     * The type is kotlin.Lazy, as the import shows, and not Dagger's own Lazy. Callers reach the
     * interactor through `.value`, and the graph must hold a binding for this wrapper type.
     */
    val wearEngineInteractor: Lazy<WearEngineInteractor>

    val modulesInteractor: ModulesInteractor

    val remindersInteractor: RemindersInteractor

    val serviceMessageInteractor: ServiceMessageInteractor

    val bluetoothDeviceSerialManager: BluetoothDeviceSerialManager

    val lockSettingsStorage: LockSettingsStorage

    val bleConnectionPreferences: BleConnectionPreferences

    val recoveryManagerProvider: RecoveryManagerProvider

    val pushKitManager: PushKitManager

    val cmdInteractor: CmdInteractor

    val cmdNotificationManager: CmdNotificationManager

    val engineTimerNotificationManager: EngineTimerNotificationManager

    val webastoTimerNotificationManager: WebastoTimerNotificationManager

    val playerMediaSourceFactoryFactory: PlayerMediaSourceFactoryFactory

    val holidayDateManager: HolidayDateManager

    val mapboxUrlsProvider: MapboxUrlsProvider

    val urlsStorage: UrlsStorage

    val serverConfigStorage: ServerConfigStorage

    /**
     * This is the same object handed to Builder.appConfig. The graph does not create a copy of its
     * own.
     */
    val appConfig: AppConfig

    val densityProvider: DensityProvider

    val visionProxyFactory: VisionProxyFactory

    val localeManager: LocaleManager

    val localeSelectionManager: LocaleSelectionManager

    val notificationManager: NotificationManager

    val cmdShortcutManager: CmdShortcutManager

    val backgroundTasksManagerProvider: BackgroundTasksManagerProvider

    val googlePlayServiceManager: GooglePlayServiceManager

    val networkManager: NetworkManager

    val feedbackManager: FeedbackManager

    val informingManager: InformingManager

    /**
     * Dagger fills a Set return type from multibinding contributions, such as IntoSet methods, in
     * the listed modules or the dependency. With no declaration or contribution for this set, the
     * build fails. A declared set with no elements comes back empty.
     */
    val informingAvailabilityManagers: Set<InformingAvailabilityManager>

    val informingAvailabilityManagerSelector: InformingAvailabilityManagerSelector

    val demoManager: DemoManager

    val appUpdateVersionCheckManager: AppUpdateVersionCheckManager

    val appUpdateStartManager: AppUpdateStartManager

    val biometricManager: BiometricManager

    val pushMessageConsumer: PushMessageConsumer

    val applicationUpdateManager: ApplicationUpdateManager

    val mapThemeViewModelFactory: MapThemeViewModelFactory

    val deviceUpdatePriorityStorage: DeviceUpdatePriorityStorage

    val rateAppManager: RateAppManager

    val bluetoothManager: BluetoothManager

    val wearConnectionManager: WearConnectionManager

    val bleDetector: BleDetector

    val trunkManager: TrunkManager

    val trunkLinkNotificationManager: TrunkLinkNotificationManager

    val timeProvider: TimeProvider

    val vibrationManager: VibrationManager

    val featureNavigator: FeatureNavigator

    val featureManager: FeatureManager

    val cmdSoundPlayer: CmdSoundPlayer

    /**
     * Every call made on this builder returns the same builder, so the calls can be chained in any
     * order before build().
     */
    @Component.Builder
    interface Builder {

        /**
         * Application, AppConfig, the scheduler, the player factory, the URL storage, the server
         * config storage and DemoManager are bound as given. The matching properties above return
         * these same objects, not instances that Dagger creates.
         */
        @BindsInstance
        fun application(context: Application): Builder

        /**
         * Not marked BindsInstance because SdkComponent is the component dependency. Its provision
         * methods become bindings here. Dependencies are always required, so build() throws
         * IllegalStateException when this call is skipped.
         */
        fun sdkComponent(sdkComponent: SdkComponent): Builder

        @BindsInstance
        fun appConfig(config: AppConfig): Builder

        @BindsInstance
        fun uiScheduler(uiScheduler: Scheduler): Builder

        @BindsInstance
        fun playerMediaSourceFactoryFactory(factory: PlayerMediaSourceFactoryFactory): Builder

        @BindsInstance
        fun urlsStorage(urls: UrlsStorage): Builder

        @BindsInstance
        fun serverConfigStorage(storage: ServerConfigStorage): Builder

        /**
         * These setters supply module instances, which is needed when a module carries constructor
         * state. If a module has a no-arg constructor, build() creates one when its setter is not
         * called. Otherwise build() throws IllegalStateException. Listed modules with no setter
         * here must be ones Dagger can create, or ones that need no instance.
         */
        fun bleModule(bleModule: BleModule): Builder

        fun cmdModule(cmdModule: CmdModule): Builder

        fun holidayModule(holidayModule: HolidayModeModule): Builder

        fun wearModule(wearModule: WearModule): Builder

        fun appModule(appModule: AppModule): Builder

        fun informingModule(informingModule: InformingModule): Builder

        /**
         * Binding the given DemoManager as an instance means no module may also provide an
         * unqualified DemoManager. Every consumer in this graph, and in the child graphs, sees
         * this one object.
         */
        @BindsInstance
        fun demo(demoManager: DemoManager): Builder

        /**
         * Checks that the dependency and every required module and instance were supplied, then
         * creates the graph. Each call makes a new component with its own set of AppScope
         * instances.
         */
        fun build(): AppComponent

    }

}
