/*
 * An item's title: a remote id or one of two fixed titles.
 */
package ru.bravania.app.feature.appsupport.model

sealed interface ItemTitle {
    data class Remote(val id: String) : ItemTitle
    data object AppTour : ItemTitle
    data object ReserveChannel : ItemTitle
}
