/*
 * Reports a locale change under LOCALE, with the system, previous and new locales and a flag for
 * whether the new one differs from the system's.
 */
package ru.bravania.sdk.statistics.model

data class LocaleEvent(
        val systemLocale: String,
        val previousLocale: String,
        val newLocale: String,
        override val statisticsIds: StatisticsIds = StatisticsIds(
                deviceId = StatisticsDeviceIdDefault,
                userId = StatisticsUserIdDefault
        )
) : StatisticsEvent() {
    override val name: String = "LOCALE"

    override fun format(): List<String> {
        return listOf(
                "SYSTEM-$systemLocale",
                "PREVIOUS-$previousLocale",
                "NEW-$newLocale",
                "DIFFERS_FROM_SYSTEM-${differsFromSystem()}"
        )
    }

    /**
     * Compares only the system locale with the new one, by exact string. System en and new ru give
     * true, and previous is ignored.
     */
    private fun differsFromSystem(): Boolean = systemLocale != newLocale
}
