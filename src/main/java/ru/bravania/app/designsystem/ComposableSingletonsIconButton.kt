/*
 * Keeps one shared composable lambda that renders an icon button with the auto-mirrored back
 * arrow, which flips direction under right-to-left layouts.
 */
package ru.bravania.app.designsystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsIconButton {
    internal val `lambda-1`: @Composable
        () -> Unit =
        @Suppress("ktlint:standard:function-naming")
        {
            SLIconButton(
                Icons.AutoMirrored.Default.ArrowBack,
            )
        }
}
