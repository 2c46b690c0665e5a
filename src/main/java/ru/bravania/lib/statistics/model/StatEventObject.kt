/*
 * Lists the element kinds an event can concern, from BUTTON to ALERT.
 */
package ru.bravania.lib.statistics.model

enum class StatEventObject {
    BUTTON, BANNER, HYPERTEXT, WIDGET, TOGGLE, PUSH, SCREEN, BOTTOM_SHEET, INDICATOR, ALERT
}
