package ru.bravania.app.feature.sharing

/**
 * Дата класс для исключения неопределенного
 */
data class UndefinedException(override val message: String?) : Exception()
