package ru.bravania.app.feature.sharing

/**
 * Базовый класс для ошибок шаринга
 */
sealed class SharingException
