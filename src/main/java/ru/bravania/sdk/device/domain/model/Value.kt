package ru.bravania.sdk.device.domain.model

/**
 * Declaration order sets ordinal and compareTo; reordering changes both.
 */
enum class Value {
    /**
     * Состояние выключено.
     */
    INACTIVE,

    /**
     * Состояние включено.
     */
    ACTIVE,

    /**
     * Срабатывание.
     */
    ALARM
}
