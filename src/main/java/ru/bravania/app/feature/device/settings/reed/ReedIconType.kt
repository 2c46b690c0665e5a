package ru.bravania.app.feature.device.settings.reed

/**
 * Иконки настроек с подсказками
 */
enum class ReedIconType {
    TEMPERATURE,
    VOLTAGE,
    ALARM_MOVE,
    ALARM_OPEN,
    MOVE, // Иконка датчика наклона
    OPEN, // Иконка геркона
    /**
     * A row tap, which hides the tooltip instead of showing one.
     */
    NONE
}
