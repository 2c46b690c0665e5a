/*
 * Holds immutable on/off flags that decide which interface elements are shown. Every flag is a
 * required constructor parameter with no default, so building a config means supplying every
 * value, and adding a flag breaks every call site until it passes one. Because it is a data class,
 * a single flag is changed with copy(name = value), and two configs compare equal only when every
 * flag matches.
 */
package ru.bravania.app

/**
 * Набор флагов видимости элементов интерфейса приложения.
 */
data class UiConfig(
    val sharingVisible: Boolean,
    val demoModeVisible: Boolean,
    val allAppsVisible: Boolean,
    val shareInfoVisible: Boolean,
    val feedbackVisible: Boolean,
    val phonesVisible: Boolean,
    val newsVisible: Boolean,
    val helpVisible: Boolean,
    val browserVersionVisible: Boolean,
    val siteVisible: Boolean,
    val rateUsVisible: Boolean,
    val deleteAccountVisible: Boolean,
    val userAgreementVisible: Boolean,
    val moscowSupportVisible: Boolean,
    val distanceUnitsVisible: Boolean,
    val localViewVisible: Boolean,
    val hereViewVisible: Boolean,
    val webVersionVisible: Boolean,
    val otpVisible: Boolean,
    val currentSpeedVisible: Boolean,
    val scanQrCodeButtonVisible: Boolean,
    val inAppPopupsEnabled: Boolean,
    val systemThemeVisible: Boolean,
    val syncWithAppVisible: Boolean,
    val launcherIconVisible: Boolean,
    val telegramChannelVisible: Boolean,
    val telemetryChartsVisible: Boolean,
    val shopLinkVisible: Boolean,
    val activeSessionsVisible: Boolean,
    val shortcutsControlWithoutAuthVisible: Boolean,
    // Видимость поддержки по странам.
    val kzSupportVisible: Boolean,
    val uaSupportVisible: Boolean,
    val bySupportVisible: Boolean,
    val kySupportVisible: Boolean,
    val gerSupportVisible: Boolean,
    val grSupportVisible: Boolean,
    val esSupportVisible: Boolean,
    val itSupportVisible: Boolean,
    val plSupportVisible: Boolean,
    val roSupportVisible: Boolean,
    val estSupportVisible: Boolean,
    val azSupportVisible: Boolean,
    val uzSupportVisible: Boolean,
    val arSupportVisible: Boolean,
    val skSupportVisible: Boolean,
) {
    // An empty companion still gives UiConfig.Companion as a receiver, so factory functions can be
    // attached as extensions and called as UiConfig.name().
    companion object
}
