/*
 * Placeholder Type singleton; toString prints its name rather than a hash-suffixed default.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Пустой type.
 */
object TypeEmpty: Type() {
    override fun toString() = "TypeEmpty"
}
