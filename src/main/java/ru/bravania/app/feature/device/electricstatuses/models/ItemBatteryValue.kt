/*
 * Sealed root for the battery value: the empty object, a Kwth value or a percent value.
 */
package ru.bravania.app.feature.device.electricstatuses.models

sealed class ItemBatteryValue
