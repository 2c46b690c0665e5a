/*
 * Singleton meaning no active tariff, with a readable toString instead of the default one.
 */
package ru.bravania.sdk.settings.domain.model

object ActiveTariffEmpty : ActiveTariff() {
    override fun toString(): String = "ActiveTariffEmpty"
}
