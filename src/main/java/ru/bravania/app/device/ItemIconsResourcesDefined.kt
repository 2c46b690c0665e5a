/*
 * An icon variant that holds six string references, one for each icon slot; data-class equality
 * compares all six.
 */
package ru.bravania.app.device

data class ItemIconsResourcesDefined(
  val indicator: String,
  val locationGps: String,
  val locationLbs: String,
  val mapButton: String,
  val widget: String,
  val widgetRed: String,
) : ItemIconsResources()
