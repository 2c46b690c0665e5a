/*
 * Early mileage offset, already converted, paired with the unit it uses.
 */
package ru.bravania.app.feature.reminders.info.model

import ru.bravania.app.device.UnitType

internal data class ItemEarlyReminderByMileageImpl(
    val mileage: Int,
    val unitType: UnitType,
) : ItemEarlyReminderByMileage()
