/*
 * Holds a statistics API key and an on/off switch, which is off by default.
 */
package ru.bravania.sdk

data class StatisticsConfig(
        val apiKey: String = "YOUR_STATISTICS_API_KEY",
        val statisticsEnabled: Boolean = false
)
