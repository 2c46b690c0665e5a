package ru.bravania.sdk.maps.domain.model

/**
 * Singleton for a missing IP, with a fixed toString name.
 */
object AddressIpEmpty : AddressIp() {
    override fun toString(): String = "AddressIpEmpty"
}
