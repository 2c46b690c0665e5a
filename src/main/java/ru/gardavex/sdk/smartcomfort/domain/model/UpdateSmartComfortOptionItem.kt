package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Данные об опции.
 * @param id         Идентификатор опции.
 * @param enabled    Статус опции.
 * @param modifier   Данные о модификаторе опции (может быть пустым).
 */
data class UpdateSmartComfortOptionItem(
    val id: String,
    val enabled: Boolean,
    val modifier: UpdateSmartComfortOptionModifier? = null,
)
