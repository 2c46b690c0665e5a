package ru.bravania.sdk.cmd.data

/**
 * Хранилище меток времени для команд.
 */
interface CmdStorage {

    /**
     * Получить метку времени команды.
     * @return Сохранённое значение или [defaultValue], если его нет
     */
    fun getTimestamp(cmdId: CmdId, defaultValue: Long): Long

    /**
     * Returns true only when the value was written to storage.
     */
    fun putTimestamp(cmdId: CmdId, value: Long): Boolean
}
