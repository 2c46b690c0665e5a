/*
 * One row of the locale list: title resource, language code and checked flag.
 */
package ru.bravania.app.locale

data class ItemLocale(
        val id: Int,
        val titleRes: Int,
        val lang: String,
        val checked: Boolean = false)
