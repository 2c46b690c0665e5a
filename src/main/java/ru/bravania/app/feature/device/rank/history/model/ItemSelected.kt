/*
 * Lists four period choices for a history selection: WEEK, MONTH, YEAR and CUSTOM.
 */
package ru.bravania.app.feature.device.rank.history.model

enum class ItemSelected {
    WEEK, MONTH, YEAR, CUSTOM
}
