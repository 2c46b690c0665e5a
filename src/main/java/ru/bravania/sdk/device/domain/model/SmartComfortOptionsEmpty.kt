/*
 * Singleton meaning no smart comfort options, with a fixed readable toString.
 */
package ru.bravania.sdk.device.domain.model

internal object SmartComfortOptionsEmpty : SmartComfortOptions() {
    override fun toString() = "SmartComfortOptionsEmpty"
}
