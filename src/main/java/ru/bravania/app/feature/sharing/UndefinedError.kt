package ru.bravania.app.feature.sharing

/**
 * Дата класс для ошибки неопределенной
 */
data class UndefinedError(val message: String?) : Error()
