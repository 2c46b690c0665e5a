/*
 * Widget event recording two flags, with ids defaulting to the Default device and user cases.
 */
package ru.bravania.sdk.statistics.model

data class WidgetEvent(
    val useWidgets: Boolean,
    val controlsAllowed: Boolean,
    override val statisticsIds: StatisticsIds = StatisticsIds(StatisticsDeviceIdDefault, StatisticsUserIdDefault)
): StatisticsEvent() {

    override val name: String = "WIDGET"

    /**
     * Booleans print as true or false, e.g. USE_WIDGETS-false.
     */
    override fun format(): List<String> = listOf(
        "USE_WIDGETS-${useWidgets}",
        "CONTROLS_ALLOWED-${controlsAllowed}"
    )
}
