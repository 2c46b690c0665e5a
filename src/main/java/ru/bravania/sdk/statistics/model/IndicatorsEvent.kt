/*
 * Reports which indicators are shown and which are hidden as an INDICATORS event. By default it is
 * keyed by the current user and device.
 */
package ru.bravania.sdk.statistics.model

data class IndicatorsEvent(
        val hidden: List<String>,
        val visible: List<String>,
        override val statisticsIds: StatisticsIds = StatisticsIds(
                deviceId = StatisticsDeviceIdDefault,
                userId = StatisticsUserIdDefault
        )
) : StatisticsEvent() {
    override val name: String = "INDICATORS"

    /**
     * The lists print through toString, so visible [a, b] gives VISIBLE-[a, b].
     */
    override fun format(): List<String> {
        return listOf(
                "VISIBLE-$visible",
                "HIDDEN-$hidden"
        )
    }
}
