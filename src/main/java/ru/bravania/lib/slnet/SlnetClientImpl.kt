/*
 * Implements SlnetClient as a plain value holder: each of its 30 properties is an override val
 * filled from the constructor, so the object has no logic of its own and every service is fixed
 * for the lifetime of the client. The class is internal, so code outside this module sees only the
 * SlnetClient interface, reached through SlnetComponent.client.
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
 * Every parameter is required and has no default, so whoever constructs this must supply all 30
 * values. They follow the same order as the interface properties. Adding a service means adding
 * one parameter here and passing it at each construction site. The trailing comma after vision
 * lets a new parameter be appended without editing the previous line.
 */
internal class SlnetClientImpl(
    override val rawClient: OkHttpClient,
    override val auth: SlnetAuthService,
    override val app: SlnetAppService,
    override val user: SlnetUserService,
    override val userSettings: SlnetUserSettingsService,
    override val device: SlnetDeviceService,
    override val cmd: SlnetCmdService,
    override val telemetry: SlnetTelemetryService,
    override val event: SlnetEventService,
    override val settings: SlnetSettingsService,
    override val settingsXml: SlnetSettingsXmlService,
    override val scoring: SlnetScoringService,
    override val products: SlnetProductsService,
    override val obd: SlnetObdService,
    override val track: SlnetTrackService,
    override val trackSupport: SlnetTrackSupportService,
    override val storage: SlnetRestricted,
    override val access: SlnetAccessEmitter,
    override val agreement: SlnetAgreementService,
    override val news: SlnetNewsService,
    override val trunk: SlnetTrunkService,
    override val share: SlnetSharingService,
    override val smartComfort: SlnetSmartComfortService,
    override val parkingPay: SlnetParkingPayService,
    override val reminders: SlnetRemindersService,
    override val geofences: SlnetGeofencesService,
    override val stories: SlnetStoriesService,
    override val docs: SlnetDocsService,
    override val modules: SlnetModulesService,
    override val vision: SlnetVisionService,
) : SlnetClient
