package ru.gardavex.ble.sle.model

/**
 * Команда SSLP
 */
enum class SSLPCmd {

    /**
     * Чтение настроечных параметров (конфигурации)
     */
    READ_SETTINGS,

    /**
     * Запись настроечных параметров (конфигурации)
     */
    WRITE_SETTINGS
}
