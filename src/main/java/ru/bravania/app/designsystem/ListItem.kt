/*
 * Two list-row composables built on the design system's SLRow, SLBox and SLColumn: an optional
 * leading icon, a weighted column that stacks top content over optional bottom content, and, in
 * SLListItem only, a trailing value slot. Each adds a ripple click only when onClick is given.
 * SLLinkListItem also draws a clipped, bordered, lightly tinted card and fades itself when
 * disabled.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.theme.AppTheme
import ru.bravania.app.designsystem.theme.localAppColors
import ru.bravania.app.designsystem.theme.localAppShapes
import ru.bravania.app.designsystem.theme.localAppTypography

/**
 * Opacity for the whole SLLinkListItem row, so a disabled row draws its icon and text at half
 * strength.
 */
private const val ENABLED_ALPHA = 1f
private const val DISABLED_ALPHA = 0.5f

@SLComposable
@Composable
fun SLListItem(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    topContent: @Composable () -> Unit = {},
    bottomContent: (@Composable () -> Unit)? = null,
    value: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The fill is tied to onClick, so a row without a handler stays transparent. Padding comes
    // last in the chain, so the 16dp inset lies inside both the fill and the click area.
    SLRow(
        modifier = modifier
            .defaultMinSize(minHeight = 56.dp)
            .background(color = onClick?.let { localAppColors.current.listItemBackground } ?: Color.Transparent)
            .then(onClick?.let {
                // remember keeps one interaction source across recompositions, so the ripple state
                // is not reset on each redraw.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = it
                )
            } ?: Modifier)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            leadingIcon()
        }
        // weight(1f) gives the text column all the width the icon and value leave, which pushes
        // the value to the trailing edge.
        SLBox(
            modifier = Modifier.weight(1f)
        ) {
            SLColumn(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                topContent()
                bottomContent?.invoke()
            }
        }
        value?.let {
            it()
        }
    }
}

@SLComposable
@Composable
fun SLLinkListItem(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    topContent: @Composable () -> Unit = {},
    bottomContent: (@Composable () -> Unit)? = null,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The clip comes before the background and clickable, so the tint and the ripple stay inside
    // the listItem shape. The border and the fill use the same 10% tint.
    SLRow(
        modifier = modifier
            .fillMaxSize()
            .clip(shape = localAppShapes.current.listItem)
            .border(
                width = 1.dp,
                color = localAppColors.current.listItemBackground.copy(alpha = 0.1f),
                shape = localAppShapes.current.listItem
            )
            .background(color = localAppColors.current.listItemBackground.copy(alpha = 0.1f))
            .alpha(alpha = if (isEnabled) ENABLED_ALPHA else DISABLED_ALPHA)
            .then(onClick?.let {
                // With isEnabled false, clicks and the ripple are off. With onClick null, no
                // clickable is added whatever isEnabled is.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = isEnabled,
                    indication = ripple(),
                    onClick = it
                )
            } ?: Modifier)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            // The icon gets a fixed 64dp box here, while SLListItem lets the icon keep its own
            // size.
            SLBox(modifier = Modifier.size(64.dp)) {
                leadingIcon()
            }
        }
        SLBox(
            modifier = Modifier.weight(1f)
        ) {
            SLColumn(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                topContent()
                bottomContent?.invoke()
            }
        }
    }
}

/**
 * The preview passes an empty onClick, so the row renders in its clickable state inside AppTheme.
 */
@Preview
@Composable
private fun SLListItemPreview() {
    AppTheme {
        SLLinkListItem(
            leadingIcon = {
                SLIcon(imageVector = Icons.Default.Phone)
            },
            onClick = {

            },
            topContent = {
                SLText(text = "Линия К+", style = localAppTypography.current.additionalMedium)
            }
        )
    }
}
