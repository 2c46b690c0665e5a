/*
 * Holds one selectable language: numeric id, display title and language code.
 */
package ru.bravania.app.feature.appsettings.locale

internal data class ItemLocale(
    val id: Int,
    val title: String,
    val lang: String
)
