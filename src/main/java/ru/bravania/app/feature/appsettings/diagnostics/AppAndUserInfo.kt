/*
 * Immutable record grouping OS, app version, device, network, display, locale, push token and user
 * name into one value.
 */
package ru.bravania.app.feature.appsettings.diagnostics

data class AppAndUserInfo(
    val osType: String,
    val osVersion: String,
    val appVersion: String,
    val phoneModel: String,
    val networkType: String,
    val theme: String,
    val language: String,
    val locale: String,
    val pushToken: String,
    val deviceId: Long,
    val deviceName: String,
    val userName: String
)
