package ru.bravania.sdk.device.domain.model

/**
 * Pairs a list of Autostart variants with a Timer, nextAutostart.
 */
data class AutostartsDefined(
    val autostarts: List<Autostart>,
    val nextAutostart: Timer
) : Autostarts()
