/*
 * Connects a BottomNavigationView and a NavController in both directions. Selecting a menu item
 * navigates to the destination whose id equals the item id. Each destination change checks every
 * menu item that matches the new destination or one of its parent graphs. Reselecting the current
 * item does not navigate; it only logs and calls the caller's callback.
 */
package ru.bravania.lib.navigation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import ru.bravania.lib.log.SLog

private const val TAG = "NavigationUI"

/**
 * Hook the BottomNavigationView into your [NavController].
 *
 * Setup handles reselection events and updating the checked item when the
 * destination changes.
 *
 * Calling this method sets the
 * [BottomNavigationView.setOnNavigationItemSelectedListener] listener on
 * the supplied BottomNavigationView.
 *
 * @param navController The controller for an enclosed navigation graph.
 */
public fun setupWithNavController(bottomNavigationView: BottomNavigationView,
                                  navController: NavController,
                                  onReselected: (MenuItem) -> Unit = {}) {
  bottomNavigationView.setOnNavigationItemReselectedListener { item: MenuItem ->
    SLog.v(TAG, "[setupWithNavController] reselected: %s", item)
    onReselected(item)
  }
  bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
    onNavDestinationSelected(item, navController)
  }
  // The destination listener holds the view weakly, so the controller does not keep a destroyed
  // view alive. Once the view has been collected, the listener removes itself on the next
  // destination change.
  val weakReference: WeakReference<BottomNavigationView> = WeakReference<BottomNavigationView>(bottomNavigationView)
  navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController,
                                      destination: NavDestination,
                                      arguments: Bundle?) {
      val view: BottomNavigationView? = weakReference.get()
      if (view == null) {
        navController.removeOnDestinationChangedListener(this)
        return
      }
      val menu: Menu = view.getMenu()
      var i: Int = 0
      val size: Int = menu.size()
      while (i < size) {
        val item: MenuItem = menu.getItem(i)
        if (matchDestination(destination, item.getItemId())) {
          item.setChecked(true)
        }
        i++
      }
    }
  })
}

private fun onNavDestinationSelected(item: MenuItem,
                                     navController: NavController): Boolean {
  val builder: NavOptions.Builder = NavOptions.Builder()
      .setLaunchSingleTop(true)
  val options: NavOptions = builder.build()
  return try {
    // Popping back to the item's id (not inclusive) first returns to that destination if it is
    // already on the back stack, and single-top prevents a duplicate copy. An id the graph does
    // not know makes navigate throw, and returning false refuses the selection.
    navController.popBackStack(item.itemId, false)
    navController.navigate(item.itemId, null, options)
    true
  } catch (e: IllegalArgumentException) {
    false
  }
}

private fun matchDestination(destination: NavDestination,
                             destId: Int): Boolean {
  var currentDestination: NavDestination? = destination
  // Walks up through the parent graphs until one has destId or the root is reached. For example, a
  // destination nested in graph 5 matches a menu item with id 5.
  while (currentDestination!!.id != destId && currentDestination.parent != null) {
    currentDestination = currentDestination.parent
  }
  return currentDestination.id == destId
}
