/*
 * Singleton error-count state holding no value; toString gives a readable name.
 */
package ru.bravania.sdk.obd.domain.model

object ErrorsCountEmpty : ErrorsCount() {
    override fun toString() = "ErrorsCountEmpty"
}
