/*
 * Pairs destination ids with their allowed popup types, and by default the manager watches exactly
 * those ids.
 */
package ru.bravania.app.inapppopup.model

data class NavControlViews(
    val views : Map<Int, Array<PopupType>>,
    val manager : NavControlManager = NavControlManager(views.keys)
) : AffectedViews()
