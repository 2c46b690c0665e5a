/*
 * Wraps the Material TopAppBar with the app's toolbar typography and colors, zero elevation and an
 * optional back arrow. The back arrow is shown only when onBackClick is non-null. Two previews
 * render the bar with and without that arrow.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppTypography

/**
 * By default windowInsets is WindowInsets() with no sizes, so the bar adds no system-bar padding
 * unless the caller passes insets.
 */
@SLComposable
@Composable
fun SLTopAppBar(
    title: String,
    modifier: Modifier = Modifier.Companion,
    windowInsets: WindowInsets = WindowInsets(),
    actions: @SLComposable @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null,
) {
    TopAppBar(
        title = {
            SLText(
                text = title,
                style = LocalAppTypography.current.toolbarTitle,
            )
        },
        windowInsets = windowInsets,
        modifier = modifier,
        navigationIcon = if (onBackClick != null) {
            {
                // LocalContentColor here is the contentColor that TopAppBar provides, so the arrow
                // takes toolbarContentColor.
                SLIconButton(
                    icon = Icons.AutoMirrored.Outlined.ArrowBack,
                    onClick = onBackClick,
                    iconTint = LocalContentColor.current,
                )
            }
        } else {
            // Passing null rather than an empty lambda leaves out the navigation slot, so the
            // title starts at the bar's edge inset.
            null
        },
        actions = actions,
        backgroundColor = LocalAppColors.current.toolbarBackgroundColor,
        contentColor = LocalAppColors.current.toolbarContentColor,
        elevation = 0.dp,
    )
}

@MultiUiModePreview
@Composable
private fun SLTopAppBarPreview() {
    AppTheme {
        SLTopAppBar(
            title = "Title",
        )
    }
}

@MultiUiModePreview
@Composable
private fun SLTopAppBarWithNavigationIconPreview() {
    AppTheme {
        // A non-null onBackClick is what makes the arrow appear in this preview.
        SLTopAppBar(
            title = "Title",
            onBackClick = { TODO("Not yet implemented") },
        )
    }
}
