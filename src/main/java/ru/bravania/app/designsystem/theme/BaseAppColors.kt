package ru.bravania.app.designsystem.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Same value as lightColor but a separate val, so editing one leaves the other unchanged.
 */
private val primaryTextColor = Color(0xFFF8F9FA)
/**
 * Same value as secondaryColor; the two are kept and edited separately.
 */
private val secondaryTextColor = Color(0xFFA7BFD1)
private val itemBackgroundColor = Color(0xFF024B8A)
private val toolbarBackgroundColor = Color(0xFF0365A6)
private val lightColor = Color(0xFFF8F9FA)
private val indicatorIconColor = Color(0xFF25B2E6)
private val primaryDarkColor = Color(0xFF015084)
private val secondaryColor = Color(0xFFA7BFD1)
private val errorColor = Color(0xFFFF814D)
private val textFieldActiveColor = Color(0xFF73DAFA)
/**
 * The top byte is alpha: 0x4D is 77/255, about 30% opacity. The colors at 126–129 are likewise
 * translucent, so what lies behind them shows through.
 */
private val bottomSheetDragHandleColor = Color(0x4DE8E8E8)
private val buttonPositiveColor = Color(0xFFA2C516)
private val buttonNeutralColor = Color(0xFF0092D5)
private val buttonNegativeColor = Color(0xFFEF7C00)
private val textFieldContainerColor = Color(0x1FF8F9FA)
private val listItemBackgroundColor = Color(0x14F8F9FA)
private val dividerColor = Color(0x660B1F3D)
private val chipBackgroundColor = Color(0x290B1F3D)
private val inactiveComponentColor = Color(0xFF6C89A3)

/**
 * A getter, so every read builds a new AppColors. headerGlobalSurface is a Brush: a vertical
 * gradient from 0xFF0365A6 at the top to 0xFF013470 at the bottom of the drawn area.
 */
internal val BaseLightAppColors: AppColors
    get() = AppColors(
        headerGlobalSurface = Brush.verticalGradient(listOf(Color(0xFF0365A6), Color(0xFF013470))),
        errorTopSurface = itemBackgroundColor,
        onErrorTopSurface = buttonPositiveColor,
        errorDetailContent = buttonNeutralColor,
        errorDetailContainer = buttonNegativeColor,
        screenSurface = Color.Transparent,
        headerSurface = toolbarBackgroundColor,
        headerContentPrimary = lightColor,
        headerContentSecondary = buttonPositiveColor,
        dynamicTitleHighlighted = buttonPositiveColor,
        primaryActivatableSurface = itemBackgroundColor,
        onPrimaryActivatableSurface = lightColor,
        inactiveIconStandart = indicatorIconColor,
        activeInactiveCompensation = secondaryColor,
        controlsFaultContainer = secondaryColor,
        controlsFaultSelected = buttonPositiveColor,
        tooltipSurface = buttonPositiveColor,
        tooltipContainer = secondaryColor,
        forbiddenContainer = secondaryColor,
        textPositiveAccent = itemBackgroundColor,
        sheetGrabber = bottomSheetDragHandleColor,
        primitiveActiveCompensation = buttonPositiveColor,
        lightIconIndicator = lightColor,
        globalSurface = toolbarBackgroundColor,
        hintContainer = textFieldActiveColor,
        errorInputContainer = errorColor,
        componentNeutralContainer = secondaryColor,
        textFieldContainer = textFieldContainerColor,
        rippleAction = lightColor,
        sheetSeparator = dividerColor,
        primaryTextNeutralStandart = lightColor,
        primaryTextNeutralSmell = lightColor,
        primaryTextNeutralContextual = lightColor,
        primaryTextNeutralActive = lightColor,
        listItemSurface = listItemBackgroundColor,
        listItemContent = indicatorIconColor,
        primaryTextNeutralSmaller = primaryTextColor,
        secondaryTextNeutralStandart = secondaryTextColor,
        iconTintStandart = indicatorIconColor,
        containerInputNeutral = chipBackgroundColor,
        containerInputFocus = primaryDarkColor,
        primaryTextNeutralCompactStandart = itemBackgroundColor,
        iconCompactFixedLight = lightColor,
        primaryTextNeutralSemiSecondary = secondaryTextColor,
        primaryTextNeutralSemiContextual = textFieldActiveColor,
        outlinedStandart = inactiveComponentColor,
    )

/**
 * Copies a fresh light set, so any field not overridden here, such as screenSurface or
 * textFieldContainer, keeps its light value. A field added to light reaches dark unchanged. Solid
 * fills go through SolidColor because the field is a Brush.
 */
internal val BaseDarkAppColors: AppColors
    get() = BaseLightAppColors.copy(
        headerGlobalSurface = SolidColor(Color(0xFF1E1E1E)),
        errorTopSurface = Color(0xFF333333),
        onErrorTopSurface = lightColor,
        errorDetailContent = lightColor,
        headerSurface = Color(0xFF2A2A2A),
        headerContentSecondary = Color(0xFF0092D5),
        dynamicTitleHighlighted = lightColor,
        primaryActivatableSurface = Color(0xFF2A2A2A),
        inactiveIconStandart = Color(0xFF808080),
        activeInactiveCompensation = Color(0xFF808080),
        controlsFaultContainer = Color(0xFF808080),
        controlsFaultSelected = lightColor,
        tooltipSurface = lightColor,
        tooltipContainer = lightColor,
        forbiddenContainer = lightColor,
        textPositiveAccent = Color(0xFF333333),
        primitiveActiveCompensation = lightColor,
        lightIconIndicator = Color(0xFF1B1C1F),
        globalSurface = Color(0xFF333333),
        primaryTextNeutralStandart = Color(0xFF1B1C1F),
        primaryTextNeutralSmell = Color(0xFF1B1C1F),
        iconTintStandart = Color(0xFF808080),
        containerInputFocus = Color(0xFF1E1E1E),
        primaryTextNeutralCompactStandart = Color(0xFF333333),
    )
