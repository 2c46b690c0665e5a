/*
 * Pairs a status value with a flag marking it critical.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemStatus(
    val value: StatusValue,
    val critical: Boolean,
)
