/*
 * Autostart variant whose only data is the next Timestamp.
 */
package ru.bravania.sdk.device.domain.model

data class AutostartByAlarms(
    val next: Timestamp
) : Autostart()
