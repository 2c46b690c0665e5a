/*
 * Builds the base color schemes. A private palette of ARGB constants feeds a light AppColors, and
 * the dark scheme is that light set copied with some fields replaced. Both are getters, so each
 * read yields a fresh instance and nothing mutable is shared. Several palette entries back many
 * roles, so editing one constant recolors every field that uses it, in both schemes unless dark
 * overrides that field.
 */
package ru.bravania.app.designsystem.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Same value as lightColor but a separate constant. Only the primaryTextColor field uses it, and
 * dark does not override that field, so dark text keeps this value.
 */
private val primaryTextColor = Color(0xFFF8F9FA)
/**
 * Same value as secondaryColor. It backs secondaryTextColor and secondaryIconColor, and dark
 * overrides neither.
 */
private val secondaryTextColor = Color(0xFFA7BFD1)
/**
 * Light background for alerts, bottom navigation, bottom sheets and surfaces; dark replaces each
 * of these.
 */
private val itemBackgroundColor = Color(0xFF024B8A)
/**
 * Also the light card background. The window gradient repeats this value as a literal instead of
 * referring here, so changing this constant leaves the gradient's top unchanged.
 */
private val toolbarBackgroundColor = Color(0xFF0365A6)
private val lightColor = Color(0xFFF8F9FA)
/**
 * Backs unselected bottom navigation content, the tab indicator and indicator icons. Dark changes
 * the first and last to 0xFF808080 but keeps the tab indicator.
 */
private val indicatorIconColor = Color(0xFF25B2E6)
private val primaryDarkColor = Color(0xFF015084)
private val secondaryColor = Color(0xFFA7BFD1)
private val errorColor = Color(0xFFFF814D)
/**
 * Shared by activeTextFieldColor and activeComponentColor, and dark changes neither.
 */
private val textFieldActiveColor = Color(0xFF73DAFA)
/**
 * Alpha 0x4D is about 30%, so the handle blends with the sheet behind it. Dark keeps it.
 */
private val bottomSheetDragHandleColor = Color(0x4DE8E8E8)
/**
 * Light positive buttons, switch, progress indicator, slider and floating action button share it.
 * Dark replaces all of these with lightColor, except the switch, which gets 0xFF0092D5.
 */
private val buttonPositiveColor = Color(0xFFA2C516)
private val buttonNeutralColor = Color(0xFF0092D5)
/**
 * Dark does not override negativeButtonColor or its text color, so negative buttons look the same
 * in both schemes.
 */
private val buttonNegativeColor = Color(0xFFEF7C00)
/**
 * Alpha 0x1F is about 12%, which lightens whatever lies under the field. Dark keeps it over its
 * darker backgrounds.
 */
private val textFieldContainerColor = Color(0x1FF8F9FA)
/**
 * Alpha 0x14, about 8%, kept in dark.
 */
private val listItemBackgroundColor = Color(0x14F8F9FA)
/**
 * Alpha 0x66, 40% opacity, kept in dark.
 */
private val dividerColor = Color(0x660B1F3D)
/**
 * Alpha 0x29, about 16%, kept in dark.
 */
private val chipBackgroundColor = Color(0x290B1F3D)
private val inactiveComponentColor = Color(0xFF6C89A3)

/**
 * A getter, so every read builds a new AppColors. windowBackground is a Brush: a vertical
 * gradient from 0xFF0365A6 at the top to 0xFF013470 at the bottom of the drawn area.
 */
