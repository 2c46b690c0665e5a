package ru.bravania.sdk

/**
 * Конфигурация включенных в SDK модулей
 */
data class ModulesConfig(
    val smartComfortEnabled: Boolean = true
)
