package ru.bravania.app.feature.sharing

/**
 * Ошибка удаления доступа
 */
object DeleteLinkError : Error()