internal val BaseLightAppColors: AppColors
    get() = AppColors(
        windowBackground = Brush.verticalGradient(listOf(Color(0xFF0365A6), Color(0xFF013470))),
        alertBackground = itemBackgroundColor,
        positiveButtonColor = buttonPositiveColor,
        neutralButtonColor = buttonNeutralColor,
        negativeButtonColor = buttonNegativeColor,
        textButtonColor = Color.Transparent,
        toolbarBackgroundColor = toolbarBackgroundColor,
        toolbarContentColor = lightColor,
        switchCheckedColor = buttonPositiveColor,
        progressIndicatorColor = buttonPositiveColor,
        bottomNavigationBackgroundColor = itemBackgroundColor,
        bottomNavigationSelectedContentColor = lightColor,
        bottomNavigationUnselectedContentColor = indicatorIconColor,
        checkboxCheckedColor = secondaryColor,
        checkboxUncheckedColor = secondaryColor,
        sliderThumbColor = buttonPositiveColor,
        sliderActiveTrackColor = buttonPositiveColor,
        radioButtonSelectedColor = secondaryColor,
        radioButtonUnselectedColor = secondaryColor,
        bottomSheetBackgroundColor = itemBackgroundColor,
        bottomSheetDragHandleColor = bottomSheetDragHandleColor,
        floatingActionButtonBackgroundColor = buttonPositiveColor,
        floatingActionButtonContentColor = lightColor,
        cardBackgroundColor = toolbarBackgroundColor,
        activeTextFieldColor = textFieldActiveColor,
        errorTextFieldColor = errorColor,
        unfocusedTextFieldColor = secondaryColor,
        textFieldBackgroundColor = textFieldContainerColor,
        textFieldIconColor = lightColor,
        dividerColor = dividerColor,
        positiveButtonTextColor = lightColor,
        neutralButtonTextColor = lightColor,
        negativeButtonTextColor = lightColor,
        textButtonTextColor = lightColor,
        listItemBackground = listItemBackgroundColor,
        tabRowIndicatorColor = indicatorIconColor,
        primaryTextColor = primaryTextColor,
        secondaryTextColor = secondaryTextColor,
        indicatorIconColor = indicatorIconColor,
        chipBackgroundColor = chipBackgroundColor,
        contentBackgroundColor = primaryDarkColor,
        surfaceBackgroundColor = itemBackgroundColor,
        tintIconColor = lightColor,
        secondaryIconColor = secondaryTextColor,
        activeComponentColor = textFieldActiveColor,
        inactiveComponentColor = inactiveComponentColor,
    )

/**
 * Copies a fresh light set, so any field not overridden here, such as textButtonColor or
 * textFieldBackgroundColor, keeps its light value. A field added to light reaches dark unchanged. Solid
 * fills go through SolidColor because the field is a Brush.
 */
internal val BaseDarkAppColors: AppColors
    get() = BaseLightAppColors.copy(
        windowBackground = SolidColor(Color(0xFF1E1E1E)),
        alertBackground = Color(0xFF333333),
        positiveButtonColor = lightColor,
        neutralButtonColor = lightColor,
        toolbarBackgroundColor = Color(0xFF2A2A2A),
        switchCheckedColor = Color(0xFF0092D5),
        progressIndicatorColor = lightColor,
        bottomNavigationBackgroundColor = Color(0xFF2A2A2A),
        bottomNavigationUnselectedContentColor = Color(0xFF808080),
        checkboxCheckedColor = Color(0xFF808080),
        checkboxUncheckedColor = Color(0xFF808080),
        sliderThumbColor = lightColor,
        sliderActiveTrackColor = lightColor,
        radioButtonSelectedColor = lightColor,
        radioButtonUnselectedColor = lightColor,
        bottomSheetBackgroundColor = Color(0xFF333333),
        floatingActionButtonBackgroundColor = lightColor,
        floatingActionButtonContentColor = Color(0xFF1B1C1F),
        cardBackgroundColor = Color(0xFF333333),
        positiveButtonTextColor = Color(0xFF1B1C1F),
        neutralButtonTextColor = Color(0xFF1B1C1F),
        indicatorIconColor = Color(0xFF808080),
        contentBackgroundColor = Color(0xFF1E1E1E),
        surfaceBackgroundColor = Color(0xFF333333),
    )
