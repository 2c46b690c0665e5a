/*
 * Names each hint the set-pattern screen turns into description text.
 */
package ru.bravania.app.feature.locksettings.pattern

enum class PatternHint {
    CREATE_PATTERN,
    REPEAT_PATTERN,
    PATTERN_NOT_MATCH,
    INCORRECT_SIZE
}
