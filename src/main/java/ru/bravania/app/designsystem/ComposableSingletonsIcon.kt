/*
 * Keeps one shared composable lambda that draws the design-system icon with the Material filled
 * Add vector, giving a fixed sample instance.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsIcon {
    internal val `lambda-1`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLIcon(
                Icons.Default.Add,
            )
        }
}
