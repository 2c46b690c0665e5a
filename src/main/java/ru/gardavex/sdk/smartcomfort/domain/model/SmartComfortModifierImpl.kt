package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Данные о модификаторе опции.
 * @param value Текущее значение модификатора.
 * @param step   Шаг между значениями.
 * @param min    Минимальное значение модификатора.
 * @param max    Максимальное значение модификатора.
 */
data class SmartComfortModifierImpl(
    val value: Int,
    val step: Int,
    val min: Int,
    val max: Int,
) : SmartComfortModifierItem()
