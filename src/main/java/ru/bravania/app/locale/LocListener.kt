/*
 * Callback through which locale list rows report the item that was tapped.
 */
package ru.bravania.app.locale

interface LocListener {

    fun onItemClick(item: ItemLocale)
}
