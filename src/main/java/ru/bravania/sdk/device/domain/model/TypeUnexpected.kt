package ru.bravania.sdk.device.domain.model

/**
 * Неизвестное значение type.
 */
data class TypeUnexpected(
    val value: Int
): Type()
