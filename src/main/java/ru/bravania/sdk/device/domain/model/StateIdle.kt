package ru.bravania.sdk.device.domain.model

/**
 * Singleton idle state; toString returns its name instead of the default identity text.
 */
internal object StateIdle : State() {
    override fun toString() = "StateIdle"
}
