/*
 * Holds the reading that the view model copies from a BatteryValueVolt.
 */
package ru.bravania.app.feature.device.settings.reed

data class ReedVoltageImpl(val value: Float) : ReedVoltage()
