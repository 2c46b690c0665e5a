/*
 * Lists the action kinds a statistics event can carry, from TAP to ERROR.
 */
package ru.bravania.lib.statistics.model

enum class StatEventName {
    TAP, REFRESH, OPEN, ENTER, SWITCH_TOGGLE, LOGIN, ONBOARDING, REJECT, CONFIRM, VIEW,
    SUCCESS, ERROR
}
