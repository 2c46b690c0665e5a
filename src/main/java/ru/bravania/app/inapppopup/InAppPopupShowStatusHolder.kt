/*
 * Holds the flag that selectPopup and finishInAppPopup use to mark a popup shown.
 */
package ru.bravania.app.inapppopup

interface InAppPopupShowStatusHolder {

    var shownOnScreen: Boolean
}
