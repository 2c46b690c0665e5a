/*
 * Places the given content inside an SLBox with the caller's modifier and adds no map-specific
 * behaviour.
 */
package ru.bravania.app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@SLComposable
@Composable
fun SLMap(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    SLBox(modifier = modifier, content = { content() })
}
