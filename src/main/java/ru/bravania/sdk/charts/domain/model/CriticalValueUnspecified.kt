/*
 * Singleton critical value with no threshold; toString returns a fixed name.
 */
package ru.bravania.sdk.charts.domain.model

object CriticalValueUnspecified : CriticalValue() {
    override fun toString(): String = "CriticalValueUnspecified"
}
