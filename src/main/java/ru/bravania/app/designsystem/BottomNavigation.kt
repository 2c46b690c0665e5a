/*
 * Wraps the Material bottom navigation bar and its items so their colors are taken from
 * LocalAppColors rather than passed by callers. SLBottomNavigation supplies the background and
 * runs the caller's RowScope content, inside which SLBottomNavigationItem is called once per tab;
 * being a RowScope extension, the item can only be placed inside such a row. A private preview
 * renders one selected and one unselected item inside AppTheme.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Build

import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppTypography

@SLComposable
@Composable
fun SLBottomNavigation(
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets(),
    content: @Composable RowScope.() -> Unit
) {
    // The default WindowInsets() is all zeros, so the bar adds no system-bar padding unless the
    // caller passes real insets.
    BottomNavigation(
        windowInsets = windowInsets,
        modifier = modifier,
        backgroundColor = LocalAppColors.current.bottomNavigationBackgroundColor,
        content = { content() }
    )
}

@SLComposable
@Composable
fun RowScope.SLBottomNavigationItem(
    selected: Boolean,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    onClick: () -> Unit = {}
) {
    // With alwaysShowLabel false, only the selected item shows its label; both selected and
    // unselected colors come from the theme.
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        label = label,
        alwaysShowLabel = false,
        selectedContentColor = LocalAppColors.current.bottomNavigationSelectedContentColor,
        unselectedContentColor = LocalAppColors.current.bottomNavigationUnselectedContentColor,
    )
}


@Composable
private fun SLBottomNavigationPreview() = AppTheme {
    SLBottomNavigation {
        // Selected, so with labels hidden for unselected items this is the only label the preview
        // shows.
        SLBottomNavigationItem(
            selected = true,
            onClick = {},
            icon = {
                SLIcon(
                    imageVector = Icons.Default.Build,
                    contentDescription = null,
                )
            },
            label = { SLText(text = "ADB", style = LocalAppTypography.current.bottomNavigationItem) }
        )
        SLBottomNavigationItem(
            selected = false,
            onClick = {},
            icon = {
                SLIcon(
                    imageVector = Icons.Default.AccountBox,
                    contentDescription = null,
                )
            },
            label = { SLText(text = "Аккаунт", style = LocalAppTypography.current.bottomNavigationItem) }
        )
    }
}
