/*
 * Sealed battery state, with an empty marker and a populated reading as subtypes.
 */
package ru.bravania.sdk.device.domain.model

sealed class ElectricBattery
