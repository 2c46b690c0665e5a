package ru.bravania.lib.navigation

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Extension form of the top-level setup, for call-site convenience.
 */
fun BottomNavigationView.setupWithNavController(
    navController: NavController,
    onReselected: (MenuItem) -> Unit = {},
) {
    // Qualified with the package, the call reaches the top-level function, not this extension, so
    // no recursion.
    ru.bravania.lib.navigation.setupWithNavController(this, navController, onReselected)
}
