package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Данные о модификаторе опции.
 * @param value Текущее значение модификатора.
 */
data class UpdateSmartComfortOptionModifier(
    val value: Int,
)
