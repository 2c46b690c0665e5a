package ru.bravania.app.feature.appsettings.sound

import java.io.Serializable

/**
 * Настройка звука для подтверждения команды.
 *
 * @param title - заголовок для [ru.bravania.app.feature.appsettings.sound.adapter.CmdSoundViewHolder].
 * @param key - ключ для поиска звука в [NotificationCache].
 * @property id - Стабильный идентификатор для item.
 */
class ItemCmdSound(
    val title: String,
    val key: String
) : Serializable {
    /**
     * Derived only from key, so items with the same key get the same id. String.hashCode is fixed
     * by the JVM spec, so the id is the same on every run.
     */
    val id: Long = key.hashCode().toLong()

    /**
     * Lookup keys for command sounds. Each value also fixes the item's id.
     */
    companion object Key {
        const val KEY_CMD_ENGINE_START = "cmd_engine_start"
        const val KEY_CMD_ENGINE_STOP = "cmd_engine_stop"
        const val KEY_CMD_WEBASTO = "cmd_webasto"
        const val KEY_CMD_ARM = "cmd_arm"
        const val KEY_CMD_DISARM = "cmd_disarm"
        const val KEY_CMD_TRUNK = "cmd_trunk"
        const val KEY_CMD_HORN = "cmd_horn"
        const val KEY_CMD_START = "cmd_start"
        const val KEY_CMD_PANIC = "cmd_panic"
        const val KEY_CMD_FAILED = "cmd_failed"
    }
}
