/*
 * Manager that returns exactly the list of popups passed to its constructor.
 */
package ru.bravania.app.inapppopup

class InAppPopupManagerImpl(override val popups: List<InAppPopup>) : InAppPopupManager
