/*
 * Wraps the experimental Material Chip, setting its shape from LocalAppShapes and its background
 * from LocalAppColors. The modifier, optional leading icon, click handler and row content pass
 * straight through. Other chip colours keep their ChipDefaults values. The preview renders a
 * themed chip with a check icon and a text label.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppShapes

/**
 * Chip is experimental Material API, and this opt-in covers its use inside this function.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@SLComposable
@Composable
public fun SLChip(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    val shape = LocalAppShapes.current.chip
    // Only the background is themed here, so content and icon colours fall back to the defaults.
    val chipBackgroundColor = LocalAppColors.current.chipBackgroundColor
    Chip(
        modifier = modifier,
        leadingIcon = leadingIcon,
        onClick = onClick,
        shape = shape,
        colors = ChipDefaults.chipColors(
            backgroundColor = chipBackgroundColor
        ),
        content = content,
    )
}

@Preview
@AppThemePreviews
@Composable
private fun SLChipPreview() {
    AppTheme {
        SLChip(
            leadingIcon = {
                Box(modifier = Modifier.padding(start = 8.dp)) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            },
        ) {
            Text(
                text = "Chip",
            )
        }
    }
}
