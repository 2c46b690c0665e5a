/*
 * Value holder that pairs a success-command count with three Long time values, used as the
 * criteria for the rate-app prompt.
 */
package ru.bravania.app.inapppopup.rate

data class Criteria(
        val successCommandsCount: Int,
        val lastRateTime: Long,
        val lastFeedbackTime: Long,
        val lastServiceMessage: Long
)
