/*
 * Stateless empty OBD summary whose toString returns a fixed readable name.
 */
package ru.bravania.sdk.obd.domain.model

object ObdInfoEmpty : ObdInfo() {
    override fun toString() = "ObdInfoEmpty"
}
