/*
 * Autostart variant carrying one Temperature; equality compares only that.
 */
package ru.bravania.sdk.device.domain.model

data class AutostartByTemperature(
    val temperature: Temperature
) : Autostart()
