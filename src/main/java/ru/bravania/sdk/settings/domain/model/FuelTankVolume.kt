/*
 * Sealed type for the fuel tank volume that FuelSettings stores as its maxValue.
 */
package ru.bravania.sdk.settings.domain.model

sealed class FuelTankVolume
