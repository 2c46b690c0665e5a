/*
 * Item-list screen that counts as non-empty only when both its id and its items are non-empty.
 */
package ru.bravania.app.feature.device.vehicles

data class ScreenItems(val id: String, override val type: ScreenType, val items: List<ItemUI>) : Screen(type) {

    val isNotEmpty: Boolean
        get() = id.isNotEmpty() && items.isNotEmpty()
}
