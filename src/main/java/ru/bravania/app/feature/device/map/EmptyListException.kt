package ru.bravania.app.feature.device.map

/**
 * Исключение, возникающие при отсутствии данных в списке
 */
class EmptyListException(message: String, vararg params: Any) : Throwable(String.format(message, *params))
