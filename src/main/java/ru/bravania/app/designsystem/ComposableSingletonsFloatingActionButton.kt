/*
 * Keeps one shared composable lambda that renders the design-system floating action button with
 * the Material filled Add icon as fixed sample content.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsFloatingActionButton {
    internal val `lambda-1`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLFloatingActionButton(
                Icons.Default.Add,
            )
        }
}
