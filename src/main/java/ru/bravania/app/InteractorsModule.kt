/*
 * Provides each interactor as a direct, app-scoped binding, starting from a Lazy wrapper that the
 * graph must supply. Each provider reads its wrapper's value once, when some consumer first needs
 * that interactor type. Because of @AppScope, the component then keeps that one instance and hands
 * it out from then on. The providers do not depend on one another, so the order in which they run
 * follows only from which interactor is requested first.
 */
package ru.bravania.app

import dagger.Module
import dagger.Provides
import ru.gardavex.sdk.geofences.domain.GeofencesInteractor
import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.sdk.agreement.domain.AgreementInteractor
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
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
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

/**
 * Lazy here is kotlin.Lazy, since dagger.Lazy is not imported. Dagger does not create kotlin.Lazy
 * by itself, so some installed module or dependency must bind Lazy<T> for every interactor listed.
 */
@Module
internal class InteractorsModule {
    /**
     * Reading value inside the provider ends the laziness here: the wrapped interactor is created
     * as soon as any consumer asks for AuthInteractor.
     */
    @Provides
    @AppScope
    fun bindAuthInteractor(authInteractor: Lazy<AuthInteractor>): AuthInteractor = authInteractor.value

    @Provides
    @AppScope
    fun bindUserInteractor(userInteractor: Lazy<UserInteractor>): UserInteractor = userInteractor.value

    @Provides
    @AppScope
    fun bindDeviceInteractor(deviceInteractor: Lazy<DeviceInteractor>): DeviceInteractor = deviceInteractor.value

    @Provides
    @AppScope
    fun bindSecretsInteractor(secretsInteractor: Lazy<SecretsInteractor>): SecretsInteractor = secretsInteractor.value

    /**
     * Each interactor type appears once in this module; a second provider for the same type in the
     * same component would be a duplicate-binding error at compile time.
     */
    @Provides
    @AppScope
    fun bindConnectionInteractor(
        connectionInteractor: Lazy<ConnectionInteractor>,
    ): ConnectionInteractor = connectionInteractor.value

    @Provides
    @AppScope
    fun bindProfileInteractor(profileInteractor: Lazy<ProfileInteractor>): ProfileInteractor = profileInteractor.value

    @Provides
    @AppScope
    fun bindSettingsInteractor(settingsInteractor: Lazy<SettingsInteractor>): SettingsInteractor = settingsInteractor.value

    @Provides
    @AppScope
    fun bindScoringInteractor(scoringInteractor: Lazy<ScoringInteractor>): ScoringInteractor = scoringInteractor.value

    /**
     * If reading value throws, the scoped binding stores nothing, and the next request for
     * VehiclesInteractor runs this provider again.
     */
    @Provides
    @AppScope
    fun bindVehiclesInteractor(vehiclesInteractor: Lazy<VehiclesInteractor>): VehiclesInteractor = vehiclesInteractor.value

    @Provides
    @AppScope
    fun bindObdInteractor(obdInteractor: Lazy<ObdInteractor>): ObdInteractor = obdInteractor.value

    @Provides
    @AppScope
    fun bindXmlSettingsInteractor(
        xmlSettingsInteractor: Lazy<XmlSettingsInteractor>,
    ): XmlSettingsInteractor = xmlSettingsInteractor.value

    @Provides
    @AppScope
    fun bindSecurityInteractor(securityInteractor: Lazy<SecurityInteractor>): SecurityInteractor = securityInteractor.value

    @Provides
    @AppScope
    fun bindHistoryInteractor(historyInteractor: Lazy<HistoryInteractor>): HistoryInteractor = historyInteractor.value

    @Provides
    @AppScope
    fun bindTrackInteractor(trackInteractor: Lazy<TrackInteractor>): TrackInteractor = trackInteractor.value

    @Provides
    @AppScope
    fun bindCmdInteractor(cmdInteractor: Lazy<CmdInteractor>): CmdInteractor = cmdInteractor.value

    @Provides
    @AppScope
    fun bindWizardInteractor(wizardInteractor: Lazy<WizardInteractor>): WizardInteractor = wizardInteractor.value

    /**
     * BravaNia.initSLog reads an AppSettingsInteractor from appComponent and zips its settings
     * with the diagnostics settings, so this type is requested during application startup rather
     * than on a first screen.
     */
    @Provides
    @AppScope
    fun bindAppSettingsInteractor(
        appSettingsInteractor: Lazy<AppSettingsInteractor>,
    ): AppSettingsInteractor = appSettingsInteractor.value

    /**
     * The diagnostics interactor is the other half of the startup zip in initSLog, so a failure
     * while resolving it stops the file log from being installed.
     */
    @Provides
    @AppScope
    fun bindDiagnosticsInteractor(
        diagnosticsInteractor: Lazy<DiagnosticsInteractor>,
    ): DiagnosticsInteractor = diagnosticsInteractor.value

