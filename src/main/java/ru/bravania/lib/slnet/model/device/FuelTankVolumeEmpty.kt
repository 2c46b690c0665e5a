/*
 * Singleton meaning no tank volume; toString gives a readable name instead of the default hash
 * form.
 */
package ru.bravania.lib.slnet.model.device

object FuelTankVolumeEmpty : FuelTankVolume() {

  override fun toString(): String {
    return "FuelTankVolumeEmpty"
  }

}
