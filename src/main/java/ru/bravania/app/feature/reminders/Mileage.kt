/*
 * Returns mileage unchanged unless convert is set, otherwise converts toward unitInfo.unit and
 * rounds to the nearest Int.
 */
package ru.bravania.app.feature.reminders

import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import kotlin.math.roundToInt

fun convertMileageIfNeeded(unitInfo: UnitInfo, mileage: Int): Int =
	if (!unitInfo.convert) mileage
	else when (unitInfo.unit) {
		// Example: 100 becomes 161.
		UnitType.KM -> (mileage / 6.2137119E-1).roundToInt()
		UnitType.ML -> (mileage * 6.2137119E-1).roundToInt()
	}
