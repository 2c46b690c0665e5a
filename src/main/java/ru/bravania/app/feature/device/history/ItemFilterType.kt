/*
 * History filter categories, each tied to a theme attribute that must be resolved through the
 * current theme to get its icon.
 */
package ru.bravania.app.feature.device.history

import androidx.annotation.AttrRes
import ru.bravania.app.feature.device.R

enum class ItemFilterType(@AttrRes val iconRes: Int) {

    ARM(R.attr.lockIcon),
    ALERT(R.attr.alertIcon),
    SUBSYSTEMS(R.attr.engineIcon),
    COMMON(R.attr.doorIcon),
    SENSORS(R.attr.hitIcon),
    PARKING_PAY(R.attr.parkingPayIcon)
}
