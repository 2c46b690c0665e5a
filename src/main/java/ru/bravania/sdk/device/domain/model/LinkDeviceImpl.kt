package ru.bravania.sdk.device.domain.model

/**
 * Linked device state: low battery flag, online flag and their Timestamp.
 */
data class LinkDeviceImpl(
    val lowBattery: Boolean,
    val online: Boolean,
    val timestamp: Timestamp,
) : LinkDevice()
