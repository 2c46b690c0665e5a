/*
 * Maps setting types and hints to Android string resource ids. The title getter picks one id per
 * ItemSettingType: the DEVICE title comes from the app module's R, and the rest come from the
 * device feature's R, imported as DeviceR. The four hint getters switch on the hint's type to
 * supply title, description, action and cancel labels.
 */
package ru.bravania.app.feature.device.settings

import androidx.annotation.StringRes
import ru.bravania.app.R
import ru.bravania.app.feature.device.R as DeviceR

/**
 * The suppression is needed because the when has one branch for each of the sixteen enum
 * constants.
 */
@Suppress("CyclomaticComplexMethod")
internal val ItemSettingType.title: Int
    get() = when (this) {
        ItemSettingType.DEVICE -> R.string.my_car

        ItemSettingType.REMINDERS -> DeviceR.string.reminders_title

        ItemSettingType.PARKING_PAY -> DeviceR.string.parking_pay_title

        ItemSettingType.AUTO_START -> DeviceR.string.autostart_title

        ItemSettingType.SENSORS -> DeviceR.string.sensor_title

        ItemSettingType.NOTIFICATIONS -> DeviceR.string.notifications_title

        ItemSettingType.BLE -> DeviceR.string.ble_title

        ItemSettingType.XML_SETTINGS -> DeviceR.string.xml_settings_title

        ItemSettingType.VISION_SETTINGS -> DeviceR.string.vision_settings

        ItemSettingType.SHARING -> DeviceR.string.access_control

        ItemSettingType.REED -> DeviceR.string.reed_switches

        ItemSettingType.PERSONALIZATION -> DeviceR.string.personalization

        ItemSettingType.SMART_COMFORT -> DeviceR.string.smart_comfort_title

        ItemSettingType.GEOFENCES -> DeviceR.string.geofences

        ItemSettingType.DIAGNOSTICS -> DeviceR.string.diagnostic_title

        // Zero is never a valid resource id, so callers must not resolve a title for HINT.
        ItemSettingType.HINT -> 0
    }

@get:StringRes
internal val ItemDeviceSettingHint.titleRes: Int
    get() = when (type) {
        ItemDeviceSettingHintType.M_PHONE_ACCESS -> R.string.informing_m_phone_access_title
    }

@get:StringRes
internal val ItemDeviceSettingHint.descriptionRes: Int
    get() = when (type) {
        ItemDeviceSettingHintType.M_PHONE_ACCESS -> DeviceR.string.informing_m_phone_access_hint_description
    }

@get:StringRes
internal val ItemDeviceSettingHint.actionRes: Int
    get() = when (type) {
        ItemDeviceSettingHintType.M_PHONE_ACCESS -> DeviceR.string.more_detailed
    }

@get:StringRes
internal val ItemDeviceSettingHint.cancelRes: Int
    get() = when (type) {
        ItemDeviceSettingHintType.M_PHONE_ACCESS -> DeviceR.string.hide
    }
