package ru.bravania.sdk.device.domain.model

/**
 * @property groupId
 * Идентификатор группы или `null` если опция находится вне группы.
 * Функция [getGroupId] воспользуется значением [groupId].
 */
internal data class SmartComfortOptionWithModifier(
    override val id: String,
    override val groupId: String?,
    val value: Int
) : SmartComfortOption() {

    companion object {
        /**
         * Sentinel for a modifier with no usable value. Int.MIN_VALUE is the lowest Int, so any
         * real value is greater than it.
         */
        const val INVALID_VALUE = Int.MIN_VALUE
    }
}
