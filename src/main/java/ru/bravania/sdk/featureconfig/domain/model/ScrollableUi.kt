package ru.bravania.sdk.featureconfig.domain.model

/**
 * Использование скроллового интерфейса.
 *
 * @param available Доступна ли прокрутка.
 * @param default Состояние прокрутки по умолчанию.
 */
data class ScrollableUi(
    val available: Boolean,
    val default: Boolean
)
