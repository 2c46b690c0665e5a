/*
 * Singleton user-id case; toString is overridden so printing it shows this name.
 */
package ru.bravania.sdk.statistics.model

object StatisticsUserIdDefault: StatisticsUserId() {
    override fun toString(): String = "StatisticsUserIdDefault"
}
