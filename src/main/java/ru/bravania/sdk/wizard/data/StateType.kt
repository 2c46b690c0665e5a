/*
 * Tags that name the four InputState kinds in stored JSON; they are written and read by name.
 */
package ru.bravania.sdk.wizard.data

internal enum class StateType {
    NONE,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
