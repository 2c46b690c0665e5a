/*
 * Reports whether indicators sit in one row, as INDICATORS_IN_ONE_ROW, under the current user and
 * device by default.
 */
package ru.bravania.sdk.statistics.model

data class IndicatorsInOneRowEvent(
        val inOneRow: Boolean,
        override val statisticsIds: StatisticsIds = StatisticsIds(
                deviceId = StatisticsDeviceIdDefault,
                userId = StatisticsUserIdDefault
        )
) : StatisticsEvent() {
    override val name: String = "INDICATORS_IN_ONE_ROW"

    /**
     * A value of true gives the single entry IN_ONE_ROW-true.
     */
    override fun format(): List<String> {
        return listOf("IN_ONE_ROW-$inOneRow")
    }
}
