/*
 * Sealed battery amount; the subtype, such as percent or watt, gives the unit.
 */
package ru.bravania.sdk.device.domain.model

sealed class ElectricBatteryValue
