package ru.bravania.sdk.security.domain.model

/**
 * A dot of the unlock pattern grid, by its row and column.
 */
data class PatternCell(
    val row: Int,
    val column: Int
)
