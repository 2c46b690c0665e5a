/*
 * Sends the lock kind as LOCK, keyed by the current user and device by default.
 */
package ru.bravania.sdk.statistics.model

data class LockTypeEvent(
        val type: LockType,
        override val statisticsIds: StatisticsIds = StatisticsIds(
                deviceId = StatisticsDeviceIdDefault,
                userId = StatisticsUserIdDefault
        )
) : StatisticsEvent() {
    override val name: String = "LOCK"

    /**
     * Uses type.name, so PIN gives TYPE-PIN.
     */
    override fun format(): List<String> {
        return listOf("TYPE-${type.name}")
    }
}
