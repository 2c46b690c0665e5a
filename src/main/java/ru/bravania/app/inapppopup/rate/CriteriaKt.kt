/*
 * Builds the rate-app Criteria from private limit and period constants, plus an all-zero default.
 * JvmName fixes the Java facade class name as CriteriaKt.
 */
@file:JvmName("CriteriaKt")

package ru.bravania.app.inapppopup.rate

/**
 * The constants are declared further down, but they are const, so their position relative to this
 * val does not affect its values.
 */
val RATE_APP_CRITERIA = Criteria(
        successCommandsCount = COMMANDS_LIMIT,
        lastRateTime = LAST_RATE_PERIOD,
        lastFeedbackTime = LAST_FEEDBACK_PERIOD,
        lastServiceMessage = LAST_SERVICE_MESSAGE_PERIOD
)

val defaultCriteria = Criteria(
        successCommandsCount = 0,
        lastRateTime = 0,
        lastFeedbackTime = 0,
        lastServiceMessage = 0
)

const val APP_LAUNCH_LIMIT: Int = 10
private const val COMMANDS_LIMIT: Int = 2
private const val LAST_FEEDBACK_PERIOD = 5_184_000_000L // 60 days
private const val LAST_RATE_PERIOD: Long = 2_592_000_000L // 30 days
private const val LAST_SERVICE_MESSAGE_PERIOD: Long = 432_000_000L // 5 days
