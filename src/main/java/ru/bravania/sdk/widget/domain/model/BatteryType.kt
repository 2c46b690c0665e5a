/*
 * Tells how the value of a BatteryValueImpl is read: as VOLTAGE or as PERCENT.
 */
package ru.bravania.sdk.widget.domain.model

enum class BatteryType { VOLTAGE, PERCENT }
