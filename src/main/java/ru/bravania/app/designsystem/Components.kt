/*
 * Wraps Material Compose components so each takes its colors from LocalAppColors instead of
 * Material defaults. SLScaffold paints the theme's windowBackground on the modifier and passes a
 * transparent backgroundColor so that paint shows through. The icon buttons and floating action
 * buttons draw through SLIcon, each with ImageVector and Painter overloads. The radio button,
 * divider and progress indicators read their theme colors at composition. Every component reads
 * LocalAppColors.current, so it recolors when a different palette is provided above it.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.theme.LocalAppColors

/**
 * Screen frame: the window background of the theme behind a transparent Scaffold, with an
 * optional top bar and floating action button.
 */
@SLComposable
@Composable
fun SLScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    val colors = LocalAppColors.current
    // backgroundColor is transparent so the Scaffold's own surface does not cover the background
    // set on the modifier; contentColor makes primaryTextColor the default color for text and
    // icons inside.
    Scaffold(
        modifier = modifier.background(colors.windowBackground),
        topBar = topBar,
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        backgroundColor = Color.Transparent,
        contentColor = colors.primaryTextColor,
        content = content,
    )
}

@SLComposable
@Composable
fun SLIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    // With no contentDescription the icon is treated as decorative by accessibility services. The
    // tint defaults to the surrounding content color, so inside SLScaffold it is primaryTextColor
    // unless something nearer overrides it.
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

@SLComposable
@Composable
fun SLIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    // Same as the ImageVector overload, for drawables and other painters.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

@SLComposable
@Composable
fun SLIconButton(
    icon: ImageVector,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconTint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    // The default for iconTint is read at the call site, outside IconButton, so it is the caller's
    // content color.
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        SLIcon(imageVector = icon, tint = iconTint, contentDescription = contentDescription)
    }
}

@SLComposable
@Composable
fun SLIconButton(
    painter: Painter,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconTint: Color = LocalContentColor.current,
    contentDescription: String? = null,
) {
    // Painter overload, with the same click and enabled handling as the ImageVector one.
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        SLIcon(painter = painter, tint = iconTint, contentDescription = contentDescription)
    }
}

@SLComposable
@Composable
fun SLFloatingActionButton(
    imageVector: ImageVector,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    val colors = LocalAppColors.current
    // The container and icon both use the theme's FAB colors; the icon is tinted explicitly with
    // floatingActionButtonContentColor, matching contentColor.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = colors.floatingActionButtonBackgroundColor,
        contentColor = colors.floatingActionButtonContentColor,
    ) {
        SLIcon(imageVector = imageVector, tint = colors.floatingActionButtonContentColor, contentDescription = contentDescription)
    }
}

@SLComposable
@Composable
fun SLFloatingActionButton(
    painter: Painter,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    val colors = LocalAppColors.current
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = colors.floatingActionButtonBackgroundColor,
        contentColor = colors.floatingActionButtonContentColor,
    ) {
        SLIcon(painter = painter, tint = colors.floatingActionButtonContentColor, contentDescription = contentDescription)
    }
}

@SLComposable
@Composable
fun SLRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = LocalAppColors.current
    // Only the selected and unselected colors come from the theme, and the disabled color keeps
    // the RadioButtonDefaults value. A null onClick is passed through, which leaves the button not
    // clickable.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = colors.radioButtonSelectedColor,
            unselectedColor = colors.radioButtonUnselectedColor,
        ),
    )
}

@SLComposable
@Composable
fun SLDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    // The color always comes from dividerColor; only thickness, 1.dp by default, can be changed.
    Divider(
        modifier = modifier,
        color = LocalAppColors.current.dividerColor,
        thickness = thickness,
    )
}

/**
 * Without [progress] the indicator spins indefinitely; with it, it shows that fraction (0..1).
 */
@SLComposable
@Composable
fun SLCircularProgressIndicator(
    progress: Float? = null,
    modifier: Modifier = Modifier,
) {
    val color = LocalAppColors.current.progressIndicatorColor
    // A null progress picks the indeterminate overload; for example, 0.25f draws a quarter of the
    // circle.
    if (progress == null) {
        CircularProgressIndicator(modifier = modifier, color = color)
    } else {
        CircularProgressIndicator(progress = progress, modifier = modifier, color = color)
    }
}

/**
 * Without [progress] the indicator runs indefinitely; with it, it shows that fraction (0..1).
 */
@SLComposable
@Composable
fun SLLinearProgressIndicator(
    progress: Float? = null,
    modifier: Modifier = Modifier,
) {
    val color = LocalAppColors.current.progressIndicatorColor
    // Same choice as the circular indicator: null runs indeterminate, and 0.5f fills half the
    // track.
    if (progress == null) {
        LinearProgressIndicator(modifier = modifier, color = color)
    } else {
        LinearProgressIndicator(progress = progress, modifier = modifier, color = color)
    }
}
