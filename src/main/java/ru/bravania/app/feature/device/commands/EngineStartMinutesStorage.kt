package ru.bravania.app.feature.device.commands

/**
 * Предназначен для сохранения минут для удаленного запуска
 */
interface EngineStartMinutesStorage {
    fun setMinutes(minutes: Int)
    /**
     * Null when no minutes were saved.
     */
    fun getMinutes(): Int?
}
