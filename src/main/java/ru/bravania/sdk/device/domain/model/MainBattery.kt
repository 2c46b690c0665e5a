/*
 * Sealed root for battery readings: either MainBatteryEmpty or MainBatteryImpl.
 */
package ru.bravania.sdk.device.domain.model

sealed class MainBattery
