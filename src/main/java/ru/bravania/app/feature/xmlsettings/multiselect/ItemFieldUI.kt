/*
 * Sealed base for list rows, so the adapter's when over its subclasses needs no else branch.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

sealed class ItemFieldUI(
    open val position: Int,
    open val title: String,
    open val modified: Boolean,
    open val selected: Boolean,
)
