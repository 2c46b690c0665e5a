package ru.bravania.sdk.device.domain.model

/**
 * Данные о привязке устройств.
 *
 * @property name Имя устройства.
 * @property address Адрес устройства.
 * @property status Статус привязки устройства.
 */
data class Bonded(
    val name: String,
    val address: String,
    val status: Status
) {
    /**
     * Статус привязки устройства.
     */
    enum class Status {
        /**
         * Reordering these entries changes their ordinal values and compareTo order.
         */
        ACTIVATED,
        OCCUPIED,
        NONE;
    }
}
