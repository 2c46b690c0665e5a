/*
 * Installs a window-insets listener on a view that replaces its padding with the chosen system-bar
 * insets plus the keyboard insets, then consumes them so descendants receive none.
 */
package ru.bravania.lib.std.lifecycle.android

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

public fun View.applyStatusBarInsets() = applyInsets(this, WindowInsetsCompat.Type.statusBars())

public fun View.applyNavigationBarsInsets() = applyInsets(this, WindowInsetsCompat.Type.navigationBars())

public fun View.applySystemBarsInsets() = applyInsets(this, WindowInsetsCompat.Type.systemBars())

private fun applyInsets(view: View, windowInsets: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val systemInsets = insets.getInsets(windowInsets or WindowInsetsCompat.Type.ime())
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        WindowInsetsCompat.CONSUMED
    }
}
