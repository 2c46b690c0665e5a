/*
 * Names two kinds of electric battery reading, WATT or PERCENT, alongside BatteryType.
 */
package ru.bravania.sdk.widget.domain.model

enum class ElectricBatteryType { WATT, PERCENT }
