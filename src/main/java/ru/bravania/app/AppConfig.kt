/*
 * Builds an immutable application configuration from the app's Android resources through a
 * Context. AppConfig holds flat identity, URL and brand strings plus three nested blocks.
 * AppConfig.create fills every flat field with getString, then calls FeaturesConfig.create and
 * UiConfig.create for the two flag blocks and wraps a string array in CmdConfig. Each value is
 * read once, resolved against the Context's current resource configuration, and nothing reads it
 * again later. A changed locale or resource value therefore reaches the app only through a new
 * AppConfig.
 */
package ru.bravania.app

import android.content.Context
import ru.bravania.sdk.CmdConfig

/**
 * Центральная конфигурация приложения.
 *
 * Корневые поля конфига — инфраструктура (базовые URL, идентификаторы).
 * Вложенные блоки:
 * - features
 * - ui
 * - cmd
 */
data class AppConfig(

    // ── Идентификация ────────────────────────────────────────────────
    val osType: String,
    val userAgent: String,
    val appId: Long,
    val appSecret: String,

    // ── Инфраструктура ───────────────────────────────────────────────
    val fileProvider: String,
    val mapsBaseUrl: String,
    val yandexMapsTermsUrl: String,
    val starlineMapsAccessToken: String,
    val privacyPolicyUrl: String,
    val userAgreementUrl: String,
    val rateUrl: String,
    val rateHttpUrl: String,
    val siteUrl: String,
    val statisticApiKey: String,
    val parkingPaySiteUrl: String,

    // ── Бренд и локализация ──────────────────────────────────────────
    val marketName: String,
    val defaultAppLang: String,
    val docsIconsBaseUrl: String,
    val rustoreAppId: String,

    // ── Вложенные блоки ──────────────────────────────────────────────
    val featuresConfig: FeaturesConfig,
    val uiConfig: UiConfig,
    val cmdConfig: CmdConfig,

    ) {
    /**
     * The empty companion exists so that create can be declared below as an extension on
     * AppConfig.Companion and called as AppConfig.create(context), the same pattern used for
     * FeaturesConfig and UiConfig. Removing it breaks those call sites, because an extension on
     * Companion needs the companion object to exist.
     */
    companion object
}

/**
 * Every field is required and has no default, so the resource must exist or Android's Resources
 * throws NotFoundException. appId is the only converted value: its string is parsed with toLong,
 * so "42" gives 42L, while a non-numeric or out-of-range string throws NumberFormatException and
 * no AppConfig is built. Several property names differ from their resource names: rateUrl comes
 * from rate, rateHttpUrl from http_rate, siteUrl from site and parkingPaySiteUrl from
 * parking_pay_site, so look up a field's resource through this mapping. The nested blocks are
 * built in argument order after the flat strings, so a missing flag resource also fails the whole
 * call. cmd_priority_list is read as a string array and turned into a List that keeps the array's
 * order, so reordering entries in the resource changes the order CmdConfig receives.
 */
fun AppConfig.Companion.create(context: Context) =
    AppConfig(
        osType = context.resources.getString(R.string.os_type),
        userAgent = context.resources.getString(R.string.user_agent),
        appId = context.resources.getString(R.string.app_id).toLong(),
        appSecret = context.resources.getString(R.string.app_secret),
        fileProvider = context.resources.getString(R.string.file_provider),
        mapsBaseUrl = context.resources.getString(R.string.starline_maps_api_url),
        yandexMapsTermsUrl = context.resources.getString(R.string.yandex_maps_terms_url),
        starlineMapsAccessToken = context.resources.getString(R.string.starline_maps_access_token),
        privacyPolicyUrl = context.resources.getString(R.string.privacy_policy_url),
        userAgreementUrl = context.resources.getString(R.string.user_agreement_url),
        rateUrl = context.resources.getString(R.string.rate),
        rateHttpUrl = context.resources.getString(R.string.http_rate),
        siteUrl = context.resources.getString(R.string.site),
        statisticApiKey = context.resources.getString(R.string.statistic_api_key),
        parkingPaySiteUrl = context.resources.getString(R.string.parking_pay_site),
        marketName = context.resources.getString(R.string.market_name),
        defaultAppLang = context.resources.getString(R.string.default_app_lang),
        docsIconsBaseUrl = context.resources.getString(R.string.docs_icons_base_url),
        rustoreAppId = context.resources.getString(R.string.rustore_app_id),
        featuresConfig = FeaturesConfig.create(context),
        uiConfig = UiConfig.create(context),
        cmdConfig = CmdConfig(context.resources.getStringArray(R.array.cmd_priority_list).toList()),
    )

/**
 * Each feature flag is read with getBoolean from one bool resource, and the whole block is fixed
 * once it is built, like the rest of AppConfig. As in UiConfig, some resource names differ from
 * the property: darkThemeAvailable is read from dark_theme_enabled, and useStarlineMaps is read
 * from use_starline_map, which is singular. Because bool resources can be overridden per build
 * variant or resource qualifier, the value depends on which resource set the Context resolves. A
 * missing resource throws instead of defaulting to false.
 */