    @Provides
    @AppScope
    fun bindFeedbackInteractor(feedbackInteractor: Lazy<FeedbackInteractor>): FeedbackInteractor = feedbackInteractor.value

    @Provides
    @AppScope
    fun bindAgreementInteractor(agreementInteractor: Lazy<AgreementInteractor>): AgreementInteractor = agreementInteractor.value

    @Provides
    @AppScope
    fun bindTelemetryInteractor(telemetryInteractor: Lazy<TelemetryInteractor>): TelemetryInteractor = telemetryInteractor.value

    @Provides
    @AppScope
    fun bindNewsInteractor(newsInteractor: Lazy<NewsInteractor>): NewsInteractor = newsInteractor.value

    /**
     * SpotlightInteractor is imported from ru.gardavex.sdk, not ru.bravania.sdk like most
     * interactors here. SmartComfortInteractor and GeofencesInteractor come from that package too,
     * so moving either package means updating these imports.
     */
    @Provides
    @AppScope
    fun bindSpotlightInteractor(spotlightInteractor: Lazy<SpotlightInteractor>): SpotlightInteractor = spotlightInteractor.value

    @Provides
    @AppScope
    fun bindTrunkInteractor(trunkInteractor: Lazy<TrunkInteractor>): TrunkInteractor = trunkInteractor.value

    /**
     * The same interactor type is read from appComponent in onCreate for both getFeatureConfigKeys
     * and getBaseUrl, so the one scoped instance serves both startup requests.
     */
    @Provides
    @AppScope
    fun bindFeatureConfigInteractor(
        featureConfigInteractor: Lazy<FeatureConfigInteractor>,
    ): FeatureConfigInteractor = featureConfigInteractor.value

    @Provides
    @AppScope
    fun bindAlarmWidgetInteractor(alarmWidgetInteractor: Lazy<AlarmWidgetInteractor>): AlarmWidgetInteractor = alarmWidgetInteractor.value

    @Provides
    @AppScope
    fun bindWidgetInteractor(widgetInteractor: Lazy<WidgetInteractor>): WidgetInteractor = widgetInteractor.value

    @Provides
    @AppScope
    fun bindSharingInteractor(sharingInteractor: Lazy<SharingInteractor>): SharingInteractor = sharingInteractor.value

    @Provides
    @AppScope
    fun bindParkingPayInteractor(parkingPayInteractor: Lazy<ParkingPayInteractor>): ParkingPayInteractor = parkingPayInteractor.value

    @Provides
    @AppScope
    fun bindMapsInteractor(mapsInteractor: Lazy<MapsInteractor>): MapsInteractor = mapsInteractor.value

    /**
     * The smartComfortEnabled flag in BravaNia's ModulesConfig is not checked here, so this
     * binding exists whatever the flag's value.
     */
    @Provides
    @AppScope
    fun bindSmartComfortInteractor(
        smartComfortInteractor: Lazy<SmartComfortInteractor>,
    ): SmartComfortInteractor = smartComfortInteractor.value

    @Provides
    @AppScope
    fun bindRemindersInteractor(remindersInteractor: Lazy<RemindersInteractor>): RemindersInteractor = remindersInteractor.value

    @Provides
    @AppScope
    fun bindChartsInteractor(chartsInteractor: Lazy<ChartsInteractor>): ChartsInteractor = chartsInteractor.value

    @Provides
    @AppScope
    fun bindGeofencesInteractor(geofencesInteractor: Lazy<GeofencesInteractor>): GeofencesInteractor = geofencesInteractor.value

    @Provides
    @AppScope
    fun bindStoriesInteractor(storiesInteractor: Lazy<StoriesInteractor>): StoriesInteractor = storiesInteractor.value

    @Provides
    @AppScope
    fun bindServiceMessageInteractor(
        serviceMessageInteractor: Lazy<ServiceMessageInteractor>,
    ): ServiceMessageInteractor = serviceMessageInteractor.value

    /**
     * VisionConfig.galleryLoadLimit is set in BravaNia's SdkContext; this provider passes nothing
     * of its own to the interactor.
     */
    @Provides
    @AppScope
    fun bindVisionInteractor(visionInteractor: Lazy<VisionInteractor>): VisionInteractor = visionInteractor.value

    @Provides
    @AppScope
    fun bindDocsInteractor(docsInteractor: Lazy<DocsInteractor>): DocsInteractor = docsInteractor.value

    @Provides
    @AppScope
    fun bindConfirmationInteractor(
        confirmationInteractor: Lazy<ConfirmationInteractor>,
    ): ConfirmationInteractor = confirmationInteractor.value

    @Provides
    @AppScope
    fun bindModulesInteractor(modulesInteractor: Lazy<ModulesInteractor>): ModulesInteractor = modulesInteractor.value
}
