package ru.bravania.app.feature.xmlsettings.multiselect

/**
 * Read-only row carrying a field's tooltip text, with position -1 and never modified or selected.
 */
data class TooltipItem(override val title: String): ItemFieldUI(
        position = -1,
        title = title,
        modified = false,
        selected = false
    )
