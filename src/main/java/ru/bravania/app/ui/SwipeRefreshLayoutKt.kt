/*
 * Sets the refresh spinner's four colors from the current theme.
 */
package ru.bravania.app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.bravania.app.R
import ru.bravania.lib.std.android.getThemeResId

fun SwipeRefreshLayout.setColors() {
    // Resolves a theme attribute to the resource id it points to.
    val rId: (id: Int) -> Int = { context.getThemeResId(it) }
    setColorSchemeResources(rId(R.attr.swipeRefreshColor1),
        rId(R.attr.swipeRefreshColor2),
        rId(R.attr.swipeRefreshColor3),
        rId(R.attr.swipeRefreshColor4))
}
