/*
 * Plain class holding visibility and alarm flags; not a data class, so instances compare by
 * identity.
 */
package ru.bravania.app.feature.device.control.item

class ItemGuard(
    val visibility: Boolean,
    val alarm: Boolean
)
