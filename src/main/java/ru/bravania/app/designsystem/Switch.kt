/*
 * Supplies the design-system switch: a controlled Material Switch whose checked thumb and track
 * both use the app palette's switch colour, with previews of each state inside the app theme.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@SLComposable
@Composable
fun SLSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Turning off minimum interactive enforcement stops Material padding the switch to its minimum
    // touch-target size, so any larger tap area must come from modifier.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        val switchCheckedColor = LocalAppColors.current.switchCheckedColor
        // With the same colour for thumb and track, SwitchDefaults' default checked track alpha
        // makes the track a faded tint of the thumb; unchecked colours keep Material defaults.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = LocalAppColors.current.switchCheckedColor,
                checkedTrackColor = switchCheckedColor,
            )
        )
    }
}

@Preview
@Composable
private fun SLSwitchCheckedPreview() {
    AppTheme {
        SLSwitch(checked = true)
    }
}

@Preview
@Composable
private fun SLSwitchUncheckedPreview() {
    AppTheme {
        SLSwitch(checked = false)
    }
}
