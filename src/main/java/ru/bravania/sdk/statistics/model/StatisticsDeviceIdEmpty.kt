/*
 * Singleton device-id case; toString is overridden so printing it shows this name.
 */
package ru.bravania.sdk.statistics.model

object StatisticsDeviceIdEmpty: StatisticsDeviceId() {
    override fun toString(): String = "StatisticsDeviceIdEmpty"
}
