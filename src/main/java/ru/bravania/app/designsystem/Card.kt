/*
 * Wraps the Material Card so app cards take their shape from LocalAppShapes and their background
 * from LocalAppColors, with a fixed 8 dp elevation. Callers pass only a modifier and content. The
 * preview shows one inside AppTheme.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppShapes

@SLComposable
@Composable
public fun SLCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Reading the locals here ties the card to the nearest theme provider, so a theme change
    // recomposes it with new values.
    val shape = LocalAppShapes.current.card
    val cardBackgroundColor = LocalAppColors.current.cardBackgroundColor
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = cardBackgroundColor,
        elevation = 8.dp,
        content = { content() },
    )
}

@AppThemePreviews
@Composable
private fun SLCardPreview() {
    // AppTheme supplies the locals that SLCard reads, so the preview shows themed values.
    AppTheme {
        SLCard {
            Box(
                modifier = Modifier.padding(8.dp)
            ) {
                Text("Content")
            }
        }
    }
}
