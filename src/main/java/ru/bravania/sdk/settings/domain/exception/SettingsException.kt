/*
 * Sealed base class, so a when over settings errors can be exhaustive.
 */
package ru.bravania.sdk.settings.domain.exception

sealed class SettingsException : Exception()
