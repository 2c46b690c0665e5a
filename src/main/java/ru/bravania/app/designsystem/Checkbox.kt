/*
 * Wraps the Material Checkbox so its checked and unchecked colours come from LocalAppColors. The
 * caller owns the checked state and receives each toggle through onCheckedChange, which defaults
 * to a no-op. Two previews render it inside AppTheme, one checked and one unchecked.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors

@SLComposable
@Composable
public fun SLCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Only these two colours are overridden. Every other checkbox colour keeps its
    // CheckboxDefaults value.
    val checkboxCheckedColor = LocalAppColors.current.checkboxCheckedColor
    val checkboxUncheckedColor = LocalAppColors.current.checkboxUncheckedColor
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = checkboxCheckedColor,
            uncheckedColor = checkboxUncheckedColor,
        )
    )
}

@Preview
@AppThemePreviews
@Composable
private fun SLCheckboxCheckedPreview() {
    AppTheme {
        // checked is fixed and no handler is given, so tapping the preview leaves it ticked.
        SLCheckbox(
            checked = true,
        )
    }
}

@Preview
@AppThemePreviews
@Composable
private fun SLCheckboxUncheckedPreview() {
    AppTheme {
        SLCheckbox(
            checked = false,
        )
    }
}
