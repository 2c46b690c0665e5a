/*
 * Defines the color palette that design-system components read, passed down the Compose tree
 * through a composition local. A theme builds one AppColors value and provides it with
 * LocalAppColors, and components below read the current instance. Reading it with no provider
 * above fails at once.
 */
package ru.bravania.app.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Being a data class gives value equality and copy(), so a variant palette can override a few
 * fields of an existing one. Only windowBackground is a Brush, so it can hold a gradient; every
 * other field is a solid Color.
 */
data class AppColors(
    val windowBackground: Brush,
    val alertBackground: Color,
    val positiveButtonColor: Color,
    val neutralButtonColor: Color,
    val negativeButtonColor: Color,
    val textButtonColor: Color,
    val toolbarBackgroundColor: Color,
    val toolbarContentColor: Color,
    val switchCheckedColor: Color,
    val progressIndicatorColor: Color,
    val bottomNavigationBackgroundColor: Color,
    val bottomNavigationSelectedContentColor: Color,
    val bottomNavigationUnselectedContentColor: Color,
    val checkboxCheckedColor: Color,
    val checkboxUncheckedColor: Color,
    val sliderThumbColor: Color,
    val sliderActiveTrackColor: Color,
    val radioButtonSelectedColor: Color,
    val radioButtonUnselectedColor: Color,
    val bottomSheetBackgroundColor: Color,
    val bottomSheetDragHandleColor: Color,
    val floatingActionButtonBackgroundColor: Color,
    val floatingActionButtonContentColor: Color,
    val cardBackgroundColor: Color,
    val activeTextFieldColor: Color,
    val errorTextFieldColor: Color,
    val unfocusedTextFieldColor: Color,
    val textFieldBackgroundColor: Color,
    val textFieldIconColor: Color,
    val dividerColor: Color,
    val positiveButtonTextColor: Color,
    val neutralButtonTextColor: Color,
    val negativeButtonTextColor: Color,
    val textButtonTextColor: Color,
    val listItemBackground: Color,
    val tabRowIndicatorColor: Color,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val indicatorIconColor: Color,
    val chipBackgroundColor: Color,
    val contentBackgroundColor: Color,
    val surfaceBackgroundColor: Color,
    val tintIconColor: Color,
    val secondaryIconColor: Color,
    val activeComponentColor: Color,
    val inactiveComponentColor: Color,
)

/**
 * With staticCompositionLocalOf, changing the provided value recomposes the whole subtree under
 * the provider, not just the readers.
 */
val LocalAppColors = staticCompositionLocalOf<AppColors> {
    // There is no fallback palette: a read with no provider above throws IllegalStateException.
    error("AppColors not provided")
}
