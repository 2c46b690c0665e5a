/*
 * Describes where a description's text comes from: Remote names it by id, while each object maps
 * to a fixed local text.
 */
package ru.bravania.app.feature.appsupport.model

sealed interface ItemDescription {
    data class Remote(val id: String): ItemDescription
    data object ReserveChannel: ItemDescription
    data object AppTour: ItemDescription
}
