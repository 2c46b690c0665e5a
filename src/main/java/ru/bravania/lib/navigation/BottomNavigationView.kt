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
    // Three arguments resolve to the top-level function, not this extension, so no recursion.
    setupWithNavController(this, navController, onReselected)
}
