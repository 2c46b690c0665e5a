/*
 * Manager with no popups, so launch iterates nothing and shows nothing.
 */
package ru.bravania.app.inapppopup

object InAppPopupManagerDummy : InAppPopupManager {

    override val popups: List<InAppPopup> = emptyList()
}
