/*
 * Battery state that wraps a BatteryValue such as a percent or a voltage reading.
 */
package ru.bravania.sdk.device.domain.model

data class BatteryImpl(val value: BatteryValue) : Battery()
