/*
 * Four period choices, with ordinals in the order WEEK, MONTH, YEAR, PERIOD.
 */
package ru.bravania.app.feature.device.rank.history.model

enum class Time {
    WEEK, MONTH, YEAR, PERIOD
}
