/*
 * Singleton meaning no deeplink; toString returns a fixed name, not the default identity string.
 */
package ru.bravania.sdk.history.domain.model

object EventDeeplinkEmpty : EventDeeplink() {
    override fun toString(): String {
        return "EventDeeplinkEmpty"
    }
}
