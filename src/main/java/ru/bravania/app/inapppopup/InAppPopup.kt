/*
 * A popup entry, exposing the descriptor that drives its selection and display.
 */
package ru.bravania.app.inapppopup

import ru.bravania.app.inapppopup.model.InAppPopupDescriptor

interface InAppPopup {
    val descriptor: InAppPopupDescriptor
}
