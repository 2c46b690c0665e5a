/*
 * A plain class with two flags, so unlike ItemIndicatorTag its instances compare by reference.
 */
package ru.bravania.app.feature.device.control.item

class ItemIndicators(
    val visibility: Boolean,
    val critical: Boolean
)
