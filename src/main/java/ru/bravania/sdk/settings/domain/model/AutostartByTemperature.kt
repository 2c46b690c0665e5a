/*
 * Sealed parent for temperature autostart states, such as AutostartByTemperatureDisabled.
 */
package ru.bravania.sdk.settings.domain.model

sealed class AutostartByTemperature : Autostart()
