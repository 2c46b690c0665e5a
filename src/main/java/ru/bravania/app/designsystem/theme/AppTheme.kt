package ru.bravania.app.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember

/**
 * Root of the design system: provides the colors, typography and shapes that every SL component
 * reads through [LocalAppColors], [LocalAppTypography] and [LocalAppShapes].
 *
 * @param darkTheme picks [DarkAppColors] when true and [LightAppColors] otherwise; follows the
 * system setting unless the caller passes a value.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors: AppColors = remember(darkTheme) { if (darkTheme) DarkAppColors else LightAppColors }
    val typography: AppTypography = remember { DefaultAppTypography }
    val shapes: AppShapes = remember { defaultAppShapes }
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalAppShapes provides shapes,
        LocalContentColor provides colors.primaryTextColor,
        LocalTextStyle provides typography.additionalMedium,
        content = content,
    )
}

/** Same local as [LocalAppColors], under the lower-case name some components use. */
val localAppColors: ProvidableCompositionLocal<AppColors>
    get() = LocalAppColors

/** Same local as [LocalAppTypography], under the lower-case name some components use. */
val localAppTypography: ProvidableCompositionLocal<AppTypography>
    get() = LocalAppTypography

/** Same local as [LocalAppShapes], under the lower-case name some components use. */
val localAppShapes: ProvidableCompositionLocal<AppShapes>
    get() = LocalAppShapes
