/*
 * Singleton user-id case; toString is overridden so printing it shows this name.
 */
package ru.bravania.sdk.statistics.model

object StatisticsUserIdEmpty: StatisticsUserId() {
    override fun toString(): String = "StatisticsUserIdEmpty"
}
