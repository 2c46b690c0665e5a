/*
 * Singleton for an absent request id; toString returns just its class name.
 */
package ru.bravania.sdk.settings.domain.model

object RequestIdEmpty : RequestId() {
    override fun toString(): String = this.javaClass.simpleName
}
