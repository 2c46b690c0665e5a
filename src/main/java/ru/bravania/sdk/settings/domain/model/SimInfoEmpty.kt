/*
 * Singleton for missing SIM info; it keeps the default toString, unlike FuelTankVolumeEmpty and
 * RequestIdEmpty.
 */
package ru.bravania.sdk.settings.domain.model

object SimInfoEmpty : SimInfo()
