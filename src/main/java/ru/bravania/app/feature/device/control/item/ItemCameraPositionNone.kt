/*
 * A singleton camera position that carries no coordinates or flags.
 */
package ru.bravania.app.feature.device.control.item

object ItemCameraPositionNone : ItemCameraPosition()
