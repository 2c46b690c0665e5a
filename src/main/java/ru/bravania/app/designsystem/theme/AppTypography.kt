package ru.bravania.app.designsystem.theme

import androidx.compose.ui.text.TextStyle

/**
 * All fourteen styles are required with no defaults, so every theme must supply each one.
 */
data class AppTypography(
    val additionalSmall: TextStyle,
    val additionalMedium: TextStyle,
    val descriptionSmall: TextStyle,
    val descriptionMedium: TextStyle,
    val dialogTitle: TextStyle,
    val button: TextStyle,
    val toolbarTitle: TextStyle,
    val bottomNavigationItem: TextStyle,
    val bottomSheetTitle: TextStyle,
    val textFieldLabel: TextStyle,
    val titleSmall: TextStyle,
    val titleMedium: TextStyle,
    val alarmTime: TextStyle,
    val alarmDays: TextStyle
)
