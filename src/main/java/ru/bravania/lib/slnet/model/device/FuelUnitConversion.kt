/*
 * Names which direction, if any, fuel readings convert between liters and percent.
 */
package ru.bravania.lib.slnet.model.device

enum class FuelUnitConversion {
  NO_CONVERSION,
  PERCENT_TO_LITERS,
  LITERS_TO_PERCENT
}
