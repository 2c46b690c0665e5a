/*
 * Singleton TariffStatus whose toString returns a fixed name rather than class-and-hash text.
 */
package ru.bravania.sdk.settings.domain.model

object TariffStatusEmpty: TariffStatus() {
    override fun toString(): String {
        return "TariffStatusEmpty"
    }
}
