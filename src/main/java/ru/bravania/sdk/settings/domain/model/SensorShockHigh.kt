/*
 * Shock-high sensor setting holding a value with min and max; nothing here enforces min <= value
 * <= max.
 */
package ru.bravania.sdk.settings.domain.model

data class SensorShockHigh(val value: Int, val min: Int, val max: Int) : Sensor()
