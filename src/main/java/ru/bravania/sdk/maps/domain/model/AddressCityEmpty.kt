package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for a missing city; toString returns a fixed name, not the object's identity string.
 */
object AddressCityEmpty : AddressCity() {
    override fun toString(): String = "AddressCityEmpty"
}
