package ru.bravania.sdk.device.domain.model

/**
 * @property groupId
 * Идентификатор группы или `null` если опция находится вне группы.
 * Функция [getGroupId] воспользуется значением [groupId].
 */
internal data class SmartComfortOptionDefault(
    override val id: String,
    override val groupId: String?
) : SmartComfortOption()
