/*
 * Singleton meaning default icon resources; toString returns its plain name.
 */
package ru.bravania.sdk.vehicles.domain.model

object IconResourcesDefault : IconResources() {
    override fun toString(): String = "IconResourcesDefault"
}
