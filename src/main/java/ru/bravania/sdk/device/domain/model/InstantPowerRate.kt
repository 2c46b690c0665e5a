/*
 * Sealed base for instant power rate values, letting a when cover every variant.
 */
package ru.bravania.sdk.device.domain.model

sealed class InstantPowerRate
