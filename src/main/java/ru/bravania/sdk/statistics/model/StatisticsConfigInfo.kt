/*
 * Wraps one API key string in a data class, so two configs compare equal when their keys match.
 */
package ru.bravania.sdk.statistics.model

data class StatisticsConfigInfo(
    val apiKey: String = ""
)
