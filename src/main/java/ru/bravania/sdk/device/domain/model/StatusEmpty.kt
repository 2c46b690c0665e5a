package ru.bravania.sdk.device.domain.model

/**
 * Singleton status with no connection data; toString returns a fixed readable name.
 */
internal object StatusEmpty : Status() {
    override fun toString() = "StatusEmpty"
}
