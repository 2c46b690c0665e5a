/*
 * MainBattery case holding a value in percent or watts, plus whether it is charging.
 */
package ru.bravania.sdk.device.domain.model

data class MainBatteryImpl(val value: MainBatteryValue, val isCharging: Boolean) : MainBattery()
