/*
 * Stateless GSM connection singleton whose toString mimics data-class output with empty
 * parentheses.
 */
package ru.bravania.sdk.device.domain.model

object ConnectionGsm : Connection() {
    override fun toString(): String = "ConnectionGsm()"
}
