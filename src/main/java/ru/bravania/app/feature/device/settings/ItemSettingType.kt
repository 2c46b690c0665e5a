/*
 * Kinds of settings entries; Texts.kt maps each to a title string resource.
 */
package ru.bravania.app.feature.device.settings

enum class ItemSettingType {
    DEVICE,
    REMINDERS,
    PARKING_PAY,
    AUTO_START,
    SENSORS,
    NOTIFICATIONS,
    BLE,
    XML_SETTINGS,
    VISION_SETTINGS,
    SHARING,
    REED,
    PERSONALIZATION,
    SMART_COMFORT,
    GEOFENCES,
    DIAGNOSTICS,
    /**
     * Has no title string, so its title getter returns 0.
     */
    HINT,
}
