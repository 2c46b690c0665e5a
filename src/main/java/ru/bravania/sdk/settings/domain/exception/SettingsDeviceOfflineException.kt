/*
 * A single shared instance that reports an offline device; match it by identity.
 */
package ru.bravania.sdk.settings.domain.exception

object SettingsDeviceOfflineException : SettingsException()
