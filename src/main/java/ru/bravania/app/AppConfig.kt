package ru.bravania.app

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
     * Empty companion with no members. It gives a receiver for extension functions declared
     * elsewhere, so they can be called as AppConfig.name() without an instance. Removing it breaks
     * any such extension and its callers.
     */
    companion object
}
