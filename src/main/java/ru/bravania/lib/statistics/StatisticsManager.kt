/*
 * Process-wide entry point for analytics that forwards events and user attributes to the
 * Statistics most recently passed to initialize, logging each call. When a user id is set, it is
 * added to every collected event under KEY_SLID_USER_ID, and reportUserAttributes needs it. Call
 * initialize first, because anything sent earlier goes to StatisticsDummy.
 */
package ru.bravania.lib.statistics

import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.statistics.model.StatUserId
import ru.bravania.lib.statistics.model.StatUserIdDefined
import ru.bravania.lib.statistics.model.StatUserIdUndefined

object StatisticsManager {

    private var statistics: Statistics = StatisticsDummy

    /**
     * Kept in an AtomicReference so that setUserId and discardUserId, called from different
     * threads, replace the id atomically.
     */
    private val userId: AtomicReference<StatUserId> = AtomicReference<StatUserId>(
            StatUserIdUndefined
    )

    fun initialize(statistics: Statistics) {
        SLog.v(TAG, "[initialize] statistics: %s", statistics)
        this.statistics = statistics
    }

    fun setUserId(userId: Long) {
        SLog.v(TAG, "[setUserId] userId: %s", userId)
        this.userId.set(StatUserIdDefined(userId))
    }

    fun discardUserId() {
        SLog.v(TAG, "[discardUserId] no args")
        userId.set(StatUserIdUndefined)
    }

    fun collect(event: StatEvent): StatisticsManager {
        SLog.v(TAG, "[collect] event: %s", event)
        // The user id pair is added after event.params, so it overrides an event param that uses
        // the same slid_user_id key; with no id, the params pass through unchanged.
        statistics.buffer(
                eventName = event.name,
                eventParams = event.params + (
                        getUserIdIfDefined()
                                ?.let { mapOf(KEY_SLID_USER_ID to it) }
                                ?: emptyMap()
                        )
        )
        return this
    }

    fun report() {
        SLog.v(TAG, "[report] no args")
        statistics.report()
    }

    fun setUserAttribute(key: String, value: String): StatisticsManager {
        SLog.v(TAG, "[setUserAttribute] key: %s; value: %s", key, value)
        statistics.setUserAttribute(key, value)
        return this
    }

    fun setUserAttribute(key: String, value: Boolean): StatisticsManager {
        SLog.v(TAG, "[setUserAttribute] key: %s; value: %s", key, value)
        statistics.setUserAttribute(key, value)
        return this
    }

    fun setUserAttribute(key: String, value: Number): StatisticsManager {
        SLog.v(TAG, "[setUserAttribute] key: %s; value: %s", key, value)
        statistics.setUserAttribute(key, value)
        return this
    }

    fun reportUserAttributes() {
        SLog.v(TAG, "[reportUserAttributes] no args")
        // With no defined user id, nothing is sent and only a warning is logged.
        getUserIdIfDefined()
                ?.let(statistics::reportUserAttributes)
                ?: SLog.w(TAG, "[reportUserAttributes] userId is not defined")
    }

    private fun getUserIdIfDefined(): Long? = userId.get()
            .let { if (it is StatUserIdDefined) it.userId else null }
}
