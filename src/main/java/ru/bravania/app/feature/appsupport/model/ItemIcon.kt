/*
 * An item's icon: a remote URL or one of three built-in icons.
 */
package ru.bravania.app.feature.appsupport.model

sealed interface ItemIcon {
    data class Remote(val url: String) : ItemIcon
    data object AppTour : ItemIcon
    data object ReserveChannel : ItemIcon
    data object Default : ItemIcon
}
