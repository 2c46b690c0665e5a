/*
 * Field-less singleton Obd variant whose toString returns "ObdEmpty".
 */
package ru.bravania.sdk.device.domain.model

object ObdEmpty: Obd() {
    override fun toString() = "ObdEmpty"
}
