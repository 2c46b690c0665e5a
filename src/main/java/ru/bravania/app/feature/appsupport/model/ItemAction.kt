/*
 * Lists what tapping a support item can do; only OpenUrl carries data, and Empty means no action.
 */
package ru.bravania.app.feature.appsupport.model

sealed interface ItemAction {
    data class OpenUrl(val url: String): ItemAction
    data object ReserveChannel: ItemAction
    data object AppTour: ItemAction
    data object Empty: ItemAction
}
