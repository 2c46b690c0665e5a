/*
 * Sealed middle level grouping the health cases that carry an integer, apart from the empty one.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemBatteryHealthImpl : ItemBatteryHealth()
