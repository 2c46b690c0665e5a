/*
 * Sealed root for the battery value indicator: either the empty object or one integer.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemBatteryValueIndicator
