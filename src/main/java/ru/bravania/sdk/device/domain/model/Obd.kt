package ru.bravania.sdk.device.domain.model

/**
 * Readings of the car's diagnostic port; ObdEmpty when the device gives none.
 */
sealed class Obd
