/*
 * Declares the single entry point to the network layer: one read-only property per API service
 * plus the underlying OkHttpClient, with no methods of its own. SlnetComponent exposes an instance
 * as its client property, and SlnetClientImpl implements every property as a constructor value.
 * Callers therefore reach each service by property access instead of building it themselves, and
 * every read of a property returns the same object.
 */
package ru.bravania.lib.slnet

import okhttp3.OkHttpClient

import ru.bravania.lib.slnet.api.SlnetAgreementService
import ru.bravania.lib.slnet.api.SlnetAppService
import ru.bravania.lib.slnet.api.SlnetAuthService
import ru.bravania.lib.slnet.api.SlnetCmdService
import ru.bravania.lib.slnet.api.SlnetDeviceService
import ru.bravania.lib.slnet.api.SlnetDocsService
import ru.bravania.lib.slnet.api.SlnetEventService
import ru.bravania.lib.slnet.api.SlnetGeofencesService
import ru.bravania.lib.slnet.api.SlnetModulesService
import ru.bravania.lib.slnet.api.SlnetNewsService
import ru.bravania.lib.slnet.api.SlnetObdService
import ru.bravania.lib.slnet.api.SlnetParkingPayService
import ru.bravania.lib.slnet.api.SlnetProductsService
import ru.bravania.lib.slnet.api.SlnetRemindersService
import ru.bravania.lib.slnet.api.SlnetRestricted
import ru.bravania.lib.slnet.api.SlnetScoringService
import ru.bravania.lib.slnet.api.SlnetSettingsService
import ru.bravania.lib.slnet.api.SlnetSettingsXmlService
import ru.bravania.lib.slnet.api.SlnetSharingService
import ru.bravania.lib.slnet.api.SlnetSmartComfortService
import ru.bravania.lib.slnet.api.SlnetStoriesService
import ru.bravania.lib.slnet.api.SlnetTelemetryService
import ru.bravania.lib.slnet.api.SlnetTrackService
import ru.bravania.lib.slnet.api.SlnetTrackSupportService
import ru.bravania.lib.slnet.api.SlnetTrunkService
import ru.bravania.lib.slnet.api.SlnetUserService
import ru.bravania.lib.slnet.api.SlnetUserSettingsService
import ru.bravania.lib.slnet.api.SlnetVisionService
import ru.bravania.lib.slnet.auth.SlnetAccessEmitter

/**
 * Все сервисы работы по сети
 */
interface SlnetClient {
    /**
     * The only member that is not a service; it exposes the OkHttpClient itself, so callers can
     * send requests outside the typed services.
     */
    val rawClient: OkHttpClient
    val auth: SlnetAuthService
    val app: SlnetAppService
    val user: SlnetUserService
    val userSettings: SlnetUserSettingsService
    val device: SlnetDeviceService
    val cmd: SlnetCmdService
    val telemetry: SlnetTelemetryService
    val event: SlnetEventService
    val settings: SlnetSettingsService
    val settingsXml: SlnetSettingsXmlService
    val scoring: SlnetScoringService
    val products: SlnetProductsService
    val obd: SlnetObdService
    val track: SlnetTrackService
    val trackSupport: SlnetTrackSupportService
    val storage: SlnetRestricted
    /**
     * Unlike its neighbours, this comes from the auth package rather than the api package.
     */
    val access: SlnetAccessEmitter
    val agreement: SlnetAgreementService
    val news: SlnetNewsService
    val trunk: SlnetTrunkService
    val share: SlnetSharingService
    val smartComfort: SlnetSmartComfortService
    val parkingPay: SlnetParkingPayService
    val reminders: SlnetRemindersService
    val geofences: SlnetGeofencesService
    val stories: SlnetStoriesService
    val docs: SlnetDocsService
    val modules: SlnetModulesService
    /**
     * Any property added to this interface needs a matching override parameter in SlnetClientImpl,
     * which implements every one of them from its constructor.
     */
    val vision: SlnetVisionService
}
