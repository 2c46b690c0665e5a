/*
 * Declares the Dagger component that builds the SDK's object graph. Callers pass objects created
 * outside the graph through the Builder, such as the context, application, locale, time, database,
 * feedback channels and Bluetooth helpers, then call build(). The bindings in SdkModule and
 * SdkListenersModule use those instances to produce the interactors, managers and listener sets
 * that the properties below expose. Each builder setter takes a non-null parameter, so Dagger's
 * generated build() throws if any of them was not called.
 */
package ru.bravania.sdk

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.lib.slid.SlidComponent
import ru.bravania.lib.slnet.SlnetComponent
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.HolidayDateManager
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.agreement.domain.AgreementInteractor
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appproperties.domain.AppPropertiesInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider
import ru.bravania.sdk.common.auth.AuthListener
import ru.bravania.sdk.common.bluetooth.BluetoothManager
import ru.bravania.sdk.common.network.NetworkManager
import ru.bravania.sdk.common.selected.OnSelectedListener
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.connection.domain.ConnectionInteractor
import ru.bravania.sdk.db.SdkDatabase
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManagerProvider
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.feedback.data.FeedbackChannels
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
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor
import kotlin.Lazy

/**
 * Bindings marked with SdkScope are created once per SdkComponent instance. Building a second
 * component gives a separate set of scoped objects.
 */
@SdkScope
@Component(
    modules = [SdkModule::class, SdkListenersModule::class]
)
/**
 * Each property is a provision method that Dagger implements. The return type is the binding key,
 * so reading a property yields whatever the modules or a bound instance supply for that type.
 */
interface SdkComponent {
    /**
     * Each setter returns the Builder so calls can be chained. The order of the calls does not
     * matter, but all of them must happen before build().
     */
    @Component.Builder
    interface Builder {
        /**
         * SdkContext is bound by type with no qualifier. A module that also provides SdkContext
         * would cause a duplicate-binding error at compile time.
         */
        @BindsInstance
        fun sdkContext(sdkContext: SdkContext): Builder

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun localeManager(localeManager: LocaleManager): Builder

        @BindsInstance
        fun timeProvider(timeProvider: TimeProvider): Builder

        // SdkDatabase is internal to the SDK; SdkManager is the one caller of this setter.
        @Suppress("EXPOSED_PARAMETER_TYPE")
        @BindsInstance
        fun sdkDatabase(sdkDatabase: SdkDatabase): Builder

        /**
         * The FeedbackChannels instance passed here is the one injected wherever FeedbackChannels
         * is requested.
         */
        @BindsInstance
        fun feedbackChannels(feedbackChannels: FeedbackChannels): Builder

        // BLUETOOTH
        @BindsInstance
        fun bluetoothManager(bluetoothManager: BluetoothManager): Builder

        /**
         * The provider passed here is handed to every binding that requests
         * BluetoothDeviceManagerProvider. The graph does not create one of its own.
         */
        @BindsInstance
        fun bluetoothDeviceManagerProvider(
            bluetoothDeviceManagerProvider: BluetoothDeviceManagerProvider
        ): Builder

        /**
         * The same instance is returned later by the vinManagerProvider property, because a bound
         * instance is exposed as is.
         */
        @BindsInstance
        fun vinManagerProvider(vinManagerProvider: VinManagerProvider): Builder

        /**
         * The setter's name says "bluetooth", but the binding key is just CmdWorkerProvider. Every
         * consumer of CmdWorkerProvider in the graph gets this object.
         */
        @BindsInstance
        fun bluetoothCmdWorkerProvider(cmdWorkerProvider: CmdWorkerProvider): Builder

        /**
         * Like the setter above, this binds by type alone. Any XmlSettingsSlpProvider consumer
         * receives this instance, whatever transport it wraps.
         */
        @BindsInstance
        fun bluetoothXmlSettingsProvider(
            bluetoothXmlSettingsSlpProvider: XmlSettingsSlpProvider
        ): Builder

        /**
         * Validates that every bound instance is present and returns the component. Call it once
         * per SDK graph, since scoped objects are not shared across builds.
         */
        fun build(): SdkComponent
    }

