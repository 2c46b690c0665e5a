/*
 * Supplies the popups that launch sorts by descriptor priority and checks.
 */
package ru.bravania.app.inapppopup

interface InAppPopupManager {

    val popups: List<InAppPopup>
}
