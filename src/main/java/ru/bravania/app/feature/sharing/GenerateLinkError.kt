package ru.bravania.app.feature.sharing

/**
 * Ошибка генерации ссылки
 */
object GenerateLinkError : Error()
