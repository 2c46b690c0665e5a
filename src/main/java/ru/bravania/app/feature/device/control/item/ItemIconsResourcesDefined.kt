/*
 * Icon case holding six resource strings, one per icon use; being a data class gives value
 * equality and copy.
 */
package ru.bravania.app.feature.device.control.item

data class ItemIconsResourcesDefined(
    val indicator: String,
    val locationGps: String,
    val locationLbs: String,
    val mapButton: String,
    val widget: String,
    val widgetRed: String
) : ItemIconsResources()
