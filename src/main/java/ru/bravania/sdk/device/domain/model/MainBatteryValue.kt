/*
 * Sealed root for the battery value's unit: MainBatteryValuePercent or MainBatteryValueWatt.
 */
package ru.bravania.sdk.device.domain.model

sealed class MainBatteryValue
