/*
 * Enumerates three action values: TURN_ON, TURN_OFF and INDEPENDENT.
 */
package ru.bravania.app.speechwidget.model

internal enum class Action {
    TURN_ON, TURN_OFF, INDEPENDENT
}
