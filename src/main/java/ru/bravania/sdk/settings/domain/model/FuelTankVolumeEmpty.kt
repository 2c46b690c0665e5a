/*
 * Singleton standing for a fuel tank volume with no value; toString returns only its class name.
 */
package ru.bravania.sdk.settings.domain.model

object FuelTankVolumeEmpty : FuelTankVolume() {
    override fun toString(): String = this.javaClass.simpleName
}
