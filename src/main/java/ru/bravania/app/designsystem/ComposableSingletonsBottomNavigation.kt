/*
 * Holds the composable lambdas for a sample four-item bottom navigation bar. Each item pairs an
 * icon from Icons.Default with a label styled by the app typography's bottomNavigationItem. A
 * RowScope lambda hands these icon and label lambdas to SLBottomNavigationItem, and a final lambda
 * passes that row to SLBottomNavigation as its content.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import ru.bravania.app.designsystem.theme.LocalAppTypography

/**
 * Each lambda is held once in a val, so every composition reuses the same instance instead of
 * building a new one. Named after its file: the Compose compiler writes
 * ComposableSingletons$BottomNavigationKt itself for BottomNavigation.kt's preview.
 */
public object ComposableSingletonsBottomNavigation {
  /**
   * The tint comes from LocalContentColor when the lambda runs, so the icon takes the content
   * color in effect at that point of the tree rather than a fixed one.
   */
  internal val `lambda$-241293166`: @Composable () -> Unit = @Composable {
    SLIcon(Icons.Default.Build, tint = LocalContentColor.current)
  }

  internal val `lambda$685461587`: @Composable () -> Unit = @Composable {
    // All four labels show this same text, so only the icon tells the items apart.
    SLText(
      text = "Управление",
      style = LocalAppTypography.current.bottomNavigationItem
    )
  }

  internal val `lambda$320196745`: @Composable () -> Unit = @Composable {
    SLIcon(Icons.Default.AccountBox, tint = LocalContentColor.current)
  }

  internal val `lambda$1873284106`: @Composable () -> Unit = @Composable {
    SLText(
      text = "Управление",
      style = LocalAppTypography.current.bottomNavigationItem
    )
  }

  internal val `lambda$-1685294134`: @Composable () -> Unit = @Composable {
    SLIcon(Icons.Default.Home, tint = LocalContentColor.current)
  }

  internal val `lambda$-132206773`: @Composable () -> Unit = @Composable {
    SLText(
      text = "Управление",
      style = LocalAppTypography.current.bottomNavigationItem
    )
  }

  internal val `lambda$604182283`: @Composable () -> Unit = @Composable {
    SLIcon(Icons.Default.Phone, tint = LocalContentColor.current)
  }

  internal val `lambda$-2137697652`: @Composable () -> Unit = @Composable {
    SLText(
      text = "Управление",
      style = LocalAppTypography.current.bottomNavigationItem
    )
  }

  /**
   * The RowScope receiver means this lambda can only be invoked where a RowScope is available,
   * which is how SLBottomNavigation's content parameter takes it here.
   */
  internal val `lambda$-2112735719`: @Composable RowScope.() -> Unit = @Composable {
    // This is the only item with selected = true; the other three are false, so exactly one item
    // shows as selected.
    SLBottomNavigationItem(
      icon = `lambda$-241293166`,
      label = `lambda$685461587`,
      selected = true,
    )
    SLBottomNavigationItem(
      icon = `lambda$320196745`,
      label = `lambda$1873284106`,
      selected = false,
    )
    SLBottomNavigationItem(
      icon = `lambda$-1685294134`,
      label = `lambda$-132206773`,
      selected = false,
    )
    SLBottomNavigationItem(
      icon = `lambda$604182283`,
      label = `lambda$-2137697652`,
      selected = false,
    )
  }

  /**
   * No other val here refers to this one, so invoking it is the one way to compose the whole bar.
   */
  internal val `lambda$1302769256`: @Composable () -> Unit = @Composable {
    SLBottomNavigation(
      content = `lambda$-2112735719`
    )
  }
}
