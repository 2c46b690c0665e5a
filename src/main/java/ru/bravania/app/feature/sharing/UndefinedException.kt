package ru.bravania.app.feature.sharing

/**
 * Дата класс для исключения неопределенного
 */
data class UndefinedException(val message: String?) : Exception()
