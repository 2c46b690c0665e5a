/*
 * Holds composable lambdas as top-level values and assembles them into a column of four
 * fixed-width list rows. Each row gets its own icon and text lambdas, which columnItems passes
 * into SLListItem slots. columnContent then hands columnItems to SLColumn as its content. The rows
 * go from one with leading, top, bottom and value content down to one with only an icon and top
 * text.
 */
package ru.bravania.app.designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.theme.LocalAppTypography

internal val emptyContent: @Composable () -> Unit = {}

internal val emptyContentAlt: @Composable () -> Unit = {}

internal val phoneIcon: @Composable () -> Unit = { SLIcon(imageVector = Icons.Default.Phone) }

internal val topText: @Composable () -> Unit = { SLText("Top text", style = LocalAppTypography.current.additionalMedium,) }

internal val bottomText: @Composable () -> Unit = { SLText("BottomText", style = LocalAppTypography.current.descriptionSmall,) }

internal val valueText: @Composable () -> Unit = { SLText("Value", style = LocalAppTypography.current.descriptionMedium,) }

/**
 * Same icon as phoneIcon; the B, C and D copies give each row its own lambda value instead of
 * sharing one.
 */
internal val phoneIconB: @Composable () -> Unit = { SLIcon(imageVector = Icons.Default.Phone) }

internal val topTextB: @Composable () -> Unit = { SLText("Top text", style = LocalAppTypography.current.additionalMedium,) }

internal val bottomTextB: @Composable () -> Unit = { SLText("Bottom text", style = LocalAppTypography.current.descriptionSmall,) }

internal val valueTextB: @Composable () -> Unit = { SLText("Value", style = LocalAppTypography.current.descriptionMedium,) }

internal val phoneIconC: @Composable () -> Unit = { SLIcon(imageVector = Icons.Default.Phone) }

internal val topTextC: @Composable () -> Unit = { SLText("Top text", style = LocalAppTypography.current.additionalMedium,) }

/**
 * Fills the third row's value slot with a switch; checked is fixed at true and nothing here
 * changes it.
 */
internal val switchItem: @Composable () -> Unit = { SLSwitch(checked = true,) }

internal val phoneIconD: @Composable () -> Unit = { SLIcon(imageVector = Icons.Default.Phone) }

internal val topTextD: @Composable () -> Unit = { SLText("Top text", style = LocalAppTypography.current.additionalMedium,) }

/**
 * All four rows share the 300.dp width. Only the first omits onClick, while the other three pass
 * an empty one.
 */
internal val columnItems: @Composable ColumnScope.() -> Unit = {
    SLListItem(
        modifier = Modifier.width(300.dp),
        leadingIcon = phoneIcon,
        topContent = topText,
        bottomContent = bottomText,
        value = valueText,
    )
    SLListItem(
        modifier = Modifier
            .width(300.dp),
        leadingIcon = phoneIconB,
        topContent = topTextB,
        bottomContent = bottomTextB,
        value = valueTextB,
        onClick = {},
    )
    SLListItem(
        modifier = Modifier
            .width(300.dp),
        leadingIcon = phoneIconC,
        topContent = topTextC,
        value = switchItem,
        onClick = {},
    )
    SLListItem(
        modifier = Modifier
            .width(300.dp),
        leadingIcon = phoneIconD,
        topContent = topTextD,
        onClick = {},
    )
}

/**
 * columnItems is declared with a ColumnScope receiver so it can be passed directly as SLColumn's
 * content.
 */
internal val columnContent: @Composable () -> Unit = { SLColumn(content = columnItems) }
