/*
 * Callback that receives the language row a user tapped in the list.
 */
package ru.bravania.app.feature.appsettings.locale

internal interface LocListener {
    fun onItemClick(item: ItemLocale)
}
