/*
 * Battery value as a plain Int tagged as watts; no range is checked here.
 */
package ru.bravania.sdk.device.domain.model

data class MainBatteryValueWatt(val value: Int) : MainBatteryValue()
