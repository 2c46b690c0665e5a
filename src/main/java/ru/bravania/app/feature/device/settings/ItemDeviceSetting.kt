/*
 * Sealed root of list items, extended by the empty marker and by typed rows.
 */
package ru.bravania.app.feature.device.settings

sealed class ItemDeviceSetting
