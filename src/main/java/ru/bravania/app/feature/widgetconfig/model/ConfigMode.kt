package ru.bravania.app.feature.widgetconfig.model

/**
 * Режим открытия экрана конфигурации виджета.
 */
enum class ConfigMode {
    /** Добавление нового виджета. */
    ADD,
    /** Повторная конфигурация существующего виджета. */
    RECONFIGURE,
}