fun FeaturesConfig.Companion.create(context: Context) =
    FeaturesConfig(
        appUpdateEnabled = context.resources.getBoolean(R.bool.app_update_enabled),
        useStarlineMaps = context.resources.getBoolean(R.bool.use_starline_map),
        darkThemeAvailable = context.resources.getBoolean(R.bool.dark_theme_enabled),
        remindersEnabled = context.resources.getBoolean(R.bool.reminders_enabled),
        parkingPayEnabled = context.resources.getBoolean(R.bool.parking_pay_enabled),
        smartComfortEnabled = context.resources.getBoolean(R.bool.smart_comfort_enabled),
        geofencesEnabled = context.resources.getBoolean(R.bool.geofences_enabled),
        statisticsEnabled = context.resources.getBoolean(R.bool.statistics_enabled),
        asyncTfaEnabled = context.resources.getBoolean(R.bool.async_tfa_enabled),
        simPushContactConfirmationEnabled = context.resources.getBoolean(R.bool.sim_push_contact_confirmation_enabled),
        bleManufacturerCheckEnabled = context.resources.getBoolean(R.bool.ble_manufacturer_check_enabled),
        wearEngineEnabled = context.resources.getBoolean(R.bool.wear_engine_enabled),
        rustorePushEnabled = context.resources.getBoolean(R.bool.rustore_push_enabled),
    )

/**
 * Each visibility flag comes from one bool resource, but several resource names differ from the
 * property, such as shopLinkVisible from starline_store_link_visible and hereViewVisible from
 * hereView. Find a flag's resource through this mapping, not by its property name. Values are read
 * only here, so a changed resource needs a new UiConfig.
 */
fun UiConfig.Companion.create(context: Context) =
    UiConfig(
        sharingVisible = context.resources.getBoolean(R.bool.sharing_visible),
        demoModeVisible = context.resources.getBoolean(R.bool.demo_mode_visible),
        allAppsVisible = context.resources.getBoolean(R.bool.all_apps_visible),
        shareInfoVisible = context.resources.getBoolean(R.bool.share_info_visible),
        feedbackVisible = context.resources.getBoolean(R.bool.feedback_visible),
        phonesVisible = context.resources.getBoolean(R.bool.phones_visible),
        newsVisible = context.resources.getBoolean(R.bool.news_visible),
        helpVisible = context.resources.getBoolean(R.bool.help_visible),
        webVersionVisible = context.resources.getBoolean(R.bool.web_version_visible),
        siteVisible = context.resources.getBoolean(R.bool.site_visible),
        rateUsVisible = context.resources.getBoolean(R.bool.rate_us_visible),
        deleteAccountVisible = context.resources.getBoolean(R.bool.delete_account_visible),
        userAgreementVisible = context.resources.getBoolean(R.bool.user_agreement_visible),
        moscowSupportVisible = context.resources.getBoolean(R.bool.moscow_support_visible),
        distanceUnitsVisible = context.resources.getBoolean(R.bool.distance_units_visible),
        localViewVisible = context.resources.getBoolean(R.bool.local_view_visible),
        hereViewVisible = context.resources.getBoolean(R.bool.hereView),
        browserVersionVisible = context.resources.getBoolean(R.bool.browser_version_visible),
        otpVisible = context.resources.getBoolean(R.bool.otp_visible),
        currentSpeedVisible = context.resources.getBoolean(R.bool.current_speed_visible),
        scanQrCodeButtonVisible = context.resources.getBoolean(R.bool.scan_qr_code_button_visible),
        inAppPopupsEnabled = context.resources.getBoolean(R.bool.in_app_popups_enabled),
        systemThemeVisible = context.resources.getBoolean(R.bool.system_theme_visible),
        syncWithAppVisible = context.resources.getBoolean(R.bool.sync_with_app_visible),
        launcherIconVisible = context.resources.getBoolean(R.bool.launcher_icon_visible),
        telegramChannelVisible = context.resources.getBoolean(R.bool.telegram_channel_visible),
        telemetryChartsVisible = context.resources.getBoolean(R.bool.telemetry_charts_visible),
        shopLinkVisible = context.resources.getBoolean(R.bool.starline_store_link_visible),
        activeSessionsVisible = context.resources.getBoolean(R.bool.active_sessions_visible),
        shortcutsControlWithoutAuthVisible = context.resources.getBoolean(R.bool.shortcuts_control_without_auth_visible),
        kzSupportVisible = context.resources.getBoolean(R.bool.kz_support_visible),
        uaSupportVisible = context.resources.getBoolean(R.bool.ua_support_visible),
        bySupportVisible = context.resources.getBoolean(R.bool.by_support_visible),
        kySupportVisible = context.resources.getBoolean(R.bool.ky_support_visible),
        gerSupportVisible = context.resources.getBoolean(R.bool.ger_support_visible),
        grSupportVisible = context.resources.getBoolean(R.bool.gr_support_visible),
        esSupportVisible = context.resources.getBoolean(R.bool.es_support_visible),
        itSupportVisible = context.resources.getBoolean(R.bool.it_support_visible),
        plSupportVisible = context.resources.getBoolean(R.bool.pl_support_visible),
        roSupportVisible = context.resources.getBoolean(R.bool.ro_support_visible),
        estSupportVisible = context.resources.getBoolean(R.bool.est_support_visible),
        azSupportVisible = context.resources.getBoolean(R.bool.az_support_visible),
        uzSupportVisible = context.resources.getBoolean(R.bool.uz_support_visible),
        arSupportVisible = context.resources.getBoolean(R.bool.ar_support_visible),
        skSupportVisible = context.resources.getBoolean(R.bool.sk_support_visible),
    )
