package ru.bravania.app.feature.appsettings.sound

import java.io.Serializable

/**
 * Настройка тега рингтона.
 *
 * @param title заголовок для [NotificationSoundViewHolder].
 * @param key ключ для поиска звука в [NotificationCache].
 * @property id Стабильный идентификатор для item.
 * @param ringtoneTitle расшифровка звука.
 */
data class ItemNotification(
    val title: String,
    var ringtoneTitle: String,
    val key: String
) : Serializable {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and copy. It
     * follows key alone: changing ringtoneTitle never changes it.
     */
    val id: Long = key.hashCode().toLong()

    /**
     * Lookup keys for notification sounds. Each value also fixes the item's id.
     */
    companion object Key {
        const val KEY_CONTROL_CHANNEL = "control_channel"
        const val KEY_SMART_PUSH = "smart_push"
        const val KEY_COMMON = "common"
        const val KEY_ALARM = "alarm"
        const val KEY_BALANCE = "balance"
        const val KEY_PARKING_PAY = "parking_pay"
        const val KEY_REMINDERS = "reminders"
        const val KEY_GEOFENCES = "geofences"
        const val KEY_REED = "reed"
        const val KEY_IGN_ON = "ign_on"
        const val KEY_IGN_OFF = "ign_off"
        const val KEY_OUT_OFF = "out_off"
        const val KEY_OUT_ON = "out_on"
        const val KEY_ARM_ON = "arm_on"
        const val KEY_ARM_OFF = "arm_off"
        const val KEY_ARB_ON = "arb_on"
        const val KEY_ARB_OFF = "arb_off"
    }
}
