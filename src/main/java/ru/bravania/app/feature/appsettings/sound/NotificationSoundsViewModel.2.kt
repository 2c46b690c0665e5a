package ru.bravania.app.feature.appsettings.sound

import ru.bravania.sdk.appsettings.domain.model.AppSettings

// extensions

private fun AppSettings.NotificationType.toKey(): String = when (this) {
    // Each notification type maps to its own key string, so keys must stay distinct. The when has
    // no else branch, so a new NotificationType constant will not compile until it gets a key
    // here.
    AppSettings.NotificationType.ALARM -> "alarm"
    AppSettings.NotificationType.ARB_OFF -> "arb_off"
    AppSettings.NotificationType.ARB_ON -> "arb_on"
    AppSettings.NotificationType.ARM_ON -> "arm_on"
    AppSettings.NotificationType.ARM_OFF -> "arm_off"
    AppSettings.NotificationType.BALANCE -> "balance"
    AppSettings.NotificationType.COMMON -> "common"
    AppSettings.NotificationType.IGN_OFF -> "ign_off"
    AppSettings.NotificationType.IGN_ON -> "ign_on"
    AppSettings.NotificationType.OUT_OFF -> "out_off"
    AppSettings.NotificationType.OUT_ON -> "out_on"
    AppSettings.NotificationType.SMART_PUSH -> "smart_push"
    AppSettings.NotificationType.CONTROL_CHANNEL -> "control_channel"
    AppSettings.NotificationType.REED -> "reed"
    AppSettings.NotificationType.PARKING_PAY -> "parking_pay"
    AppSettings.NotificationType.REMINDERS -> "reminders"
    AppSettings.NotificationType.GEOFENCES -> "geofences"
}

// Костанты

private const val ID_RESET_SOUNDS = 1

/**
 * Вибрация по умолчанию отключена
 */
private const val DEFAULT_VIBRO_ENABLED = false

// TAG
private const val TAG = "NotificationSoundsViewModel"
