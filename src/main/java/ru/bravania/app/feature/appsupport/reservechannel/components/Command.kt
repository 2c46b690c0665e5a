/*
 * Draws one command as a list row, with its name on top and its code in a shaded, rounded box as
 * the row's value. The optional click handler goes straight to the row.
 */
package ru.bravania.app.feature.appsupport.reservechannel.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import ru.bravania.app.R
import ru.bravania.app.designsystem.SLListItem
import ru.bravania.app.designsystem.SLText
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.LocalAppColors
import ru.bravania.app.designsystem.theme.LocalAppShapes
import ru.bravania.app.designsystem.theme.LocalAppTypography
import ru.bravania.app.feature.appsupport.model.ItemCommand

/**
 * onClick defaults to null and is passed unchanged to SLListItem, so what a row does without a
 * handler is up to that component.
 */
@Composable
fun Command(
    command: ItemCommand,
    onClick: (() -> Unit)? = null,
) {
    // The code's modifier clips first so the background fills only the theme's content shape, then
    // pads, so the 8dp gap sits inside the shaded area rather than around it.
    SLListItem(
        topContent = {
            SLText(
                text = command.name,
                style = LocalAppTypography.current.additionalMedium,
            )
        },
        value = {
            SLText(
                text = command.getCode(),
                modifier =
                    Modifier
                        .clip(LocalAppShapes.current.content)
                        .background(LocalAppColors.current.contentBackgroundColor)
                        .padding(dimensionResource(R.dimen.size_8dp)),
                style = LocalAppTypography.current.additionalMedium,
            )
        },
        onClick = onClick,
    )
}

@Preview(
    name = "Command",
    showBackground = true,
)
@Composable
private fun CommandPreview() {
    AppTheme {}
}
