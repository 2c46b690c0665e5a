/*
 * Callback for a menu action chosen on a contact row, with that row's position.
 */
package ru.bravania.app.feature.profile.contacts

import android.view.MenuItem

interface Listener {
    fun onItemClick(position: Int, menuItem: MenuItem, itemContact: ItemContact)
}