    /**
     * These two are exposed as their own component types, so callers can reach the objects those
     * types expose through this graph.
     */
    val slnet: SlnetComponent
    val slid: SlidComponent

    val densityProvider: DensityProvider

    /**
     * This returns the TimeProvider instance supplied to the builder.
     */
    val timeProvider: TimeProvider
    val holidayDateManager: HolidayDateManager
    val localeManager: LocaleManager

    /**
     * The interactor properties are typed as kotlin.Lazy, so callers read value to get the
     * instance.
     */
    val visionInteractor: Lazy<VisionInteractor>
    val visionProxyFactory: VisionProxyFactory

    val userInteractor: Lazy<UserInteractor>
    val appPropertiesInteractor: Lazy<AppPropertiesInteractor>
    val appSettingsInteractor: Lazy<AppSettingsInteractor>
    val agreementInteractor: Lazy<AgreementInteractor>
    /**
     * Unlike most of the neighbouring properties, NetworkManager is exposed directly rather than
     * wrapped in Lazy.
     */
    val networkManager: NetworkManager
    val spotlightInteractor: Lazy<SpotlightInteractor>
    val connectionInteractor: Lazy<ConnectionInteractor>
    val mapsInteractor: Lazy<MapsInteractor>
    val settingsInteractor: Lazy<SettingsInteractor>
    val docsInteractor: Lazy<DocsInteractor>
    val xmlSettingsInteractor: Lazy<XmlSettingsInteractor>
    val featureConfigInteractor: Lazy<FeatureConfigInteractor>

    val deviceInteractor: Lazy<DeviceInteractor>
    val trackInteractor: Lazy<TrackInteractor>
    val chartsInteractor: Lazy<ChartsInteractor>
    val storiesInteractor: Lazy<StoriesInteractor>
    val newsInteractor: Lazy<NewsInteractor>
    val profileInteractor: Lazy<ProfileInteractor>
    val scoringInteractor: Lazy<ScoringInteractor>

    val secretsInteractor: Lazy<SecretsInteractor>
    val widgetInteractor: Lazy<WidgetInteractor>
    val alarmWidgetInteractor: Lazy<AlarmWidgetInteractor>

    val modulesInteractor: Lazy<ModulesInteractor>
    val smartComfortInteractor: Lazy<SmartComfortInteractor>
    val geofencesInteractor: Lazy<GeofencesInteractor>

    val diagnosticsInteractor: Lazy<DiagnosticsInteractor>
    /**
     * The confirmation looper wrapper is exposed directly, beside its Lazy-wrapped interactor.
     */
    val confirmationStateLooper: ConfirmationStateLooperWrapper
    val confirmationInteractor: Lazy<ConfirmationInteractor>

    val parkingPayInteractor: Lazy<ParkingPayInteractor>
    val telemetryInteractor: Lazy<TelemetryInteractor>

    val vehiclesInteractor: Lazy<VehiclesInteractor>
    /**
     * This returns the same VinManagerProvider instance that was passed to the builder.
     */
    val vinManagerProvider: VinManagerProvider

    val cmdInteractor: Lazy<CmdInteractor>
    val obdInteractor: Lazy<ObdInteractor>
    val wearEngineInteractor: Lazy<WearEngineInteractor>
    val wizardInteractor: Lazy<WizardInteractor>
    val sharingInteractor: Lazy<SharingInteractor>
    val trunkInteractor: Lazy<TrunkInteractor>
    val feedbackInteractor: Lazy<FeedbackInteractor>
    val historyInteractor: Lazy<HistoryInteractor>
    val remindersInteractor: Lazy<RemindersInteractor>
    val securityInteractor: Lazy<SecurityInteractor>
    val serviceMessageInteractor: Lazy<ServiceMessageInteractor>

    /**
     * These are Set bindings, so callers should notify every element and not assume a fixed number
     * of listeners.
     */
    val onSelectedListeners: Set<OnSelectedListener>
    val sessionListeners: Set<SessionListener>
    val authListeners: Set<AuthListener>
    /**
     * AuthInteractor is exposed next to the listener sets and, like the other interactors, is
     * wrapped in Lazy.
     */
    val authInteractor: Lazy<AuthInteractor>
}
