/*
 * Singleton DeviceWearItem that stands for a device that was not found.
 */
package ru.bravania.sdk.wearengine.domain.model

 /**
  * Описание не найденного устройства
  */
 object DeviceWearItemUndefined : DeviceWearItem() {
     /**
      * A plain object's default string holds a hash, so a fixed name is returned.
      */
     override fun toString(): String {
         return "DeviceWearItemUndefined"
     }
 }
