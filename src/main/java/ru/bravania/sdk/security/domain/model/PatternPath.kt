/*
 * Wraps an ordered cell list, and equality compares the cells in order.
 */
package ru.bravania.sdk.security.domain.model

data class PatternPath(val path: List<PatternCell>)
