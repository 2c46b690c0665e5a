/*
 * Popup priority levels, declared from HIGH down to VERY_LOW.
 */
package ru.bravania.app.inapppopup.model

enum class Priority {
    HIGH, NORMAL, LOW, VERY_LOW
}
