package ru.bravania.sdk.security.domain.model

/**
 * Pattern input for pattern locks
 */
data class LockInputPattern(val pattern: PatternPath) : LockInputHasContent()
