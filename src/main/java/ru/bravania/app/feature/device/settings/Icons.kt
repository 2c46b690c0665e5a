/*
 * Extension properties map each settings row type and each hint type to a theme attribute for its
 * icon, so the drawable is resolved through the current theme rather than being fixed here.
 */
package ru.bravania.app.feature.device.settings

import androidx.annotation.AttrRes
import ru.bravania.app.feature.device.R

/** Hint items have no icon, so 0 is returned for them. */
@get:AttrRes
val ItemSettingType.iconAttrRes: Int
    get() = when (this) {
        ItemSettingType.DEVICE -> R.attr.carIcon
        ItemSettingType.REMINDERS -> R.attr.remindersIcon
        ItemSettingType.SENSORS -> R.attr.hitShockIcon
        ItemSettingType.SHARING -> R.attr.accessControlIcon
        ItemSettingType.DIAGNOSTICS -> R.attr.canIcon
        ItemSettingType.PERSONALIZATION -> R.attr.personalizationIcon
        ItemSettingType.NOTIFICATIONS -> R.attr.notificationsIcon
        ItemSettingType.BLE -> R.attr.bleSettingsIcon
        ItemSettingType.PARKING_PAY -> R.attr.parkingPayIcon
        ItemSettingType.REED -> R.attr.reedIcon
        ItemSettingType.AUTO_START -> R.attr.autostartIcon
        ItemSettingType.GEOFENCES -> R.attr.geofencesIcon
        ItemSettingType.SMART_COMFORT -> R.attr.smartComfortIcon
        ItemSettingType.XML_SETTINGS -> R.attr.xmlSettingsIcon
        ItemSettingType.VISION_SETTINGS -> R.attr.visionIcon
        ItemSettingType.HINT -> 0
    }

/**
 * This when has one branch because the enum has one constant; since it is an exhaustive
 * expression, adding a hint type will not compile until it gets an icon attribute here.
 */
@get:AttrRes
val ItemDeviceSettingHintType.iconAttrRes: Int
    get() = when (this) {
        ItemDeviceSettingHintType.M_PHONE_ACCESS -> R.attr.mPhoneAccessHintIcon
    }
