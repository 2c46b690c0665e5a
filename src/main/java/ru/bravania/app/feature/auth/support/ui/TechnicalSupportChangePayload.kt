package ru.bravania.app.feature.auth.support.ui

/**
 * Обобщённое изменение списка контактов.
 */
sealed class TechnicalSupportChangePayload {
    /** Отсутствует изменение в элементе */
    object None : TechnicalSupportChangePayload()
}
