/*
 * Autostart variant carrying a Battery threshold; equality compares only it.
 */
package ru.bravania.sdk.device.domain.model

data class AutostartByBattery(
    val threshold: Battery
) : Autostart()
