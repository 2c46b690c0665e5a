/*
 * Draws a themed button whose look comes from a single SLButtonStyle value. The style picks a
 * background color and a text color from the current app colors through two parallel when blocks,
 * so a new style must be handled in both. Shape and text style come from the app shapes and
 * typography. Four previews render each style inside AppTheme.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.SLButtonStyle.NEGATIVE
import ru.bravania.app.designsystem.SLButtonStyle.NEUTRAL
import ru.bravania.app.designsystem.SLButtonStyle.POSITIVE
import ru.bravania.app.designsystem.SLButtonStyle.TEXT
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppColors
import ru.bravania.app.designsystem.theme.localAppShapes
import ru.bravania.app.designsystem.theme.localAppTypography

/**
 * Standard button
 *
 * @param text button's text
 * @param style determines the type of button. See [SLButtonStyle]
 * @param modifier Modifier
 * @param leadingIcon icon that will be placed before text
 * @param onClick callback that will be called when button is clicked
 */
@SLComposable
@Composable
fun SLButton(
    text: String,
    style: SLButtonStyle,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // The shape is read from the current theme shapes, so every style shares the same outline.
    val buttonShape = localAppShapes.current.button

    // This when is exhaustive over the four styles, so adding an enum value fails compilation here
    // until that value has a color.
    val background = when(style) {
        POSITIVE -> localAppColors.current.positiveButtonColor
        NEUTRAL -> localAppColors.current.neutralButtonColor
        NEGATIVE -> localAppColors.current.negativeButtonColor
        TEXT -> localAppColors.current.textButtonColor
    }

    // Only the background is set here; the label color is applied below through the text style.
    val buttonColors = ButtonDefaults.buttonColors(backgroundColor = background)

    // TEXT gets null elevation, so Material draws it flat with no shadow, while the other styles
    // rest at 4dp and rise to 8dp when pressed.
    val buttonElevation = if (style != TEXT) ButtonDefaults.elevation(
        defaultElevation = 4.dp,
        pressedElevation = 8.dp
    ) else null

    // The button is at least 48dp tall, and the caller's modifier comes first in the chain.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        elevation = buttonElevation,
        colors = buttonColors,
        shape = buttonShape
    ) {
        // The 8dp gap is only placed between children, so when there is no leading icon the text
        // gets no extra offset.
        SLRow(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            leadingIcon?.invoke()
            val buttonTextColor = when (style) {
                POSITIVE -> localAppColors.current.positiveButtonTextColor
                NEUTRAL -> localAppColors.current.neutralButtonTextColor
                NEGATIVE -> localAppColors.current.negativeButtonTextColor
                TEXT -> localAppColors.current.textButtonTextColor
            }
            // The label is shown uppercased, so "Button" becomes "BUTTON", and copy replaces only
            // the color of the theme button text style.
            SLText(
                text = text.uppercase(),
                style = localAppTypography.current.button.copy(buttonTextColor)
            )
        }
    }
}

/**
 * Each preview renders one style with no icon and the default empty click handler.
 */
@Preview
@Composable
private fun SLButtonPositivePreview() {
    AppTheme {
        SLButton(
            text = "Button",
            style = POSITIVE,
        )
    }
}

@Preview
@Composable
private fun SLButtonNeutralPreview() {
    AppTheme {
        SLButton(
            text = "Button",
            style = NEUTRAL,
        )
    }
}

@Preview
@Composable
private fun SLButtonNegativePreview() {
    AppTheme {
        SLButton(
            text = "Button",
            style = NEGATIVE,
        )
    }
}

@Preview
@Composable
private fun SLButtonTextPreview() {
    AppTheme {
        SLButton(
            text = "Button",
            style = TEXT,
        )
    }
}
