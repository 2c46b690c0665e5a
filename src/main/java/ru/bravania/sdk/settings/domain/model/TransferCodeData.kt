/*
 * Wraps a transfer code as a nullable Int, so a missing code can be represented.
 */
package ru.bravania.sdk.settings.domain.model

data class TransferCodeData(
    val code: Int?
)
