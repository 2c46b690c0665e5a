package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Данные об опции.
 * @param id         Идентификатор опции.
 * @param name       Имя опции.
 * @param enabled    Метка, была ли включена опция.
 * @param group      Идентификатор группы опций.
 * @param groupName  Имя группы опций.
 * @param modifier   Данные о модификаторе опции или пустой объект, если модификатор отсутствует.
 */
data class SmartComfortOptionItem(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val group: String?,
    val groupName: String,
    val modifier: SmartComfortModifierItem,
)
