/*
 * Throwable carrying a message, reported through SLog on unexpected navigation destinations.
 */
package ru.bravania.app.feature.securitysettings.navigator

internal class SecuritySettingsFeatureNavException(message: String) : Throwable(message)
