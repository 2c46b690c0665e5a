/*
 * Singleton MainBattery case that carries no value and no charging flag.
 */
package ru.bravania.sdk.device.domain.model

object MainBatteryEmpty : MainBattery()
