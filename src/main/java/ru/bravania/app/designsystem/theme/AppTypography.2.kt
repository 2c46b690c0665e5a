/*
 * Supplies the design-system typography: a composition local that Compose code reads to get the
 * current AppTypography, and a default set of fourteen text styles that a theme can provide
 * through it. Nothing is provided here. A value must be provided above any reader, or the read
 * fails.
 */
package ru.bravania.app.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Static local: when the provided value changes, all content under the provider recomposes, not
 * only the readers. This suits a set that rarely changes.
 */
internal val LocalAppTypography = staticCompositionLocalOf<AppTypography> {
    // No fallback: reading the local with no provider above throws IllegalStateException with this
    // message, rather than using default styles.
    error("AppTypography not provided")
}

/**
 * A getter, so each read builds a new AppTypography. Styles are passed by position, so their order
 * must match AppTypography's parameter order, and moving one shifts every later role. Unset
 * attributes stay unspecified and are filled in when the style is merged or resolved by the text
 * component; for example, the first style has no font family and the last has no size. Letter
 * spacing is in sp except in the 20sp style, where 0.015em works out to 0.3sp.
 */
internal val DefaultAppTypography: AppTypography
    get() = AppTypography(
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 20.sp,
            letterSpacing = 0.15f.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontSize = 16.sp,
            lineHeight = 22.sp,
            letterSpacing = 0.15f.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontSize = 16.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Medium,
            fontSize = 20.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.015f.em,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.4f.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.SemiBold,
            fontSize = 24.sp,
            lineHeight = 28.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.4f.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontSize = 13.sp,
            lineHeight = 20.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontSize = 16.sp,
            lineHeight = 20.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontSize = 48.sp,
        ),
        TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Medium,
        ),
    )
