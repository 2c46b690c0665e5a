/*
 * Enumerates the two event subjects an event can have: USER and SYSTEM.
 */
package ru.bravania.lib.statistics.model

enum class StatEventSubject {
    USER, SYSTEM
}
