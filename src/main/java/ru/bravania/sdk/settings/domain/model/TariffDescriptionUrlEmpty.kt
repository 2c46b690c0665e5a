/*
 * Singleton TariffDescriptionUrl whose toString returns its name instead of the default
 * class-and-hash text.
 */
package ru.bravania.sdk.settings.domain.model

object TariffDescriptionUrlEmpty : TariffDescriptionUrl() {
    override fun toString(): String {
        return "TariffDescriptionUrlEmpty"
    }
}
