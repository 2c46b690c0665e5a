/*
 * Battery value as a plain Int tagged as percent; no range is checked here.
 */
package ru.bravania.sdk.device.domain.model

data class MainBatteryValuePercent(val value: Int) : MainBatteryValue()
