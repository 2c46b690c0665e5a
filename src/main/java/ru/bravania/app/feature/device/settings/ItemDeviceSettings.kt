/*
 * Carries one device's id, name and boolean flags: the has* flags mark which settings sections the
 * device offers, while the is* flags and supportsGeo mark restrictions and optional features.
 */
package ru.bravania.app.feature.device.settings

/**
 * As a data class, instances with equal fields compare equal, and copy() can flip single flags.
 */
data class ItemDeviceSettings(
    val id: Long,
    val name: String,
    val hasGeneral: Boolean,
    val hasParkingPay: Boolean,
    val hasAutostart: Boolean,
    val hasSensors: Boolean,
    val hasPush: Boolean,
    val hasBleGen5: Boolean,
    val hasBleGen6: Boolean,
    val hasXmlSettings: Boolean,
    val hasCommands: Boolean,
    val hasObdInfo: Boolean,
    val hasVehicles: Boolean,
    val hasIndicators: Boolean,
    val hasAccessControl: Boolean,
    val hasReed: Boolean,
    val hasSmartComfort: Boolean,
    val hasReminders: Boolean,
    val hasGeofences: Boolean,
    val isIndicatorsSettingsRestricted: Boolean,
    val isSettingsRestricted: Boolean,
    val isMeasureUnitChangeAvailable: Boolean,
    val isPersonalizationVisible: Boolean,
    val supportsGeo: Boolean,
)
